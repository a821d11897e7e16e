package com.selvito;

import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The replacement API server (stubs/server) on port 80 of this machine, where stubs/hosts points
 * the app's staging hosts; started once for all tests.
 */
public final class TestServer {

    private static StubServer sServer;

    private TestServer() {
    }

    public static synchronized StubServer get() {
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
        get();
        final URL url = new URL("http://stage-api.service.example/api/v2/token?grant_type=password&username="
                + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"));
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject().get("access_token").getAsString();
        }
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
