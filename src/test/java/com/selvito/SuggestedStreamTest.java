package com.selvito;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.selvito.content.UserPreferences;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.stream.suggested.SuggestedStreamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C4: a user with too few favourites is asked to pick five suggested streams. */
@RunWith(RobolectricTestRunner.class)
public class SuggestedStreamTest {

    /** A new e-mail account with no favourites, registered through the server; stored as signed in. */
    static String register(String email) throws IOException {
        TestApp.server();
        final URL url = new URL("http://stage-api.service.example/api/v2/token?grant_type=registration&email="
                + email + "&password=secret1");
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            final String token = new JsonParser().parse(reader).getAsJsonObject().get("access_token").getAsString();
            new UserPreferences(RuntimeEnvironment.getApplication()).edit().setAuthToken(token).commit();
            return token;
        }
    }

    /** Whether the subtitle switched to the text (Robolectric's ViewAnimator keeps its own current child). */
    private static boolean subtitleShows(Activity activity, int text) {
        final TextSwitcher switcher = (TextSwitcher) activity.findViewById(R.id.suggested_stream_subtitle);
        for (int i = 0; i < switcher.getChildCount(); i++) {
            if (((TextView) switcher.getChildAt(i)).getText().toString().equals(activity.getString(text))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aUserWithoutFavouritesPicksFiveStreamsAndIsDone() throws Exception {
        register("picker@example.com");
        final Activity launcher = TestApp.launch();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class,
                TestApp.next(launcher, MainActivity.class)).setup().get();

        final Activity suggested = Robolectric.buildActivity(SuggestedStreamActivity.class,
                TestApp.next(main, SuggestedStreamActivity.class)).setup().get();
        final RecyclerView grid = (RecyclerView) suggested.findViewById(R.id.suggested_stream_recycle_view);
        TestApp.idleUntil("the suggested streams", () -> grid.getChildCount() == 7);
        assertTrue(subtitleShows(suggested, R.string.suggested_stream_5_left));
        final View done = suggested.findViewById(R.id.suggested_stream_done);
        assertTrue(done.getVisibility() != View.VISIBLE);

        // Row 0 is the header; the streams follow.
        for (int row = 1; row <= 5; row++) {
            final int left = 5 - row;
            grid.getChildAt(row).findViewById(R.id.suggested_stream_layout).performClick();
            TestApp.idleUntil(left + " left", () -> subtitleShows(suggested, suggested.getResources()
                    .getIdentifier("suggested_stream_" + left + "_left", "string", suggested.getPackageName())));
        }
        TestApp.idleUntil("the done button", () -> done.getVisibility() == View.VISIBLE);
        done.performClick();

        assertTrue(suggested.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(suggested).getResultCode());
        assertEquals(5, BrowseTest.favorites("picker@example.com").split(",").length);
    }
}
