package com.selvito;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.widget.WebDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvito.content.UserPreferences;
import com.selvito.presenter.login.LoginActivity;
import com.selvito.presenter.main.MainActivity;

import io.branch.referral.Branch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import stubserver.StubServer;
import stubserver.TwitterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the replacement API server (stubs/server) on port 80 of this machine, where
 * stubs/hosts points the app's staging hosts (started once for all tests), calls to its API as other
 * devices would make them, the app's start through its launcher, sign-in (stored, or on the launcher's
 * form), the sign-in services' pages (Facebook's, the Twitter stand-in's), links opened as the system
 * opens them, and waits on the main looper.
 */
public final class TestApp {

    private static final String API = "http://stage-api.service.example/api/";

    private static final String RUNNING_SERVER = "selvito.test.stopRunningServer";

    private static StubServer sServer;
    private static Runnable sStop;
    private static TwitterStandIn sTwitter;

    private TestApp() {
    }

    /**
     * The replacement server on port 80, started from its seed when this test's classes have none
     * running. Robolectric gives tests of another graphics mode classes of their own (so another
     * TestApp); the JVM-wide system properties hold how to stop the server that has the port.
     */
    public static synchronized StubServer server() {
        final Runnable stop = (Runnable) System.getProperties().get(RUNNING_SERVER);
        if (sServer == null || stop != sStop) {
            try {
                if (stop != null) {
                    stop.run();
                }
                sServer = new StubServer(80).start();
                sStop = sServer::stop;
                System.getProperties().put(RUNNING_SERVER, sStop);
            } catch (IOException e) {
                throw new IllegalStateException("could not start the replacement server on port 80", e);
            }
        }
        return sServer;
    }

    /** Puts the server back at its seed, for tests that change what others read (sign in again after this). */
    public static void resetServer() throws IOException {
        server().reset();
    }

    /** Signs in through the server itself and returns the access token. */
    public static String token(String email, String password) throws IOException {
        server();
        final URL url = new URL(API + "v2/token?grant_type=password&username="
                + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"));
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject().get("access_token").getAsString();
        }
    }

    /**
     * Calls the server's API as the holder of the token (null: nobody), as another device would, with
     * a JSON body or none; returns the JSON answer (an empty object for none). An error status fails.
     */
    public static JsonObject api(String method, String path, String token, String json) throws IOException {
        final HttpURLConnection connection = connect(method, path, token, json);
        if (connection.getResponseCode() >= 400) {
            throw new IOException(method + " " + path + ": " + connection.getResponseCode());
        }
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            final JsonElement answer = new JsonParser().parse(reader);
            return answer.isJsonObject() ? answer.getAsJsonObject() : new JsonObject();
        }
    }

    /** Calls the API as the account with this e-mail (password secret1), as that user's own device would. */
    public static JsonObject apiAs(String email, String method, String path) throws IOException {
        return api(method, path, token(email, "secret1"), null);
    }

    /** The HTTP status the API answers the call with. */
    public static int status(String method, String path, String token) throws IOException {
        return connect(method, path, token, null).getResponseCode();
    }

    private static HttpURLConnection connect(String method, String path, String token, String json) throws IOException {
        server();
        final HttpURLConnection connection = (HttpURLConnection) new URL(API + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("X-AUTH-TOKEN", token);
        }
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
        }
        return connection;
    }

    /** The guids of the objects in the answer's array of this name, in order. */
    public static List<String> guids(JsonObject answer, String array) {
        final List<String> guids = new ArrayList<>();
        for (JsonElement item : answer.getAsJsonArray(array)) {
            guids.add(item.getAsJsonObject().get("guid").getAsString());
        }
        return guids;
    }

    /** The server's account that the token opens. */
    public static JsonObject account(String token) throws IOException {
        return api("GET", "v2/user", token, null).getAsJsonObject("user");
    }

    /** A new e-mail account (password secret1) registered through the server, not completed; returns its token. */
    public static String register(String email) throws IOException {
        return api("POST", "v2/token?grant_type=registration&password=secret1&email=" + URLEncoder.encode(email, "UTF-8"),
                null, null).get("access_token").getAsString();
    }

    /** Starts the app as the launcher does: the manifest's application, then its launcher activity. */
    public static Activity launch() {
        server();
        final Application application = RuntimeEnvironment.getApplication();
        final Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    /** Stores the token of a seed account (see stubs/server/seed.json) as a sign-in would. */
    public static void signIn(String email, String password) throws IOException {
        storeSignIn(token(email, password));
    }

    /** Stores the token as a sign-in would. */
    public static void storeSignIn(String token) {
        new UserPreferences(RuntimeEnvironment.getApplication()).edit().setAuthToken(token).commit();
    }

    /** The token the app holds, or null when signed out. */
    public static String storedToken() {
        return new UserPreferences(RuntimeEnvironment.getApplication()).getAuthToken();
    }

    /** Signs the seed user in, starts the app from its launcher and returns its main screen. */
    public static MainActivity signedInMain(String email) throws Exception {
        signIn(email, "secret1");
        return openNext(launch(), MainActivity.class);
    }

    /** Starts the app and registers with e-mail and password on the launcher's sign-up form; returns the launcher. */
    public static Activity signUpOnTheForm(String email, String password) {
        final Activity launcher = launch();
        launcher.findViewById(R.id.login_email_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        submitTheForm(launcher, email, password);
        return launcher;
    }

    /**
     * Starts the app and signs in with e-mail and password on the launcher's form (the e-mail choice
     * opens sign-up, whose bottom link opens sign-in); returns the launcher.
     */
    public static Activity signInOnTheForm(String email, String password) {
        final Activity launcher = launch();
        launcher.findViewById(R.id.login_email_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        launcher.findViewById(R.id.login_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        submitTheForm(launcher, email, password);
        return launcher;
    }

    private static void submitTheForm(Activity launcher, String email, String password) {
        ((EditText) launcher.findViewById(R.id.login_email_field)).setText(email);
        ((EditText) launcher.findViewById(R.id.login_password_field)).setText(password);
        launcher.findViewById(R.id.login_login_button).performClick();
    }

    /** Waits until the activity starts the given screen and returns its intent. */
    public static Intent next(Activity activity, Class<? extends Activity> screen) throws Exception {
        idleUntil(screen.getSimpleName(), () -> shadowOf(activity).peekNextStartedActivity() != null);
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until Branch has opened the app's session, as it does a moment after the app starts, on a device that grants the app its permissions. */
    public static void branchSession() throws Exception {
        // Granted at install on a device; Branch checks it before it makes a link.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        idleUntil("Branch's session", () -> Branch.getInstance().getLatestReferringParams().has("+clicked_branch_link"));
    }

    /**
     * Checks that a share text is the prefix and then a short link that the Branch stand-in made for
     * the user with that guid (its deep-link path and metadata).
     */
    public static void assertSharesProfileLink(String text, String prefix, String guid) {
        assertTrue(text, text.startsWith(prefix));
        final JsonObject data = server().getBranchLinkData(text.substring(prefix.length()));
        assertNotNull(text, data);
        assertEquals("user_profile/" + guid, data.get("$android_deeplink_path").getAsString());
        assertEquals(guid, data.get("user_profile_id").getAsString());
    }

    /** Waits until the activity starts the given screen, then builds and starts that screen. */
    public static <T extends Activity> T openNext(Activity from, Class<T> screen) throws Exception {
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    /** Opens a link as the system does: the manifest routes it to the screen, which starts. */
    public static <T extends Activity> T openLink(String link, Class<T> screen) {
        final Application application = RuntimeEnvironment.getApplication();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        final ResolveInfo info = application.getPackageManager().resolveActivity(intent, 0);
        assertEquals(screen.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(screen, intent.setClassName(application, info.activityInfo.name)).setup().get();
    }

    /**
     * The user's side of the Facebook login the host started: the SDK's login screen shows Facebook's
     * page, which answers the user's consent with its redirect carrying the token; the SDK's result
     * then goes back to the host.
     */
    public static void facebookAllows(Activity host, String facebookToken) throws Exception {
        // Granted at install on a device; the SDK's web login checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        final Intent login = next(host, com.facebook.LoginActivity.class);
        final ActivityController<com.facebook.LoginActivity> controller =
                Robolectric.buildActivity(com.facebook.LoginActivity.class, login);
        shadowOf(controller.get()).setCallingPackage(host.getPackageName());
        final Activity facebook = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        final Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WebDialog).findFirst().get();
        final WebView page = findView(dialog.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://m.facebook.com/"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "fbconnect://success#access_token=" + facebookToken + "&expires_in=5183999");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(facebook.isFinishing());
        shadowOf(host).receiveResult(login, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
    }

    /**
     * Starts the stand-in for twitter.com (stubs/hosts points that name at 127.0.0.2; the test JVM
     * trusts its certificate) with a Twitter user of its own; the one started before stops.
     */
    public static synchronized TwitterStandIn startTwitter() throws Exception {
        if (sTwitter != null) {
            sTwitter.stop();
        }
        sTwitter = new TwitterStandIn(443).start();
        return sTwitter;
    }

    /** Signs in at the server with the Twitter stand-in's user, as the app does after Twitter's sign-in; returns the token. */
    public static String twitterSignIn(TwitterStandIn twitter) throws IOException {
        return api("POST", "v2/token?grant_type=twitter_token&twitter_token%5Boauth_token%5D="
                + URLEncoder.encode(twitter.getAccessToken(), "UTF-8"), null, null).get("access_token").getAsString();
    }

    /** Waits until the activity sends the browser to Twitter; returns the page. */
    public static Uri twitterPage(Activity activity) throws Exception {
        idleUntil("the browser", () -> shadowOf(activity).peekNextStartedActivity() != null);
        final Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://twitter.com/oauth/authorize", browser.getData().buildUpon().clearQuery().build().toString());
        return browser.getData();
    }

    /** The user at Twitter allows the app; returns the link of Twitter's answer, which the browser follows back to the app. */
    public static String twitterAllows(Uri page) throws Exception {
        final HttpsURLConnection connection = (HttpsURLConnection) new URL(page.toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    /** The first view of the type in the tree under the root, or null. */
    public static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            final T found = findView(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the activity's text view with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; requests run on real background threads. */
    public static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
        final long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Lets the app run for a while: the main looper and the requests on background threads. */
    public static void idleFor(long millis) throws Exception {
        final long end = System.currentTimeMillis() + millis;
        idleUntil("a pause", () -> System.currentTimeMillis() >= end);
    }
}
