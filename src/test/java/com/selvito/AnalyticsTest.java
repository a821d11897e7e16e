/*
 * Robolectric tests that drive the signed-in main screen and an install-referrer broadcast. They
 * then check the hits recorded by Google Analytics and Jalrolio, and the Facebook SDK's
 * preferences, for the expected key/value reports. Each test starts from a reset server and
 * cleared hit lists, so a report from an earlier test cannot satisfy a later check. Reports arrive
 * asynchronously, so most checks wait through TestApp.idleUntil instead of asserting at once.
 */
package com.selvito;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.jalrolio.sdk.Jalrolio;
import com.selvito.presenter.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the app reports to Google Analytics, Jalrolio and Facebook, and the install campaign. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private final Application mApplication = RuntimeEnvironment.getApplication();

    @Before
    public void forgetEarlierReports() throws Exception {
        TestApp.resetServer();
        GoogleAnalytics.clearSentHits();
        Jalrolio.clearSentEvents();
    }

    /** Whether one of the reports holds all the given key/value pairs. */
    private static boolean sent(List<Map<String, String>> reports, String... pairs) {
        for (Map<String, String> report : reports) {
            boolean all = true;
            for (int i = 0; i < pairs.length; i += 2) {
                // pairs alternates key and value, so pairs[0] is a key and pairs[1] its value; an
                // odd count throws at pairs[i + 1]. The expected value's equals is called, so a
                // report lacking the key gives null and simply fails to match. With no pairs any
                // report matches, and an empty report list gives false.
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
        final MainActivity main = TestApp.signedInMain("anna@example.com");

        // The home screen opens on the favourites' feed; the signed-in user's id and gender follow.
        TestApp.idleUntil("the Google Analytics screen view", () -> sent(GoogleAnalytics.getSentHits(), "&cd", "viewHomeFavs"));
        // These are Google Analytics measurement-protocol fields: hit type "&t", user id "&uid"
        // and custom dimension "&cd1", all required on the same screen-view hit.
        TestApp.idleUntil("the Google Analytics user",
                () -> sent(GoogleAnalytics.getSentHits(), "&t", "screenview", "&uid", "u-anna", "&cd1", "FEMALE"));
        TestApp.idleUntil("the Jalrolio page view", () -> sent(Jalrolio.getSentEvents(), "p.t", "favorite_feed"));
        // Asserted without waiting, so it relies on this Jalrolio event being recorded no later
        // than the page view awaited just above.
        assertTrue(sent(Jalrolio.getSentEvents(), "pv.cu.d_1", "open_app_from_home"));
        // The user loads while the first screen reports, before or after; once the drawer shows her,
        // Jalrolio's reports carry her id.
        TestApp.idleUntil("the drawer's user", () -> main.findViewById(R.id.navigation_drawer_user_button).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.navigation_drawer_browse_button).performClick();
        TestApp.idleUntil("the browse screen's categories", () -> {
            final ExpandableListView categories = (ExpandableListView) main.findViewById(R.id.browse_list_view);
            return categories != null && categories.getExpandableListAdapter() != null
                    && categories.getExpandableListAdapter().getGroupCount() > 0;
        });
        assertTrue(sent(Jalrolio.getSentEvents(), "p.t", "browse", "v.i", "u-anna"));
        // The Facebook SDK's activation is detected by a key made of the app's Facebook id plus
        // "ping" in its attribution-tracking preferences.
        TestApp.idleUntil("the Facebook activation", () -> mApplication
                .getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                .contains(mApplication.getString(R.string.facebook_application_id) + "ping"));
    }

    @Test
    public void theInstallCampaignGoesWithTheFollowingHits() throws Exception {
        // The referrer broadcast is sent and delivered by idling the main looper before any
        // sign-in, so the campaign is already stored when the first hits go out.
        mApplication.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(mApplication.getPackageName())
                .putExtra("referrer", "utm_source=newsletter&utm_campaign=launch"));
        shadowOf(Looper.getMainLooper()).idle();

        TestApp.signedInMain("anna@example.com");
        // "&dr" is the measurement protocol's document referrer, expected to carry the raw
        // referrer string on a hit that also holds the user id.
        TestApp.idleUntil("the user's hits with the campaign", () -> sent(GoogleAnalytics.getSentHits(),
                "&dr", "utm_source=newsletter&utm_campaign=launch", "&uid", "u-anna"));
        assertTrue(sent(Jalrolio.getSentEvents(), "pv.cu.d_1", "campaign", "pv.cu.d_2", "utm_source=newsletter&utm_campaign=launch"));
    }
}
