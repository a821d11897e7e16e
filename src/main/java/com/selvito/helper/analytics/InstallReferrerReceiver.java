package com.selvito.helper.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvito.dagger.GraphProvider;

import javax.inject.Inject;

/**
 * Hands the campaign the app was installed from (Google Play's INSTALL_REFERRER broadcast) to
 * analytics.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    @Inject
    Analytics mAnalytics;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((GraphProvider) context.getApplicationContext()).getObjectGraph().inject(this);
        mAnalytics.reportCampaign(intent.getStringExtra("referrer"));
    }
}
