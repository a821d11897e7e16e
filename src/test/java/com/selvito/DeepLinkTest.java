package com.selvito;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvito.presenter.browse.intereststreams.InterestStreamsActivity;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.post.PostActivity;
import com.selvito.presenter.profile.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Links with the selvito:// scheme open their screens, and those screens offer their link over NFC. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final Application mApplication = RuntimeEnvironment.getApplication();

    @Before
    public void deviceWithNfc() throws Exception {
        TestApp.resetServer();
        // The device reports NFC both as a system feature and as hardware, which offered needs
        // before NfcAdapter.getDefaultAdapter will hand back an adapter.
        shadowOf(mApplication.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        TestApp.signIn("anna@example.com", "secret1");
    }

    /** Opens the link as the system would: the activity whose intent filter takes it. */
    private Activity open(String link, Class<? extends Activity> screen, String shows) throws Exception {
        final Activity activity = TestApp.openLink(link, screen);
        // The screen's content may arrive after the activity is built, so the condition is polled
        // against the whole decor view rather than checked once.
        TestApp.idleUntil(shows, () -> shows(activity.getWindow().getDecorView(), shows));
        return activity;
    }

    /**
     * Depth-first search that stops at the first view that is not VISIBLE, so text under an
     * INVISIBLE or GONE parent never counts even when the child itself is visible. Matching is by
     * substring, so "Backstage" also matches a TextView that reads "Backstage pass". A view that
     * is neither a matching TextView nor a ViewGroup yields false.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What a device held against this one would get: the first record of the pushed message. */
    private static String offered(Activity activity) {
        // Calls the registered push callback directly with a null event and takes the first
        // record's URI, so the screen must have registered a callback whose message holds at least
        // one record.
        return shadowOf(NfcAdapter.getDefaultAdapter(activity)).getNdefPushMessageCallback()
                .createNdefMessage(null).getRecords()[0].toUri().toString();
    }

    @Test
    public void aPostLinkOpensThePost() throws Exception {
        final Activity post = open("selvito://post/p-rock-1_st-rockband", PostActivity.class, "Tour starts tonight");
        assertEquals("selvito://post/p-rock-1_st-rockband", offered(post));
    }

    @Test
    public void aUserLinkOpensTheProfile() throws Exception {
        final Activity profile = open("selvito://users/u-ben", ProfileActivity.class, "Football and loud guitars");
        assertEquals("selvito://users/u-ben", offered(profile));
    }

    @Test
    public void anInterestLinkOpensItsStreams() throws Exception {
        final Activity interest = open("selvito://interests/int-rock", InterestStreamsActivity.class, "Indie Nights");
        assertEquals("selvito://interests/int-rock", offered(interest));
    }

    @Test
    public void aStreamLinkOpensTheStreamAndAPostLinkInsideItThePost() throws Exception {
        // The plain stream link is opened first, which confirms that the stream screen shows its
        // posts before the nested link is tried.
        open("selvito://streams/st-rockband", NewStreamActivity.class, "Tour starts tonight");

        // The nested link opens the same stream screen class, which must show the linked post's
        // text and then start PostActivity with the full link as its data.
        final Activity stream = open("selvito://streams/st-rockband/posts/p-rock-2", NewStreamActivity.class, "Backstage");
        final Intent post = TestApp.next(stream, PostActivity.class);
        assertEquals("selvito://streams/st-rockband/posts/p-rock-2", post.getDataString());
        // Robolectric records the started intent but does not launch it, so the test builds
        // PostActivity from that intent and waits for the linked post's text.
        final Activity shown = Robolectric.buildActivity(PostActivity.class, post).setup().get();
        TestApp.idleUntil("the linked post", () -> shows(shown.getWindow().getDecorView(), "Backstage"));
    }
}
