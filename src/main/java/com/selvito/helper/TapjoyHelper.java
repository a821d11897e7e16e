/*
 * Wraps the Tapjoy SDK so that lifecycle and registration events can be sent before the SDK has
 * connected. Each public call first asks for a connection and records its event as pending in a
 * boolean flag. It forwards the event at once only if the SDK is connected and its instance
 * exists, and clears the flag then. When the connection succeeds, the callback replays whatever is
 * still pending through the same public methods. The connection is requested at most once per
 * instance, guarded by mConnectingRequested.
 */
package com.selvito.helper;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.common.base.Preconditions;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.selvito.dagger.annotation.ForApplication;

import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class TapjoyHelper {

    /**
     * use to notify about DEBUG information
     */
    public static final boolean DEBUG_TAPJOY = false;

    public static final Logger mLogger = Logger.getLogger(TapjoyHelper.class.getName());
    private final Context mContext;
    /**
     * Set only by the connect success callback and never reset to false.
     */
    private boolean mTapjoyConnected;
    /**
     * These pending flags are true while an event waits to be forwarded, and are cleared only once
     * it is handed to the SDK instance.
     */
    private boolean mRequestRegister;
    private boolean mRequestResume;
    private boolean mRequestPause;
    /**
     * Set before the connect attempt, so a failed or throwing attempt is not retried by this
     * instance.
     */
    private boolean mConnectingRequested;

    @Inject
    public TapjoyHelper(@ForApplication @Nonnull Context context) {
        mTapjoyConnected = false;
        mRequestRegister = false;
        mRequestResume = false;
        mRequestPause = false;
        mConnectingRequested = false;
        mContext = Preconditions.checkNotNull(context);
    }

    private void requestConnect() {
        if(!mConnectingRequested) {
            mConnectingRequested = true;
            Hashtable<String, String> flags = new Hashtable<>();
            flags.put("disable_advertising_id_check", "true");

            String tapjoyKey = "";
            // A connection is attempted only for a non-empty key; otherwise every event stays
            // pending.
            if(!TextUtils.isEmpty(tapjoyKey)) {
                tryConnect(flags);
            }
        }
    }

    private void tryConnect(Hashtable<String, String> flags) {
        try {
            TapjoyConnect.requestTapjoyConnect(mContext, "", "", flags,
                                               new TapjoyConnectNotifier() {
                                                   @Override
                                                   public void connectSuccess() {
                                                       mTapjoyConnected = true;
                                                       mLogger.fine("connected");
                                                       // Handle requests that were called before connection
                                                       if (mRequestResume) {
                                                           // appResume and appPause each clear the other's
                                                           // flag, so at most one of these two is pending and
                                                           // the last lifecycle call wins. The replayed calls
                                                           // see mConnectingRequested already set, so they do
                                                           // not request another connection.
                                                           appResume();
                                                       }
                                                       if (mRequestPause) {
                                                           appPause();
                                                       }
                                                       if (mRequestRegister) {
                                                           userRegistered();
                                                       }

                                                   }

                                                   // Failure only logs. Pending flags stay set, and
                                                   // because mConnectingRequested stays true, nothing
                                                   // will replay them.
                                                   @Override
                                                   public void connectFail() {
                                                       mLogger.severe("Error while connecting with tapjoy");
                                                   }
                                               });
        } catch (@Nonnull RuntimeException | OutOfMemoryError e) {
            // Runtime errors and out-of-memory errors from the SDK call are logged and reported to
            // Crashlytics instead of reaching the caller.
            mLogger.log(Level.SEVERE, "Tapjoy error", e);
            Crashlytics.logException(e);
        }
    }

    /**
     * must be called in onPause method from activity which use tapjoy
     */
    public void appPause() {
        requestConnect();
        mRequestResume = false;
        mRequestPause = true;
        if (mTapjoyConnected) {
            TapjoyConnect tapjoyConnect = TapjoyConnect.getTapjoyConnectInstance();
            // If the SDK has no instance yet, mRequestPause stays true and the pause remains
            // pending.
            if (tapjoyConnect != null) {
                tapjoyConnect.appPause();
                mRequestPause = false;
            }
        }
    }

    /**
     * must be called in onResume method from activity which use tapjoy
     */
    public void appResume() {
        requestConnect();
        mRequestResume = true;
        mRequestPause = false;
        if (mTapjoyConnected) {
            TapjoyConnect tapjoyConnect = TapjoyConnect.getTapjoyConnectInstance();
            if (tapjoyConnect != null) {
                tapjoyConnect.appResume();
                mRequestResume = false;
            }
        }
    }

    /**
     * must be called when user registers or logs in
     */
    public void userRegistered() {
        requestConnect();
        mRequestRegister = true;
        if (mTapjoyConnected) {
            TapjoyConnect tapjoyConnect = TapjoyConnect.getTapjoyConnectInstance();
            if (tapjoyConnect != null) {
                tapjoyConnect.actionComplete("YOUR_TAPJOY_ACTION_ID");
                mRequestRegister = false;
            }
        }
    }
}
