/*
 * Forwards touch events to native code with the listener's ID, the view's ID and tag, and the raw
 * MotionEvent.
 */
package org.quarenia.nativeapp.view;

import android.view.MotionEvent;

import org.quarenia.nativeapp.NativeListener;

/**
 * OnTouchListener for multi-platform API
 */
public class OnTouchListener implements android.view.View.OnTouchListener
{
	public NativeListener nativeListener;

	public boolean onTouch(android.view.View view, MotionEvent motionEvent)
	{
		// The native boolean is returned unchanged; true consumes the event, so later gestures on
		// this view keep arriving, while false lets Android pass it on.
		return onNativeTouch(nativeListener.nativeID, view.getId(), (view.getTag() != null) ? view.getTag().toString() : "", motionEvent);
	}

    public void setNativeListener(NativeListener listener)
    {
        nativeListener = listener;
    }
    public native boolean onNativeTouch(int id, int internalID, String name, MotionEvent motionEvent);

    public static float mx = 0.0f;
    public static float my = 0.0f;
    public static float curX = 0.0f;
    public static float curY = 0.0f;
    public static float lastX = 0.0f;
    public static float lastY = 0.0f;
}
