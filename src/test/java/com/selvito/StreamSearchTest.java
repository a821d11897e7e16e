/*
 * Drives the stream search from the main screen. The test skips sign-in on the launcher and opens
 * search from the menu. It then types queries into the action bar's custom field and checks the
 * result list, the tap that opens a stream and the empty state.
 */
package com.selvito;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.stream.search.StreamSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search streams from the home screen's search. */
@RunWith(RobolectricTestRunner.class)
public class StreamSearchTest {

    @Test
    public void typingSearchesStreamsByNameAndATapOpensTheStream() throws Exception {
        final Activity launcher = TestApp.launch();
        // Skipping sign-in sends the launcher on to the main screen without an account.
        launcher.findViewById(R.id.login_options_skip_button).performClick();
        final MainActivity main = TestApp.openNext(launcher, MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_search);
        final StreamSearchActivity search = TestApp.openNext(main, StreamSearchActivity.class);

        // The search field sits in the support action bar's custom view, not in the content
        // layout, so the search starts there.
        final EditText field = (EditText) search.getSupportActionBar().getCustomView()
                .findViewById(R.id.stream_search_search_view);
        final ListView list = (ListView) search.findViewById(R.id.stream_search_list_view);
        // The upper-case query still finds "The Rock Band", so the match ignores case.
        field.setText("ROCK");
        // The wait needs both the adapter count and the laid-out child, since rows appear only
        // after layout.
        TestApp.idleUntil("the results", () -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertEquals("The Rock Band",
                ((TextView) list.getChildAt(0).findViewById(R.id.stream_search_item_text)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // The tap starts the stream screen with the stream's id in the stream_id extra.
        assertEquals("st-rockband", TestApp.next(search, NewStreamActivity.class).getStringExtra("stream_id"));

        // Nothing found: the empty view offers feedback.
        field.setText("no such stream");
        // The empty button does not exist until the empty view appears, so the null check guards
        // isShown.
        TestApp.idleUntil("the empty view", () -> search.findViewById(R.id.stream_search_empty_button) != null
                && search.findViewById(R.id.stream_search_empty_button).isShown());
        assertTrue(list.getAdapter().isEmpty());
    }
}
