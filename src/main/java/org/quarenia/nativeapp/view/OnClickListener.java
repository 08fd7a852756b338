/*
 * Forwards view clicks to a native handler with the listener's ID, the view's tag and its resource
 * ID.
 */
package org.quarenia.nativeapp.view;

import org.quarenia.nativeapp.NativeListener;

/**
 * OnClickListener for multi-platform API
 */
public class OnClickListener implements android.view.View.OnClickListener
{
    public NativeListener nativeListener;
    @Override
    public void onClick(android.view.View v)
    {
        // A view without a tag passes an empty string, so the native side never receives null.
        onNativeClick(nativeListener.nativeID, v.getTag() != null ? v.getTag().toString() : "", v.getId());
    }

    public void setNativeListener(NativeListener listener)
    {
        nativeListener = listener;
    }
    public native void onNativeClick(int id, String name, int internalID);
}
