package com.selvito;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.selvito.content.UserPreferences;
import com.selvito.presenter.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the replacement API server (stubs/server) on port 80 of this machine, where
 * stubs/hosts points the app's staging hosts (started once for all tests), the app's start through
 * its launcher, a stored sign-in, and waits on the main looper.
 */
public final class TestApp {

    private static StubServer sServer;

    private TestApp() {
    }

    public static synchronized StubServer server() {
        if (sServer == null) {
            try {
                sServer = new StubServer(80).start();
            } catch (IOException e) {
                throw new IllegalStateException("could not start the replacement server on port 80", e);
            }
        }
        return sServer;
    }

    /** Signs in through the server itself and returns the access token. */
    public static String token(String email, String password) throws IOException {
        server();
        final URL url = new URL("http://stage-api.service.example/api/v2/token?grant_type=password&username="
                + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"));
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject().get("access_token").getAsString();
        }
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
        new UserPreferences(RuntimeEnvironment.getApplication()).edit().setAuthToken(token(email, password)).commit();
    }

    /** Waits until the activity starts the given screen and returns its intent. */
    public static Intent next(Activity activity, Class<? extends Activity> screen) throws Exception {
        idleUntil(screen.getSimpleName(), () -> shadowOf(activity).peekNextStartedActivity() != null);
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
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
}
