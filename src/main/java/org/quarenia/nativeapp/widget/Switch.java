package org.quarenia.nativeapp.widget;

import android.content.Context;

import org.quarenia.nativeapp.NativeListener;
import org.quarenia.nativeapp.view.OnSwitchChangedListener;

public class Switch extends org.jraf.android.backport.switchwidget.Switch {

    public NativeListener nativeListener;

    public Switch(final Context context) {
        super(context);
        // Labels are looked up by resource name; if a name is missing, the name itself is shown.
        setTextOff(getMsg("gw_notif_no"));
        setTextOn(getMsg("gw_notif_yes"));
    }

    public void addSwitchChangedListener(final OnSwitchChangedListener listener) {
        setOnCheckedChangeListener(listener);
    }

    /**
     * Return a message from resources
     *
     * @param id resource name
     * @return the translated message, or the name itself if it cannot be resolved
     */
    protected String getMsg(String id) {
        try {
            // When no string has this name, getIdentifier returns 0 and getString throws, so the
            // name is returned unchanged.
            id = getContext().getString(getResources().getIdentifier(id, "string", getContext().getPackageName()));
        } catch (final Exception e) {
        }
        return id;
    }
}
