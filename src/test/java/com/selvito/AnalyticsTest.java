package com.selvito;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.jalrolio.sdk.Jalrolio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H4: what the app reports to Google Analytics, Jalrolio and Facebook, and the install campaign. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private final Application mApplication = RuntimeEnvironment.getApplication();

    @Before
    public void forgetEarlierReports() {
        GoogleAnalytics.clearSentHits();
        Jalrolio.clearSentEvents();
    }

    /** Whether one of the reports holds all the given key/value pairs. */
    private static boolean sent(List<Map<String, String>> reports, String... pairs) {
        for (Map<String, String> report : reports) {
            boolean all = true;
            for (int i = 0; i < pairs.length; i += 2) {
                all &= pairs[i + 1].equals(report.get(pairs[i]));
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theStartAndTheHomeScreenAreReportedForTheSignedInUser() throws Exception {
        HomeSteps.openMain("anna@example.com");

        // The home screen opens on the favourites' feed.
        TestApp.idleUntil("the Google Analytics screen view",
                () -> sent(GoogleAnalytics.getSentHits(), "&cd", "viewHomeFavs", "&uid", "u-anna"));
        TestApp.idleUntil("the Jalrolio page view",
                () -> sent(Jalrolio.getSentEvents(), "p.t", "favorite_feed", "v.i", "u-anna"));
        assertTrue(sent(Jalrolio.getSentEvents(), "pv.cu.d_1", "open_app_from_home"));
        // The Facebook SDK keeps the time it last reported the activation of this app id.
        TestApp.idleUntil("the Facebook activation", () -> mApplication
                .getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                .contains(mApplication.getString(R.string.facebook_application_id) + "ping"));
    }

    @Test
    public void theInstallCampaignGoesWithTheFollowingHits() throws Exception {
        mApplication.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(mApplication.getPackageName())
                .putExtra("referrer", "utm_source=newsletter&utm_campaign=launch"));
        shadowOf(Looper.getMainLooper()).idle();

        HomeSteps.openMain("anna@example.com");
        TestApp.idleUntil("a hit after the campaign", () -> !GoogleAnalytics.getSentHits().isEmpty());
        assertEquals("utm_source=newsletter&utm_campaign=launch", GoogleAnalytics.getSentHits().get(0).get("&dr"));
        assertTrue(sent(Jalrolio.getSentEvents(), "pv.cu.d_1", "campaign", "pv.cu.d_2", "utm_source=newsletter&utm_campaign=launch"));
    }
}
