/*
 * Forwards switch or checkbox state changes to native code together with the button's tag, ID and
 * new state.
 */
package org.quarenia.nativeapp.view;

import android.util.Log;
import android.widget.CompoundButton;

import org.quarenia.nativeapp.NativeListener;

public class OnSwitchChangedListener implements CompoundButton.OnCheckedChangeListener
{
    public NativeListener nativeListener;

    public void setNativeListener(NativeListener listener)
    {
        nativeListener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        Log.d("SWITCH","" + buttonView.getId());
        // An untagged button passes an empty string as its name.
        onNativeSwitch(nativeListener.nativeID,buttonView.getTag() != null ? buttonView.getTag().toString() : "", buttonView.getId(), isChecked);
    }

    public native void onNativeSwitch(int id, String name, int internalID, boolean isChecked);
}
