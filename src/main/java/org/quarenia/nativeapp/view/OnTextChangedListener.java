/*
 * Forwards every edit of a text field to native code; only onTextChanged reports, while the before
 * and after hooks do nothing.
 */
package org.quarenia.nativeapp.view;

import android.text.Editable;
import android.text.TextWatcher;

import org.quarenia.nativeapp.NativeListener;

/**
 * OnTextChangedListener for multi-platform API
 */
public class OnTextChangedListener implements TextWatcher
{
    public NativeListener nativeListener;
    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Sends the whole current text, plus the span that changed: count characters starting at
        // start replaced before old ones; typing one letter at position 5 gives start 5, before 0,
        // count 1.
        onNativeTextChanged(nativeListener.nativeID, s.toString(), start, before, count);
    }
    
    public void setNativeListener(NativeListener listener)
    {
        nativeListener = listener;
    }

    public native void onNativeTextChanged(int id, String newText, int start, int before, int count);
}
