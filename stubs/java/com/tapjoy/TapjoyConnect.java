package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Hashtable;

/**
 * Stand-in for Tapjoy's TapjoyConnect, not the real SDK. There is no Tapjoy service in this build,
 * so requestTapjoyConnect() always reports connectFail() (on the main looper, as a connect result
 * arrives later), and nothing, least of all a completed pay-per-action, is ever reported to
 * Tapjoy. The instance it creates only logs the calls made on it.
 */
public class TapjoyConnect {

    private static final String TAG = "Tapjoy stand-in";

    private static TapjoyConnect sInstance;

    private final String mAppId;

    private TapjoyConnect(String appId) {
        mAppId = appId;
    }

    public static void requestTapjoyConnect(Context context, String appID, String secretKey,
                                            Hashtable<String, String> flags,
                                            final TapjoyConnectNotifier notifier) {
        synchronized (TapjoyConnect.class) {
            sInstance = new TapjoyConnect(appID);
        }
        Log.w(TAG, "connect for app id '" + appID + "' with flags " + flags
                + " fails: no Tapjoy service in this build");
        if (notifier != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifier.connectFail();
                }
            });
        }
    }

    public static synchronized TapjoyConnect getTapjoyConnectInstance() {
        return sInstance;
    }

    public void appPause() {
        Log.d(TAG, "appPause (app id '" + mAppId + "')");
    }

    public void appResume() {
        Log.d(TAG, "appResume (app id '" + mAppId + "')");
    }

    public void actionComplete(String actionID) {
        Log.w(TAG, "actionComplete(" + actionID + ") not reported: not connected to Tapjoy");
    }
}
