/*
 * Java thread that, once started, calls the native onRun with the attached listener's ID and name;
 * setNativeListener must be called before start, because run reads the listener.
 */
package org.quarenia.nativeapp.lang;

import org.quarenia.nativeapp.NativeListener;

/**
 * Thread implementation
 */
public class Thread extends java.lang.Thread
{
    public NativeListener nativeListener;
    public void run ()
    {
        super.run();
        onRun(nativeListener.nativeID, nativeListener.name);
    }
    
    public void setNativeListener(NativeListener listener)
    {
        nativeListener = listener;
    }
    
    public native void onRun(int id, String name);

}
