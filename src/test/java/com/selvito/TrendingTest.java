/*
 * Exercises the Trending tab against the replacement server: the grid's posts and its ad row, pull
 * to refresh, paging on scroll, the post pager, the interest filter's effect on the server and the
 * grid, and the error view while the server is stopped. Each test opens Trending through the first
 * tab of the main screen, signed in as Anna or as a guest. The server is reset before and after
 * every test because several tests add posts or change Anna's interests. Posts are counted by the
 * adapter's view types, so the ad and any other row types never count.
 */
package com.selvito;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.selvito.presenter.home.newtrending.TrendingPostActivity;
import com.selvito.presenter.interests.filter.categories.FilterCategoriesActivity;
import com.selvito.presenter.interests.filter.interests.FilterInterestsActivity;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.newstream.NewPostsViewPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trending grid, its post pager, and the interest filter that narrows it. */
@RunWith(RobolectricTestRunner.class)
public class TrendingTest {

    /**
     * View type values as the grid's adapter reports them; posts() counts only the two post types.
     */
    private static final int FAN_POST = 1;
    private static final int OFFICIAL_POST = 2;
    private static final int AD = 3;

    /** Others' tests may have changed the server, and these change it. */
    @Before
    @After
    public void reset() throws Exception {
        TestApp.resetServer();
    }

    /** The main screen on the Trending tab, once the grid has its posts. */
    private static MainActivity openTrending() throws Exception {
        final MainActivity main = TestApp.signedInMain("anna@example.com");
        // The tab layout's first child holds the tab views; tab 0 is Trending.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_tab_layout)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        // Waits only for at least one post; tests that need an exact count wait again.
        TestApp.idleUntil("the trending posts", () -> posts(grid(main)) > 0);
        return main;
    }

    private static RecyclerView grid(Activity main) {
        return (RecyclerView) main.findViewById(R.id.new_trending_fragment_recycle_view);
    }

    private static int posts(RecyclerView grid) {
        int posts = 0;
        // Counts over the adapter's whole item list, not just the cells laid out on screen.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            final int type = grid.getAdapter().getItemViewType(i);
            posts += type == FAN_POST || type == OFFICIAL_POST ? 1 : 0;
        }
        return posts;
    }

    /** Fills trending past its first page of 20 with official posts of Anna's stream. */
    private static void addPosts(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // Each post gets its own body and image link. The seed shows 10 posts, so adding 15
            // makes 25, past the first page of 20.
            TestApp.apiAs("anna@example.com", "POST", "v2/streams/st-rockband/posts?official=true&body=Encore+" + i
                    + "&asset_url=https%3A%2F%2Fwww.example.com%2Fencore" + i + ".png");
        }
    }

    @Test
    public void theGridShowsThePostsWithAnAdAndPullToRefreshReloadsThem() throws Exception {
        final MainActivity main = openTrending();
        final RecyclerView grid = grid(main);
        // Eleven items: the seed's 10 posts, then the ad at index 10.
        TestApp.idleUntil("the ad", () -> grid.getAdapter().getItemCount() == 11);
        assertEquals(10, posts(grid));
        assertEquals(AD, grid.getAdapter().getItemViewType(10));
        final TextView loves = (TextView) grid.getChildAt(0).findViewById(R.id.staggered_item_post_love_text);
        assertEquals("20", loves.getText().toString());

        // Ben's love should lift the first cell's count from 20 to 21 once the grid reloads.
        TestApp.apiAs("ben@example.com", "POST", "v2/posts/p-pop-1/love");
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.new_trending_fragment_swipe_refresh_layout);
        // Calls the refresh listener straight from its field, as a swipe gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        TestApp.idleUntil("the reloaded love count", () -> "21".equals(
                ((TextView) grid.getChildAt(0).findViewById(R.id.staggered_item_post_love_text)).getText().toString()));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        addPosts(15);
        final MainActivity main = openTrending();
        final RecyclerView grid = grid(main);
        // Only the first page of 20 of the 25 posts is loaded at first.
        assertEquals(20, posts(grid));

        // Reaching the last item should fetch the second page, bringing in the other 5 posts.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        TestApp.idleUntil("the second page", () -> posts(grid) == 25);
    }

    @Test
    public void aPostOpensInAPagerThatPagesOnAndLoadsMore() throws Exception {
        addPosts(15);
        final MainActivity main = openTrending();
        // Tapping the second cell should open the pager at position 1.
        grid(main).getChildAt(1).findViewById(R.id.staggered_item_photo).performClick();

        final Activity pager = TestApp.openNext(main, TrendingPostActivity.class);
        final ViewPager posts = (ViewPager) pager.findViewById(R.id.post_view_pager);
        TestApp.idleUntil("the posts", () -> posts.getAdapter().getCount() == 20);
        assertEquals(1, posts.getCurrentItem());
        assertEquals("p-street-1", shown(posts, 1));
        assertEquals("p-rock-1", shown(posts, 2));

        // Jumping without animation to position 16, near the end of the 20 loaded, should load the
        // next page into the pager.
        posts.setCurrentItem(16, false);
        TestApp.idleUntil("the next page in the pager", () -> posts.getAdapter().getCount() == 25);
    }

    private static String shown(ViewPager posts, int position) {
        // The id of the post the adapter holds at that position.
        return ((NewPostsViewPagerAdapter) posts.getAdapter()).getItem(position).id();
    }

    @Test
    public void choosingInterestsNarrowsTrending() throws Exception {
        final MainActivity main = openTrending();
        shadowOf(main).clickMenuItem(R.id.trending_menu_filters);
        final Activity categories = TestApp.openNext(main, FilterCategoriesActivity.class);
        final ListView categoryList = (ListView) categories.findViewById(R.id.filter_categories_list);
        // Three category rows; row 0's description is kept to watch its counter after the filter
        // screen closes.
        TestApp.idleUntil("the categories", () -> categoryList.getChildCount() == 3);
        final TextView music = (TextView) categoryList.getChildAt(0).findViewById(R.id.filter_categories_item_description);
        assertEquals("All interests", music.getText().toString());

        // Clicks row 0 with its view, position and id, as a tap on the list would.
        categoryList.performItemClick(categoryList.getChildAt(0), 0, categoryList.getItemIdAtPosition(0));
        final Intent musicIntent = TestApp.next(categories, FilterInterestsActivity.class);
        // The interests screen is built from the intent the categories screen started.
        final Activity interests = Robolectric.buildActivity(FilterInterestsActivity.class, musicIntent).setup().get();
        final ListView interestList = (ListView) interests.findViewById(R.id.filter_interests_list);
        TestApp.idleUntil("the music interests", () -> interestList.getChildCount() == 2);
        // With no choice made yet every interest counts as chosen; Anna drops Pop.
        final CheckBox pop = (CheckBox) interestList.getChildAt(1).findViewById(R.id.filter_interests_item_checkbox);
        assertEquals("Pop", pop.getText().toString());
        assertTrue(pop.isChecked());
        pop.performClick();
        // Gives the unchecking time to be processed before the screen is left.
        TestApp.idleFor(200);
        interests.onBackPressed();

        // The same description view from the categories list now reports the new selection.
        TestApp.idleUntil("the category counter", () -> "1 interest selected".equals(music.getText().toString()));
        final JsonArray chosen = TestApp.apiAs("anna@example.com", "GET", "v2/user")
                .getAsJsonObject("user").getAsJsonObject("interest").getAsJsonArray("interest_ids");
        // The server keeps the four remaining interest ids and none of Pop's.
        assertEquals(4, chosen.size());
        assertFalse(chosen.toString().contains("int-pop"));

        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.new_trending_fragment_swipe_refresh_layout);
        // After the refresh the grid drops from 10 posts to 8.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // Pop Star's two posts are gone; Indie Nights stays through its rock interest.
        TestApp.idleUntil("trending without pop", () -> posts(grid(main)) == 8);
    }

    @Test
    public void whileTheServerIsDownATapOnTheErrorViewTriesAgainOnce() throws Exception {
        // The server is down while a guest opens Trending (it starts again, from its seed, at the end).
        TestApp.server().stop();
        try {
            final Activity launcher = TestApp.launch();
            // Skips sign-in to continue as a guest.
            launcher.findViewById(R.id.login_options_skip_button).performClick();
            final MainActivity main = TestApp.openNext(launcher, MainActivity.class);
            final ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_tab_layout)).getChildAt(0);
            tabs.getChildAt(0).performClick();
            final View error = main.findViewById(R.id.new_trending_fragment_error_view_group).findViewById(R.id.error_view);
            TestApp.idleUntil("the error view", error::isShown);

            // Each failed try shows its error message again; the app tries once more by itself after a second.
            final AtomicInteger tries = new AtomicInteger();
            ((TextView) error.findViewById(R.id.api_loader_error_text)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change to the error text counts as one failed try.
                    tries.incrementAndGet();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // The first counted change is the app's own retry after the error first shows.
            TestApp.idleUntil("the app's own next try", () -> tries.get() == 1);
            error.performClick();
            // Within 700 ms the tap must bring exactly one more failed try and no further
            // automatic one.
            TestApp.idleFor(700);
            assertEquals(2, tries.get());
        } finally {
            // Runs even when an assertion fails, so later tests and the reset find a running
            // server.
            TestApp.server().start();
        }
    }
}
