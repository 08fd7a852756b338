/*
 * Custom Android view that lets native code draw by calling the attached listener on each onDraw
 * pass.
 */
package org.quarenia.nativeapp.view;

import android.content.Context;
import android.graphics.Canvas;

import org.quarenia.nativeapp.NativeListener;

public class View extends android.view.View
{
    public NativeListener nativeListener;

    public View(Context context)
    {
        super(context);
    }

    public void setNativeListener(NativeListener nl)
    {
        nativeListener = nl;
    }
    
	@Override
	public void onDraw(Canvas canvas) {
		// Without a listener, the view draws only what the base class does.
		if (nativeListener != null) { 
			nativeListener.callListener();
		}
		super.onDraw(canvas);
	}
	
}
