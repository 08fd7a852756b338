/*
 * Pick state is set by pickPicture before the chooser opens and cleared by onActivityResult on
 * every result, so MainActivity can route the result here. On success the picture is decoded,
 * saved and reported to the native listener, which must be set by then.
 */
package org.quarenia.nativeapp.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.quarenia.gw.MainActivity;
import org.quarenia.nativeapp.NativeListener;
import org.quarenia.nativeapp.io.File;

/**
 * Lets the user pick a picture with the system's picture chooser. MainActivity hands it every
 * activity result while it is in use; a picked picture is saved as a JPEG to the file the native
 * side named, then the native side is told through its listener.
 */
public class PictureActivity
{
    /**
     * Request code the chooser is started with; onActivityResult never checks it, so any result
     * received while in use is taken as the picked picture.
     */
    public final static int REQUEST_PICTURE = 1;

    public NativeListener nativeListener;
    protected String filename;
    protected boolean inUse = false;

    public void setNativeListener(NativeListener listener)
    {
        nativeListener = listener;
    }

    public void pickPicture(String filename)
    {
        this.filename = filename;
        inUse = true;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        MainActivity.getActualContext().startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICTURE);
    }

    public boolean isInUse()
    {
        return inUse;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cleared before any check, so a cancel or a failed save also ends the pick.
        inUse = false;
        // Cancelled picks or results without a content URI end here without notifying the native
        // side.
        if (resultCode != android.app.Activity.RESULT_OK || data == null || data.getData() == null)
        {
            return;
        }
        try
        {
            InputStream in = MainActivity.getActualContext().getContentResolver().openInputStream(data.getData());
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            File.saveBitmap(bitmap, filename);
            nativeListener.callListener();
        }
        catch (Exception e)
        {
            // Any failure opening, decoding or saving is only printed, and the native listener is
            // then never called.
            e.printStackTrace();
        }
    }
}
