package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play services' GoogleAnalytics, not the real SDK: nothing is dispatched to
 * Google. Trackers made here keep every hit they are asked to send in one process-wide list,
 * readable through getSentHits() (stand-in only, for tests), and log it.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;
    private static final List<Map<String, String>> sSentHits = new ArrayList<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /**
     * Stand-in only: every hit sent so far by any tracker, oldest first, each with the tracker's
     * fields merged in.
     */
    public static List<Map<String, String>> getSentHits() {
        synchronized (sSentHits) {
            return Collections.unmodifiableList(new ArrayList<>(sSentHits));
        }
    }

    /**
     * Stand-in only: forgets the recorded hits.
     */
    public static void clearSentHits() {
        synchronized (sSentHits) {
            sSentHits.clear();
        }
    }

    static void record(Map<String, String> hit) {
        synchronized (sSentHits) {
            sSentHits.add(hit);
        }
    }
}
