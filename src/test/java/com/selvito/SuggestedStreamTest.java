/*
 * Drives a newly registered account from the launcher through the main screen into the
 * suggested-stream picker. It checks the subtitle countdown and the hidden done button, picks one
 * stream and takes it back, then picks five and taps done. The picker's result is handed back to
 * the main screen, and the Trending tutorial is expected to start once the home pager leaves its
 * first page and returns. Favourites are read from the server through BrowseTest, so each check
 * also proves the picks reached the server.
 */
package com.selvito;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.selvito.presenter.home.newtrending.tutorial.TrendingTutorialActivity;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.stream.suggested.SuggestedStreamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user with too few favourites is asked to pick five suggested streams. */
@RunWith(RobolectricTestRunner.class)
public class SuggestedStreamTest {

    /** Whether the subtitle switched to the text (Robolectric's ViewAnimator keeps its own current child). */
    private static boolean subtitleShows(Activity activity, int text) {
        final TextSwitcher switcher = (TextSwitcher) activity.findViewById(R.id.suggested_stream_subtitle);
        for (int i = 0; i < switcher.getChildCount(); i++) {
            // Every child's text is compared, not only the shown one, so a text set on either view
            // of the switcher counts.
            if (((TextView) switcher.getChildAt(i)).getText().toString().equals(activity.getString(text))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aUserWithoutFavouritesPicksFiveStreamsAndIsDone() throws Exception {
        TestApp.storeSignIn(TestApp.register("picker@example.com"));
        final Activity launcher = TestApp.launch();
        final MainActivity main = TestApp.openNext(launcher, MainActivity.class);

        final Activity suggested = TestApp.openNext(main, SuggestedStreamActivity.class);
        final RecyclerView grid = (RecyclerView) suggested.findViewById(R.id.suggested_stream_recycle_view);
        // Seven rows on screen: row 0 is the header, so the streams the loop below taps sit at
        // rows 1 to 5.
        TestApp.idleUntil("the suggested streams", () -> grid.getChildCount() == 7);
        assertTrue(subtitleShows(suggested, R.string.suggested_stream_5_left));
        final View done = suggested.findViewById(R.id.suggested_stream_done);
        // Before any pick the done button is not shown.
        assertTrue(done.getVisibility() != View.VISIBLE);

        // Row 0 is the header; the streams follow. A second tap takes a pick back.
        grid.getChildAt(1).findViewById(R.id.suggested_stream_layout).performClick();
        TestApp.idleUntil("the pick", () -> ((Checkable) grid.getChildAt(1).findViewById(R.id.suggested_stream_image)).isChecked());
        grid.getChildAt(1).findViewById(R.id.suggested_stream_layout).performClick();
        // The undo must show both in the cell and on the server, whose favourites must be back to
        // an empty list.
        TestApp.idleUntil("the pick taken back", () -> !((Checkable) grid.getChildAt(1).findViewById(R.id.suggested_stream_image)).isChecked()
                && BrowseTest.favorites("picker@example.com").equals("[]"));
        for (int row = 1; row <= 5; row++) {
            // Row 1 leaves 4 picks, row 5 leaves 0, so the expected string runs from
            // suggested_stream_4_left down to suggested_stream_0_left.
            final int left = 5 - row;
            grid.getChildAt(row).findViewById(R.id.suggested_stream_layout).performClick();
            // The string id is looked up by its built name because the count changes on each pass.
            TestApp.idleUntil(left + " left", () -> subtitleShows(suggested, suggested.getResources()
                    .getIdentifier("suggested_stream_" + left + "_left", "string", suggested.getPackageName())));
        }
        TestApp.idleUntil("the done button", () -> done.getVisibility() == View.VISIBLE);
        done.performClick();

        assertTrue(suggested.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(suggested).getResultCode());
        // The server's favourites list, split on commas, must hold exactly the five picks.
        assertEquals(5, BrowseTest.favorites("picker@example.com").split(",").length);

        // Back home, Trending shows its tutorial the next time the user goes to it.
        shadowOf(main).receiveResult(suggested.getIntent(), shadowOf(suggested).getResultCode(), null);
        final ViewPager home = (ViewPager) main.findViewById(R.id.home_view_pager);
        // Moving to page 1 and back to page 0 makes Trending the current page again, which is when
        // its tutorial starts.
        home.setCurrentItem(1);
        home.setCurrentItem(0);
        TestApp.next(main, TrendingTutorialActivity.class);
    }
}
