/*
 * Wraps the platform text view with a public NativeListener field that setNativeListener fills,
 * and declares a native draw hook that takes the listener's id and name with a canvas.
 */
package org.quarenia.nativeapp.widget;

import android.content.Context;
import android.graphics.Canvas;

import org.quarenia.nativeapp.NativeListener;

public class TextView extends android.widget.TextView {
    public NativeListener nativeListener;

    public TextView(Context context) {
        super(context);
    }

    public void setNativeListener(NativeListener listener){
        this.nativeListener = listener;
    }


    public native void onNativeDraw(int nativeID, String name, Canvas canvas);
}
