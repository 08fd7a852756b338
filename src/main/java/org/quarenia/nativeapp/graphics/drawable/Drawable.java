/*
 * A drawable whose painting is done natively: draw passes the attached listener's id and name,
 * along with the canvas, to onNativeDraw, and draws nothing until setNativeListener is called.
 */
package org.quarenia.nativeapp.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;

import org.quarenia.nativeapp.NativeListener;

public class Drawable extends android.graphics.drawable.Drawable{

	@Override
	public void draw(Canvas canvas) {
		if(nativeListener != null){
			onNativeDraw(nativeListener.nativeID, nativeListener.name, canvas);
		}
	}
	
	public void setNativeListener (NativeListener nativeListener){
		this.nativeListener = nativeListener;
	}
	
	public NativeListener nativeListener;

	public native void onNativeDraw(int nativeID, String name, Canvas canvas);

	@Override
	public int getOpacity() {
		// 0 is PixelFormat.UNKNOWN.
		return 0;
	}

	@Override
	public void setAlpha(int alpha) {
		
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		
	}
}
