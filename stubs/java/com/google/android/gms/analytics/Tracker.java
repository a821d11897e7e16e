package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Google Play services' analytics Tracker, not the real SDK. It keeps the fields set
 * on it (Measurement Protocol names: "&tid" tracking id, "&cd" screen name, "&dr" referrer, ...)
 * and on send() merges them under the hit's own parameters, then records the result in
 * GoogleAnalytics.getSentHits() and logs it instead of dispatching it.
 */
public class Tracker {

    private static final String TAG = "GoogleAnalytics stand-in";

    private final Map<String, String> mFields = new HashMap<>();

    Tracker(String trackingId) {
        mFields.put("&tid", trackingId);
    }

    /**
     * Sets a field sent with every following hit; a null value removes it.
     */
    public synchronized void set(String key, String value) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        if (value == null) {
            mFields.remove(key);
        } else {
            mFields.put(key, value);
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setReferrer(String referrer) {
        set("&dr", referrer);
    }

    public void send(Map<String, String> params) {
        final Map<String, String> hit = new TreeMap<>();
        synchronized (this) {
            hit.putAll(mFields);
        }
        hit.putAll(params);
        final Map<String, String> recorded = Collections.unmodifiableMap(hit);
        GoogleAnalytics.record(recorded);
        Log.d(TAG, "hit (not dispatched): " + recorded);
    }
}
