/*
 * Robolectric tests of browsing interests. From the drawer or the empty-favourites button, a
 * category list loads, and expanding a group and clicking a child row opens a grid of that
 * interest's streams. On a tablet configuration the grid appears in a side pane of the main
 * activity instead. Another test sorts the grid and toggles a stream's star, checking the change
 * through the server's favourites API. The titles helpers read only the grid's attached children
 * in display order, so they report rows that have been laid out, not every adapter item.
 */
package com.selvito;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selvito.view.checkable.CheckableImageButton;
import com.selvito.presenter.browse.BrowseActivity;
import com.selvito.presenter.browse.intereststreams.InterestStreamsActivity;
import com.selvito.presenter.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse interests by category, then the streams of one interest. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private static String titles(View pane) {
        final RecyclerView grid = (RecyclerView) pane.findViewById(R.id.interest_streams_recycle_view);
        // Returns "" while the pane has no grid yet, so a wait on the title text stays false
        // instead of failing with a null grid.
        return grid == null ? "" : titles(grid).toString();
    }

    private static List<String> titles(RecyclerView grid) {
        final List<String> titles = new ArrayList<>();
        // getChildCount counts laid-out child views, which for these two-stream lists is every
        // item. A toString of the list gives the "[Indie Nights, The Rock Band]" form compared
        // below.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.staggered_item_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void theDrawersBrowseListsCategoriesAndOpensTheStreamsOfAnInterest() throws Exception {
        final MainActivity main = TestApp.signedInMain("anna@example.com");
        main.findViewById(R.id.navigation_drawer_browse_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        final ExpandableListView list = (ExpandableListView) main.findViewById(R.id.browse_list_view);
        // All three category groups must be present before a group is expanded, or expandGroup
        // would refer to rows not yet loaded.
        TestApp.idleUntil("the categories", () -> list.getExpandableListAdapter().getGroupCount() == 3);
        list.expandGroup(0);
        // Idling lays out the expanded children, so getChildAt(1) returns a child row and not a
        // stale view.
        shadowOf(Looper.getMainLooper()).idle();
        // Music: Rock, Pop; the second row is Rock.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));

        final Intent intent = TestApp.next(main, InterestStreamsActivity.class);
        final InterestStreamsActivity streams = Robolectric.buildActivity(InterestStreamsActivity.class, intent).setup().get();
        final RecyclerView grid = (RecyclerView) streams.findViewById(R.id.interest_streams_recycle_view);
        // The two children show that the grid has bound both streams of Rock before its titles are
        // read.
        TestApp.idleUntil("the streams of Rock", () -> grid.getChildCount() == 2);
        assertEquals("[Indie Nights, The Rock Band]", titles(grid).toString());
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp")
    public void aTabletShowsTheInterestsBesideTheStreamsOfTheChosenOne() throws Exception {
        final MainActivity main = TestApp.signedInMain("anna@example.com");
        main.findViewById(R.id.navigation_drawer_browse_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With nothing chosen before, the first interest (Rock) opens in the right pane.
        final View pane = main.findViewById(R.id.interest_content);
        TestApp.idleUntil("the streams of Rock", () -> titles(pane).equals("[Indie Nights, The Rock Band]"));
        final ExpandableListView list = (ExpandableListView) main.findViewById(R.id.browse_list_view);
        // On this layout row 2 is Pop, the interest whose streams the next wait expects.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));

        TestApp.idleUntil("the streams of Pop", () -> titles(pane).equals("[Indie Nights, Pop Star]"));
        // The tablet replaces the pane's content in place, so no InterestStreamsActivity is
        // started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theStreamsOfAnInterestSortAndOneIsStarred() throws Exception {
        // Signing in and launching first gives the directly built streams screen a stored session
        // to load with.
        TestApp.signIn("anna@example.com", "secret1");
        TestApp.launch();
        final InterestStreamsActivity streams = Robolectric.buildActivity(InterestStreamsActivity.class,
                InterestStreamsActivity.getIntent(RuntimeEnvironment.getApplication(), "int-rock")).setup().get();
        final RecyclerView grid = (RecyclerView) streams.findViewById(R.id.interest_streams_recycle_view);
        TestApp.idleUntil("the streams of Rock", () -> titles(grid).toString().equals("[Indie Nights, The Rock Band]"));

        // Sorting by name descending reverses the two titles, as the next wait checks.
        shadowOf(streams).clickMenuItem(R.id.interest_streams_sort_order_by_name_desc);
        TestApp.idleUntil("the streams from Z to A", () -> titles(grid).toString().equals("[The Rock Band, Indie Nights]"));

        // Anna has starred The Rock Band, not Indie Nights; her star on Indie Nights reaches the server.
        final CheckableImageButton star = (CheckableImageButton) grid.getChildAt(1)
                .findViewById(R.id.staggered_item_top_action_star);
        TestApp.idleUntil("the stars", () -> star.getVisibility() == View.VISIBLE);
        assertFalse(star.isChecked());
        star.performClick();
        // The star is looked up again on each check because the grid may rebind its rows after the
        // toggle.
        TestApp.idleUntil("the star on", () -> ((CheckableImageButton) grid.getChildAt(1)
                .findViewById(R.id.staggered_item_top_action_star)).isChecked());
        // favorites returns the list's text, so contains matches the guid as a substring of that
        // text.
        assertTrue(favorites("anna@example.com").contains("st-indie"));

        ((CheckableImageButton) grid.getChildAt(1).findViewById(R.id.staggered_item_top_action_star)).performClick();
        // Turning the star off is checked only on the server, waiting until the guid has gone from
        // the favourites.
        TestApp.idleUntil("the star off", () -> !favorites("anna@example.com").contains("st-indie"));
    }

    /** The guids of the user's favourite streams, as the server holds them. */
    static String favorites(String email) throws IOException {
        // Reads the user's favourites through the API, at most 100, and keeps the guids found
        // under "streams".
        return TestApp.guids(TestApp.apiAs(email, "GET", "v2/user/favorites?limit=100"), "streams").toString();
    }

    @Test
    public void withNoFavouritesTheBrowseButtonOpensTheInterestsAndTheirStreams() throws Exception {
        // A newly registered account has no favourites, so the favourites screen shows its empty
        // state with the browse button.
        TestApp.storeSignIn(TestApp.register("browser@example.com"));
        final Activity launcher = TestApp.launch();
        final MainActivity main = TestApp.openNext(launcher, MainActivity.class);
        main.findViewById(R.id.navigation_drawer_favorites_button).performClick();
        TestApp.idleUntil("the empty favourites", () -> main.findViewById(R.id.favorites_empty_browse_button) != null
                && main.findViewById(R.id.favorites_empty_browse_button).isShown());
        main.findViewById(R.id.favorites_empty_browse_button).performClick();

        final BrowseActivity browse = TestApp.openNext(main, BrowseActivity.class);
        final ExpandableListView list = (ExpandableListView) browse.findViewById(R.id.browse_list_view);
        TestApp.idleUntil("the categories", () -> list.getExpandableListAdapter().getGroupCount() == 3);
        // Group 1 is Sports; expanding it puts Football and Tennis between Music and Fashion.
        list.expandGroup(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Music, Sports, Football, Tennis, Fashion: the fourth row is Tennis.
        list.performItemClick(list.getChildAt(3), 3, list.getItemIdAtPosition(3));
        final InterestStreamsActivity streams = TestApp.openNext(browse, InterestStreamsActivity.class);
        final RecyclerView grid = (RecyclerView) streams.findViewById(R.id.interest_streams_recycle_view);
        // Tennis has one stream, so the grid holds only Ace Tennis.
        TestApp.idleUntil("the streams of Tennis", () -> titles(grid).toString().equals("[Ace Tennis]"));
    }
}
