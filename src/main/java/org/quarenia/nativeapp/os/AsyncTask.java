/*
 * Wraps Android's AsyncTask so that every lifecycle step is forwarded to a native method with the
 * listener's ID and name. doInBackground runs on a worker thread, while the pre-execute, progress
 * and post-execute callbacks run on the UI thread. setNativeListener must be called before
 * execute, since each callback reads the listener.
 */
package org.quarenia.nativeapp.os;

import android.annotation.SuppressLint;
import android.os.Build;

import org.quarenia.nativeapp.NativeListener;

/**
 * Asynctask for multithreading
 *
 */
@SuppressLint("NewApi")
public class AsyncTask extends android.os.AsyncTask<Void, Integer, Void>
{
    public NativeListener nativeListener; 
    protected void onPreExecute ()
    {
        super.onPreExecute();
        onNativePreExecute(nativeListener.nativeID, nativeListener.name);
    }
    
    protected void onProgressUpdate (Integer... values)
    {
        super.onProgressUpdate(values);
        onNativeProgressUpdate(nativeListener.nativeID, nativeListener.name);
    }
    
    /**
     * The native work runs here, off the UI thread; the Void result is always null.
     */
    protected Void doInBackground(Void... params)
    {
        doInBackgroundNative(nativeListener.nativeID, nativeListener.name);
        return null;
    }
    
    protected void onPostExecute(Void v)
    {
        super.onPostExecute(v);
        onNativePostExecute(nativeListener.nativeID, nativeListener.name);        
    }
    
    @SuppressLint("NewApi")
    public void execute()
    {
        // From Honeycomb on, the plain execute runs tasks one at a time, so the thread-pool
        // executor is used to let several tasks run in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            super.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
        else super.execute();
    }

    public void setNativeListener(NativeListener listener)
    {
        nativeListener = listener;
    }
    
    public native void onNativePreExecute(int id, String name);

    public native void onNativeProgressUpdate(int id, String name);
    
    public native void doInBackgroundNative(int id, String name);
    
    public native void onNativePostExecute(int id, String name);
    
}
