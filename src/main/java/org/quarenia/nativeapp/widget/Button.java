/*
 * Extends the platform button with a public NativeListener field, which setNativeListener fills,
 * so other code can reach the native-side listener tied to this button.
 */
package org.quarenia.nativeapp.widget;

import android.content.Context;
import android.view.View;

import org.quarenia.nativeapp.NativeListener;

public class Button extends android.widget.Button implements View.OnClickListener {
    public NativeListener nativeListener;

    public Button(final Context context) {
        super(context);
    }

    public void setNativeListener(NativeListener listener) {
        this.nativeListener = listener;
    }

    @Override
    public void onClick(View v) {

    }
}
