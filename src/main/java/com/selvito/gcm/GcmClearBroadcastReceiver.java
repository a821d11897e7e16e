/*
 * Forwards a notification-clear broadcast to GcmClearService under a wake lock: newIntent builds
 * the explicit broadcast carrying the notification id, and onReceive retargets that same intent,
 * extras included, at the service, which releases the lock when it finishes.
 */
package com.selvito.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GcmClearBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final ComponentName comp = new ComponentName(context.getPackageName(), GcmClearService.class.getName());
        startWakefulService(context, (intent.setComponent(comp)));
        setResultCode(Activity.RESULT_OK);
    }

    public static Intent newIntent(Context context, @IdRes int notificationId) {
        return new Intent(context, GcmClearBroadcastReceiver.class).putExtra(GcmClearService.EXTRA_NOTIFICATION_ID, notificationId);
    }
}
