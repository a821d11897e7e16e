package com.selvito;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvito.presenter.main.MainActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the home, push and link tests share: another user's doings straight on the replacement
 * server, the main screen reached from the launcher, and a server back at its seed afterwards.
 */
final class HomeSteps {

    private HomeSteps() {
    }

    /** Calls the server as the given seed user, as that user's own app would; returns the JSON answer. */
    static JsonObject api(String email, String method, String path, String form) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection)
                new URL("http://stage-api.service.example/api/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-AUTH-TOKEN", TestApp.token(email, "secret1"));
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        if (connection.getResponseCode() >= 400) {
            throw new IOException(method + " " + path + ": " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            return new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        }
    }

    /** Signs the seed user in, starts the app from its launcher and returns the main screen. */
    static MainActivity openMain(String email) throws Exception {
        TestApp.signIn(email, "secret1");
        final Activity launcher = TestApp.launch();
        return Robolectric.buildActivity(MainActivity.class, TestApp.next(launcher, MainActivity.class)).setup().get();
    }

    /** Lets the main looper and the request threads run for a while. */
    static void idle(long millis) throws InterruptedException {
        final long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The next screen the activity started, or null. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Puts the server back at its seed, for tests that change what others read. */
    static void resetServer() throws IOException {
        TestApp.server().stop();
        TestApp.server().start();
    }
}
