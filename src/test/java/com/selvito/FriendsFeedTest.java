/*
 * Each test first shapes the seeded server with TestApp.apiAs calls made as another account. It
 * then signs in, switches the home pager to the friends tab and acts on the first activity row.
 * The effect is confirmed through the API rather than on screen. The server is reset before and
 * after each test, because these calls add and remove follows and favourites.
 */
package com.selvito;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.newstream.NewStreamActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The friends' activity feed (the home screen's third tab) and acting on its rows. */
@RunWith(RobolectricTestRunner.class)
public class FriendsFeedTest {

    /** Others' tests may have changed the server, and these change it. */
    @Before
    @After
    public void reset() throws Exception {
        TestApp.resetServer();
    }

    /**
     * Index 2 of the home pager is the third tab. The wait asks for more than one child, because
     * the first card is not an activity.
     */
    private static RecyclerView openFeed(MainActivity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.home_view_pager)).setCurrentItem(2);
        final RecyclerView feed = (RecyclerView) main.findViewById(R.id.friends_recycle_view);
        // The first card offers to connect or invite; the activities follow it.
        TestApp.idleUntil("the activities", () -> feed.getChildCount() > 1);
        return feed;
    }

    @Test
    public void aNewFollowerCanBeFollowedBack() throws Exception {
        // Both deletes clear any follow in either direction, so the post below makes a fresh
        // new-follower activity that becomes the feed's first row.
        TestApp.apiAs("anna@example.com", "DELETE", "v2/user/friends/u-ben");
        TestApp.apiAs("ben@example.com", "DELETE", "v2/user/friends/u-anna");
        TestApp.apiAs("ben@example.com", "POST", "v2/user/friends?user_id=u-anna");
        final RecyclerView feed = openFeed(TestApp.signedInMain("anna@example.com"));

        feed.getChildAt(1).findViewById(R.id.staggered_item_top_follow).performClick();

        // The API is polled until the user record reports following as true; the row's own state
        // is not checked.
        TestApp.idleUntil("Anna following Ben", () -> TestApp.apiAs("anna@example.com", "GET", "v2/users/u-ben")
                .getAsJsonObject("user").get("following").getAsBoolean());
    }

    @Test
    public void aStarredStreamCanBeStarredAndOpened() throws Exception {
        // Removing and then adding the favourite produces a fresh star activity, whatever the seed
        // held.
        TestApp.apiAs("ben@example.com", "DELETE", "v2/user/favorites/st-indie");
        TestApp.apiAs("ben@example.com", "POST", "v2/user/favorites?id=st-indie");
        final MainActivity main = TestApp.signedInMain("anna@example.com");
        final RecyclerView feed = openFeed(main);
        final View row = feed.getChildAt(1);

        row.findViewById(R.id.staggered_item_top_action_star).performClick();
        // Matches on the raw JSON text, so any occurrence of the stream id counts.
        TestApp.idleUntil("Indie Nights among Anna's favourites", () -> favourites().toString().contains("st-indie"));

        row.findViewById(R.id.staggered_item_photo).performClick();
        // The photo tap must start the stream screen with the stream id as the stream_id extra.
        assertEquals("st-indie", TestApp.next(main, NewStreamActivity.class).getStringExtra("stream_id"));
    }

    private static JsonObject favourites() throws Exception {
        return TestApp.apiAs("anna@example.com", "GET", "v2/user/favorites");
    }
}
