/*
 * Stand-in for Google Analytics v3's EasyTracker: no registry serves it and there is no analytics
 * server here. Each sent hit is queued with the fields set on the tracker; GAServiceManager hands
 * the queue on.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EasyTracker {
    private static EasyTracker instance;
    static final List<Map<String, String>> queuedHits = new ArrayList<Map<String, String>>();

    private final Map<String, String> fields = new TreeMap<String, String>();

    /**
     * The context is ignored in this stub, while the SDK's EasyTracker reads its settings through
     * it.
     */
    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public synchronized void set(String key, String value) {
        fields.put(key, value);
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<String, String>(fields);
        hit.putAll(params);
        synchronized (queuedHits) {
            queuedHits.add(hit);
        }
    }
}
