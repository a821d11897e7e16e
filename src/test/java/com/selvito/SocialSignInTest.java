package com.selvito;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvito.content.UserPreferences;
import com.selvito.presenter.login.TwitterActivity;
import com.selvito.presenter.settings.edit.EditProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import stubserver.TwitterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A8 and A9: sign in with Facebook and with Twitter, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    private final Application mApplication = RuntimeEnvironment.getApplication();
    private TwitterStandIn mTwitter;

    /** The stand-in for twitter.com (stubs/hosts maps it here), whose certificate the device trusts. */
    private TwitterStandIn twitter() throws Exception {
        mTwitter = new TwitterStandIn(443).start();
        return mTwitter;
    }

    @After
    public void stopTwitter() {
        if (mTwitter != null) {
            mTwitter.stop();
        }
    }

    /** The server account a token opens. */
    private static JsonObject account(String token) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL("http://stage-api.service.example/api/v2/user").openConnection();
        connection.setRequestProperty("X-AUTH-TOKEN", token);
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("user");
        }
    }

    private static String post(String query) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL("http://stage-api.service.example/api/v2/token?" + query).openConnection();
        connection.setRequestMethod("POST");
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject().get("access_token").getAsString();
        }
    }

    /** The server account the app is signed in to. */
    private JsonObject signedInAccount() throws Exception {
        return account(new UserPreferences(mApplication).getAuthToken());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            final WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void facebookSignInExchangesTheTokenAndAsksForTheMissingDetails() throws Exception {
        // Granted at install on a device; the SDK's web login checks it.
        shadowOf(mApplication).grantPermissions(Manifest.permission.INTERNET);
        final Activity activity = TestApp.launch();

        activity.findViewById(R.id.login_facebook_button).performClick();

        // The SDK's login screen shows Facebook's login page; the user signs in there and the page
        // goes on to the SDK's success url with the token. The SDK hands the result back.
        final Intent login = TestApp.next(activity, com.facebook.LoginActivity.class);
        final ActivityController<com.facebook.LoginActivity> controller =
                Robolectric.buildActivity(com.facebook.LoginActivity.class, login);
        shadowOf(controller.get()).setCallingPackage(mApplication.getPackageName());
        final Activity facebook = controller.setup().get();
        final WebView page = findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://m.facebook.com/"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "fbconnect://success#access_token=FBtoken1&expires_in=5183999");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(facebook.isFinishing());
        shadowOf(activity).receiveResult(login, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());

        // A new account: the server still needs birth date and gender.
        TestApp.next(activity, EditProfileActivity.class);
        assertEquals("Facebook FBtoken1", signedInAccount().getAsJsonObject("facebook").get("display_name").getAsString());
    }

    /** The user at Twitter allows the app; the browser follows Twitter's answer back to the app. */
    private static String allowAtTwitter(Uri page) throws Exception {
        final HttpsURLConnection connection = (HttpsURLConnection) new URL(page.toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    /** Opens a link as the system does: the manifest routes it to its screen. */
    private Activity openLink(String link) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        final ResolveInfo info = mApplication.getPackageManager().resolveActivity(intent, 0);
        assertEquals(TwitterActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(TwitterActivity.class,
                intent.setClassName(mApplication, info.activityInfo.name)).setup().get();
    }

    /** Taps the Twitter button and returns the page the browser is sent to. */
    private static Uri twitterPage(Activity activity) throws Exception {
        activity.findViewById(R.id.login_twitter_button).performClick();
        TestApp.idleUntil("the browser", () -> shadowOf(activity).peekNextStartedActivity() != null);
        final Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser.getData();
    }

    @Test
    public void twitterSignInGoesThroughTwitterAndBackToTheApp() throws Exception {
        final TwitterStandIn twitter = twitter();
        final Activity activity = TestApp.launch();

        final Uri page = twitterPage(activity);
        assertEquals("https://twitter.com/oauth/authorize", page.buildUpon().clearQuery().build().toString());
        final Activity callback = openLink(allowAtTwitter(page));

        // The token stored, the screen underneath asks a new account for its details.
        TestApp.next(activity, EditProfileActivity.class);
        assertTrue(callback.isFinishing());
        final String sameTwitterUser = post("grant_type=twitter_token&twitter_token%5Boauth_token%5D="
                + URLEncoder.encode(twitter.getAccessToken(), "UTF-8"));
        assertEquals(account(sameTwitterUser).get("guid").getAsString(), signedInAccount().get("guid").getAsString());
    }

    @Test
    public void refusingAtTwitterReturnsQuietlyWithoutSigningIn() throws Exception {
        twitter();
        final Activity activity = TestApp.launch();
        final String token = twitterPage(activity).getQueryParameter("oauth_token");

        final Activity callback = openLink("selvito://twitter?denied=" + token);

        TestApp.idleUntil("the callback screen closes", callback::isFinishing);
        assertNull(((FragmentActivity) callback).getSupportFragmentManager().findFragmentByTag("message_dialog"));
        assertNull(new UserPreferences(mApplication).getAuthToken());
        assertTrue(!activity.isFinishing());
    }
}
