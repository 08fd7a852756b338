/*
 * Forwards dialog button or list-item clicks to native code with the listener's ID.
 */
package org.quarenia.nativeapp.view;

import android.content.DialogInterface;
import android.util.Log;

import org.quarenia.nativeapp.NativeListener;

public class OnDialogClickListener implements DialogInterface.OnClickListener
{
    public NativeListener nativeListener;

    public void setNativeListener(NativeListener listener)
    {
        nativeListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Log.d("YOOOO","" + which);
        // which is the index of the chosen list item or the negative constant of the pressed
        // dialog button.
        onNativeDialogClick(nativeListener.nativeID,which);
    }

    public native void onNativeDialogClick(int id, int nb);
}
