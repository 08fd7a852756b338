/*
 * Stand-in for Google Analytics v3's GAServiceManager: there is no analytics server here, so
 * dispatching writes each queued hit to the log and empties the queue.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class GAServiceManager {
    private static final GAServiceManager instance = new GAServiceManager();

    public static GAServiceManager getInstance() {
        return instance;
    }

    /** Hits wait for dispatchLocalHits: nothing dispatches them on a timer here. */
    public void setLocalDispatchPeriod(int seconds) {
    }

    public void dispatchLocalHits() {
        synchronized (EasyTracker.queuedHits) {
            for (Map<String, String> hit : EasyTracker.queuedHits) {
                Log.i("GAV3", "hit " + hit);
            }
            EasyTracker.queuedHits.clear();
        }
    }
}
