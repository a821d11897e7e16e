package com.selvito;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.selvito.presenter.login.TwitterActivity;
import com.selvito.presenter.settings.edit.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.TwitterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign in with Facebook and with Twitter, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Test
    public void facebookSignInExchangesTheTokenAndAsksForTheMissingDetails() throws Exception {
        final Activity activity = TestApp.launch();

        activity.findViewById(R.id.login_facebook_button).performClick();
        TestApp.facebookAllows(activity, "FBtoken1");

        // A new account: the server still needs birth date and gender.
        TestApp.next(activity, EditProfileActivity.class);
        // The expected display name pairs the provider with the exact token granted above, tying
        // the stored account to that token.
        assertEquals("Facebook FBtoken1", TestApp.account(TestApp.storedToken()).getAsJsonObject("facebook")
                .get("display_name").getAsString());
    }

    @Test
    public void twitterSignInGoesThroughTwitterAndBackToTheApp() throws Exception {
        final TwitterStandIn twitter = TestApp.startTwitter();
        final Activity activity = TestApp.launch();

        activity.findViewById(R.id.login_twitter_button).performClick();
        // twitterPage reads the page the login screen sent the user to, and twitterAllows turns
        // approval there into the callback link that is then opened.
        final Activity callback = TestApp.openLink(TestApp.twitterAllows(TestApp.twitterPage(activity)), TwitterActivity.class);

        // The token stored, the screen underneath asks a new account for its details.
        TestApp.next(activity, EditProfileActivity.class);
        // The callback screen must close itself once the token is stored.
        assertTrue(callback.isFinishing());
        assertEquals(TestApp.account(TestApp.twitterSignIn(twitter)).get("guid").getAsString(),
                TestApp.account(TestApp.storedToken()).get("guid").getAsString());
    }

    @Test
    public void refusingAtTwitterReturnsQuietlyWithoutSigningIn() throws Exception {
        TestApp.startTwitter();
        final Activity activity = TestApp.launch();
        activity.findViewById(R.id.login_twitter_button).performClick();
        // The request token is read from the authorization page so the refusal below carries the
        // matching value.
        final String token = TestApp.twitterPage(activity).getQueryParameter("oauth_token");

        final Activity callback = TestApp.openLink("selvito://twitter?denied=" + token, TwitterActivity.class);

        TestApp.idleUntil("the callback screen closes", callback::isFinishing);
        // No message dialog means the refusal is treated as a quiet cancel, not an error.
        assertNull(((FragmentActivity) callback).getSupportFragmentManager().findFragmentByTag("message_dialog"));
        assertNull(TestApp.storedToken());
        // The sign-in screen stays open so the user can choose again.
        assertTrue(!activity.isFinishing());
    }
}
