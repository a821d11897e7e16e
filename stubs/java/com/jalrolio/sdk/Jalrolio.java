package com.jalrolio.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.jalrolio.sdk.JalrolioConstants.Key;
import com.jalrolio.sdk.JalrolioConstants.Value;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the entry points of the Jalrolio analytics SDK (only JalrolioConstants and
 * JalrolioApTrakBundle of the SDK exist; this is not its code). It builds each request the SDK
 * would send to its gateway (session start, page views, custom events, ApTrak events bundled by
 * JalrolioApTrakBundle), but instead of sending it keeps its parameters in memory, readable
 * through getSentEvents() (stand-in only, for tests), and logs the gateway URL it would have used.
 * Events made before startSession() are dropped, as there is no session to carry them.
 */
public final class Jalrolio {

    private static final String TAG = "Jalrolio SDK stand-in";
    private static final String PREF_FIRST_SESSION_DONE = "PREF_FIRST_SESSION_DONE";

    private static JalrolioSession sSession;
    private static final List<Map<String, String>> sSentEvents = new ArrayList<>();

    private Jalrolio() {
    }

    /**
     * Starts a new session for the app, identified by customerId, at version appVersion.
     */
    public static synchronized void startSession(Context context, String customerId, String appVersion) {
        final Context appContext = context.getApplicationContext();
        sSession = new JalrolioSession(appContext, customerId);

        final SharedPreferences preferences = appContext.getSharedPreferences(
                JalrolioConstants.SHARED_PREFERENCES, Context.MODE_PRIVATE);
        final boolean firstTime = !preferences.getBoolean(PREF_FIRST_SESSION_DONE, false);
        preferences.edit().putBoolean(PREF_FIRST_SESSION_DONE, true).apply();

        final DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        final JalrolioEvent event = new JalrolioEvent(sSession);
        event.eventData.put(Key.PAGE_NAME, Value.START_SESSION);
        event.eventData.put(Key.START_SESSION_TIME, String.valueOf(sSession.startTime));
        event.eventData.put(Key.FIRST_TIME, firstTime ? "1" : "0");
        event.eventData.put(Key.GAME_VERSION, appVersion);
        event.eventData.put(Key.GAME_LIBRARY_VERSION, Value.LIBRARY_VERSION);
        event.eventData.put(Key.OPERATING_SYSTEM, Value.OPERATING_SYSTEM);
        event.eventData.put(Key.BUILD_VERSION, Build.VERSION.RELEASE);
        event.eventData.put(Key.MODEL, Build.MODEL);
        event.eventData.put(Key.BRAND, Build.BRAND);
        event.eventData.put(Key.DEVICE_LANGUAGE, Locale.getDefault().getLanguage());
        event.eventData.put(Key.SCREEN_RESOLUTION, metrics.widthPixels + "x" + metrics.heightPixels);
        final String url = send(event);
        // The bundle size limit depends on the start-session URL length.
        JalrolioApTrakBundle.setFirstTimeUrlLength(appContext, url);
    }

    /**
     * Sets the visitor id (v.i) sent with every following event; null clears it.
     */
    public static synchronized void setVisitorId(String visitorId) {
        if (sSession == null) {
            Log.w(TAG, "setVisitorId before startSession: ignored");
            return;
        }
        sSession.visitorId = visitorId;
    }

    /**
     * A page view: the page name (p.t) and its attributes (pv.p.a_&lt;name&gt;).
     */
    public static synchronized void pageView(String pageName, Map<String, String> attributes) {
        final JalrolioEvent event = newEvent("pageView " + pageName);
        if (event == null) {
            return;
        }
        event.eventData.put(Key.PAGE_NAME, pageName);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            event.eventData.put(Key.PAGE_VIEW_ATTRIBUTE + attribute.getKey(), attribute.getValue());
        }
        JalrolioApTrakBundle.updateEventData(event);
        send(event);
    }

    /**
     * A custom event counted once (pv.cu.m_1 = 1) in the given table, with dimensions
     * pv.cu.d_1, pv.cu.d_2, ... in the order given.
     */
    public static synchronized void customEvent(String table, String... dimensions) {
        final JalrolioEvent event = newEvent("customEvent " + table);
        if (event == null) {
            return;
        }
        event.eventData.put(Key.CUSTOM_EVENT_TABLE, table);
        event.eventData.put(Key.CUSTOM_EVENT_METRIC + "1", "1");
        for (int i = 0; i < dimensions.length; i++) {
            event.eventData.put(Key.CUSTOM_EVENT_DIMENSION + (i + 1), dimensions[i]);
        }
        JalrolioApTrakBundle.updateEventData(event);
        send(event);
    }

    /**
     * An ApTrak event. It is added to the ApTrak bundle and sent only when the bundle is full;
     * otherwise the bundle rides along with the next page view or custom event.
     */
    public static synchronized void trackEvent(String eventName, String location, double x, double y) {
        if (sSession == null) {
            Log.w(TAG, "trackEvent " + eventName + " before startSession: dropped");
            return;
        }
        final JalrolioTrackEvent event = new JalrolioTrackEvent(sSession, eventName, location, x, y);
        if (JalrolioApTrakBundle.bundleEventData(event)) {
            send(event);
        }
    }

    /**
     * Stand-in only: the parameters of every request that would have been sent, oldest first.
     */
    public static synchronized List<Map<String, String>> getSentEvents() {
        return Collections.unmodifiableList(new ArrayList<>(sSentEvents));
    }

    /**
     * Stand-in only: forgets the recorded requests.
     */
    public static synchronized void clearSentEvents() {
        sSentEvents.clear();
    }

    private static JalrolioEvent newEvent(String what) {
        if (sSession == null) {
            Log.w(TAG, what + " before startSession: dropped");
            return null;
        }
        return new JalrolioEvent(sSession);
    }

    /**
     * Adds the session parameters, records the event and logs the URL it would have gone to.
     */
    private static String send(JalrolioEvent event) {
        final JalrolioSession session = event.session;
        final Map<String, String> data = new LinkedHashMap<>();
        data.put(Key.CUSTOMER_GAME_ID, session.customerId);
        data.put(Key.CURRENT_SESSION_ID, session.sessionId);
        data.put(Key.SESSION_REQUEST_COUNT, String.valueOf(++session.requestCount));
        data.put(Key.GAME_TIME, String.valueOf(event.time));
        if (session.visitorId != null) {
            data.put(Key.VISITOR_ID, session.visitorId);
        }
        data.putAll(event.getEventData());

        final String url = JalrolioConstants.GATEWAY + toQuery(data);
        sSentEvents.add(Collections.unmodifiableMap(data));
        if (JalrolioConstants.LOG_DEBUG) {
            JalrolioApTrakBundle.logAptrakBufferSize(url);
        }
        Log.d(TAG, "not sent (stand-in): " + url);
        return url;
    }

    private static String toQuery(Map<String, String> data) {
        final StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return query.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
