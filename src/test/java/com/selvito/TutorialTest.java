/*
 * Robolectric tests that sign in through TestApp, drive the post, profile and stream screens, and
 * check which tutorial activity each screen starts on its first and second visit. Each test gets
 * the screen's intent, builds the activity from it with Robolectric, and reads what that activity
 * started from its shadow. gotIt then builds the started tutorial and confirms that its button
 * closes it. The server is reset before each test, so each test starts from the same state.
 */
package com.selvito;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selvito.presenter.home.newtrending.TrendingPostActivity;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.newstream.popup.FansTutorialActivity;
import com.selvito.presenter.newstream.tutorial.NewPostTutorialActivity;
import com.selvito.presenter.newstream.tutorial.NewStreamTutorialActivity;
import com.selvito.presenter.profile.ProfileActivity;
import com.selvito.presenter.profile.tutorial.UserLoveTutorialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-time tutorials show once each and "got it" closes them. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /** Others' tests may have changed the server. */
    @Before
    public void reset() throws Exception {
        TestApp.resetServer();
    }

    /** Builds the tutorial the screen started and taps its "got it". */
    private static void gotIt(Intent tutorial, Class<? extends Activity> type, int button) {
        // The started intent must name exactly the expected class, so a different tutorial, or
        // some other screen started first, fails here.
        assertEquals(type.getName(), tutorial.getComponent().getClassName());
        // setup() runs the lifecycle through resume, so the layout and the button's click listener
        // exist before the click.
        final Activity activity = Robolectric.buildActivity(type, tutorial).setup().get();
        activity.findViewById(button).performClick();
        // A finishing activity shows that the button closed the tutorial rather than only hiding a
        // view.
        assertTrue(activity.isFinishing());
    }

    /**
     * Taps the first trending photo, builds the post screen and waits until its pager has at least
     * one page. It then idles a further 200 ms, so anything the screen starts after loading is
     * already recorded when the caller reads getNextStartedActivity(). Each call builds a new post
     * activity, so each has its own started-activity queue.
     */
    private static Activity openPost(MainActivity main) throws Exception {
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.new_trending_fragment_recycle_view);
        grid.getChildAt(0).findViewById(R.id.staggered_item_photo).performClick();
        final Activity post = TestApp.openNext(main, TrendingPostActivity.class);
        final ViewPager pager = (ViewPager) post.findViewById(R.id.post_view_pager);
        TestApp.idleUntil("the post", () -> pager.getAdapter().getCount() > 0);
        TestApp.idleFor(200);
        return post;
    }

    @Test
    public void theNewPostTutorialShowsOnTheFirstPostOnly() throws Exception {
        final MainActivity main = TestApp.signedInMain("anna@example.com");
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.home_tab_layout)).getChildAt(0)).getChildAt(0).performClick();
        // The grid fills asynchronously, and openPost reads getChildAt(0), so at least one item
        // must be laid out first.
        TestApp.idleUntil("the trending posts",
                () -> ((RecyclerView) main.findViewById(R.id.new_trending_fragment_recycle_view)).getChildCount() > 0);

        // The first post screen's first started activity must be the new-post tutorial. The second
        // post screen must start nothing.
        gotIt(shadowOf(openPost(main)).getNextStartedActivity(), NewPostTutorialActivity.class, R.id.post_item_tutorial_got_it);
        assertNull(shadowOf(openPost(main)).getNextStartedActivity());
    }

    @Test
    public void theUserLoveTutorialShowsOnTheFirstProfileOnly() throws Exception {
        final MainActivity main = TestApp.signedInMain("anna@example.com");
        main.findViewById(R.id.navigation_drawer_user_button).performClick();
        // The intent is kept instead of a built activity, so the same profile can be built twice
        // to act as a first and a second visit.
        final Intent profile = TestApp.next(main, ProfileActivity.class);

        final Activity first = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        gotIt(TestApp.next(first, UserLoveTutorialActivity.class), UserLoveTutorialActivity.class,
                R.id.user_love_tutorial_got_it_button);
        final Activity second = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        // The second profile gets time to start the tutorial, so a null below means it was not
        // started, not just started late.
        TestApp.idleFor(1000);
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void theStreamTutorialShowsOnTheFirstStreamOnlyAndTheFansHelpOnEveryTap() throws Exception {
        final MainActivity main = TestApp.signedInMain("anna@example.com");
        final RecyclerView favourites = (RecyclerView) main.findViewById(R.id.favorites_recycle_view);
        TestApp.idleUntil("the favourite streams' posts", () -> favourites.getChildCount() > 0);
        favourites.getChildAt(0).findViewById(R.id.staggered_item_title).performClick();
        final Intent stream = TestApp.next(main, NewStreamActivity.class);

        final Activity first = Robolectric.buildActivity(NewStreamActivity.class, stream).setup().get();
        gotIt(TestApp.next(first, NewStreamTutorialActivity.class), NewStreamTutorialActivity.class,
                R.id.new_stream_tutorial_got_it);
        final Activity second = Robolectric.buildActivity(NewStreamActivity.class, stream).setup().get();
        TestApp.idleFor(1000);
        assertNull(shadowOf(second).getNextStartedActivity());

        ((ViewPager) second.findViewById(R.id.new_stream_view_pager)).setCurrentItem(1, false);
        // Page 1 of the stream pager holds the fans list, and its header appears only after that
        // page has loaded, so topFans is polled until it finds one.
        TestApp.idleUntil("the top fans", () -> topFans(second) != null);
        topFans(second).performClick();
        // The help opens on this second visit too, unlike the once-only stream tutorial above.
        gotIt(TestApp.next(second, FansTutorialActivity.class), FansTutorialActivity.class, R.id.fans_tutorial_got_it_button);
    }

    /**
     * ViewPager keeps neighbouring pages as children, so every attached page is searched.
     * isShown() skips a header that is attached but not visible. Returns null until the header is
     * found.
     */
    private static View topFans(Activity stream) {
        final ViewPager pages = (ViewPager) stream.findViewById(R.id.new_stream_view_pager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            final View header = pages.getChildAt(i).findViewById(R.id.fans_adapter_item_header_text_view);
            if (header != null && header.isShown()) {
                return header;
            }
        }
        return null;
    }
}
