/*
 * Implements Gcm by forwarding each call directly to GooglePlayServicesUtil or
 * GoogleCloudMessaging, adding no logic of its own.
 */
package com.selvito.content.helper.gcm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

public class GcmImpl implements Gcm {
    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    }

    @Override
    public boolean isUserRecoverableError(int result) {
        return GooglePlayServicesUtil.isUserRecoverableError(result);
    }

    @Override
    public Dialog getErrorDialog(int result, Activity activity, int errorRequestCode) {
        return GooglePlayServicesUtil.getErrorDialog(result, activity, errorRequestCode);
    }

    @Override
    public String register(Context context, String senderId) throws IOException {
        // The GoogleCloudMessaging instance is fetched on every call. Its register call blocks on
        // the network, so this must run off the main thread, as GcmRegisterHelper does through
        // SyncExecutor.
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
        return gcm.register(senderId);
    }
}
