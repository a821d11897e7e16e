package com.google.android.gms.gcm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for Google Play services' GoogleCloudMessaging, not the real SDK: no GCM server is
 * contacted. register() returns a registration id derived from the package, the device's
 * ANDROID_ID, the sender ids and a generation number that unregister() advances, so the same app
 * on the same device gets the same id until it unregisters. getMessageType() reads an incoming
 * intent the way GCM does.
 */
public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
    public static final String MESSAGE_TYPE_SEND_EVENT = "send_event";

    private static final String TAG = "GCM stand-in";
    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static final String EXTRA_MESSAGE_TYPE = "message_type";
    private static final String PREFERENCES_NAME = "com.google.android.gms.gcm.stand_in";
    private static final String PREF_GENERATION = "generation";
    private static final String PREF_REGISTRATION_ID = "registration_id";

    private static GoogleCloudMessaging sInstance;

    private final Context mContext;

    private GoogleCloudMessaging(Context context) {
        mContext = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleCloudMessaging(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Blocking in the real SDK; here it only hashes. The id is kept until unregister().
     */
    public synchronized String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IllegalArgumentException("No senderIds");
        }
        final SharedPreferences preferences = getPreferences();
        final int generation = preferences.getInt(PREF_GENERATION, 0);

        final StringBuilder source = new StringBuilder()
                .append(mContext.getPackageName())
                .append('|').append(getAndroidId())
                .append('|').append(generation);
        for (String senderId : senderIds) {
            source.append('|').append(senderId);
        }
        final String registrationId = Base64.encodeToString(sha256(source.toString()),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

        preferences.edit().putString(PREF_REGISTRATION_ID, registrationId).commit();
        Log.i(TAG, "registered " + mContext.getPackageName() + " for senders "
                + join(senderIds) + ": " + registrationId);
        return registrationId;
    }

    /**
     * Drops the current registration; the next register() yields a different id.
     */
    public synchronized void unregister() throws IOException {
        final SharedPreferences preferences = getPreferences();
        preferences.edit()
                .remove(PREF_REGISTRATION_ID)
                .putInt(PREF_GENERATION, preferences.getInt(PREF_GENERATION, 0) + 1)
                .commit();
        Log.i(TAG, "unregistered " + mContext.getPackageName());
    }

    /**
     * The message type of a GCM intent: its "message_type" extra, or MESSAGE_TYPE_MESSAGE for a
     * plain message; null when the intent is not a GCM receive intent.
     */
    public String getMessageType(Intent intent) {
        if (!ACTION_RECEIVE.equals(intent.getAction())) {
            return null;
        }
        final String messageType = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
        return messageType != null ? messageType : MESSAGE_TYPE_MESSAGE;
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @SuppressLint("HardwareIds")
    private String getAndroidId() {
        final String androidId = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String join(String[] values) {
        final StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(value);
        }
        return builder.toString();
    }
}
