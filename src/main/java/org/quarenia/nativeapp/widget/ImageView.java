/*
 * Image view that lets native code draw on its canvas after the platform draws the image, using
 * the id and name from the attached NativeListener.
 */
package org.quarenia.nativeapp.widget;

import android.content.Context;
import android.graphics.Canvas;

import org.quarenia.nativeapp.NativeListener;

public class ImageView extends android.widget.ImageView {
    public NativeListener nativeListener;

    public ImageView(Context context) {
        super(context);
    }

    public void setNativeListener(NativeListener listener){
        this.nativeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no listener attached, only the standard image drawing happens.
        if(nativeListener != null){
            onNativeDraw(nativeListener.nativeID, nativeListener.name, canvas);
        }
    }

    public native void onNativeDraw(int nativeID, String name, Canvas canvas);
}
