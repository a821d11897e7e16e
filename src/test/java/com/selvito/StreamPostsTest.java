/*
 * Exercises the post pagers reached from a stream: the official and latest-fan pagers, the
 * most-loved grid with its pager, and the stream's links page. Tests upload extra posts through
 * StreamScreens.uploadPost before signing in, then navigate with openStream and tab. They wait
 * with TestApp.idleUntil, or with untilDrawn when a pager must scroll. The pager checks in swipeTo
 * and shows compare each child's left edge with the pager's scroll offset instead of trusting
 * getCurrentItem. The after method resets the server so uploads don't reach other tests.
 */
package com.selvito;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.selvito.presenter.newstream.LatestFanPostActivity;
import com.selvito.presenter.newstream.MostLovedFanPostActivity;
import com.selvito.presenter.newstream.NewMostLovedActivity;
import com.selvito.presenter.newstream.NewPostActivity;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.newstream.NewStreamAtActivity;
import com.selvito.presenter.newstream.OfficialFanPostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.selvito.StreamScreens.find;
import static com.selvito.StreamScreens.openStream;
import static com.selvito.StreamScreens.row;
import static com.selvito.StreamScreens.tab;
import static com.selvito.StreamScreens.texts;
import static com.selvito.StreamScreens.untilDrawn;
import static com.selvito.StreamScreens.uploadPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paging through a stream's posts, all most-loved fan pictures, the stream's links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StreamPostsTest {

    @After
    public void backToTheSeed() throws Exception {
        // Uploads change the server, so each test ends by restoring the seed data.
        TestApp.resetServer();
    }

    @Test
    public void officialPostsPageOnIntoTheNextPageOfTheStream() throws Exception {
        // The uploading account gets its own token, apart from the account that signs in on the
        // device.
        final String anna = TestApp.token("anna@example.com", "secret1");
        // Twenty uploads exactly fill the pager's first page of 20, so the stream's older official
        // posts arrive only with the next page.
        for (int i = 1; i <= 20; i++) {
            uploadPost(anna, "st-rockband", "Setlist " + i, true);
        }
        TestApp.signIn("ben@example.com", "secret1");
        final NewStreamActivity stream = openStream("The Rock Band");
        final RecyclerView official = tab(stream, 0);
        // The newest upload is on top; find matches by suffix, so "Setlist 20" does not also match
        // "Setlist 2".
        TestApp.idleUntil("the official posts", () -> find(official, R.id.staggered_item_post_body, "Setlist 20") != null);

        find(official, R.id.staggered_item_post_body, "Setlist 20").performClick();

        final OfficialFanPostActivity posts = TestApp.openNext(stream, OfficialFanPostActivity.class);
        final ViewPager pager = pager(posts);
        // untilDrawn draws the screen while waiting, because the pager only settles on a page when
        // it is drawn.
        untilDrawn(posts, "the first page", () -> pager.getAdapter().getCount() == 20 && shows(pager, "Setlist 20"));
        // Stepping through every page reaches the last one, which makes the pager fetch the
        // stream's next page.
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            swipeTo(posts, pager, i);
        }
        // 22 pages means the 20 uploads plus the two older official posts from the seed.
        untilDrawn(posts, "the stream's older posts", () -> pager.getAdapter().getCount() == 22);
        // Page 21 is the last and oldest, the seeded "Backstage" post.
        swipeTo(posts, pager, 21);
        assertTrue(shows(pager, "Backstage"));
    }

    @Test
    public void theLatestFanPictureOpensInThePagerOfFanPictures() throws Exception {
        TestApp.signIn("ben@example.com", "secret1");
        final NewStreamActivity stream = openStream("The Rock Band");
        final RecyclerView fans = tab(stream, 1);

        // row keeps scrolling the grid until the seeded fan picture has loaded and is laid out.
        row(fans, R.id.staggered_item_post_body, "Best concert ever").performClick();

        final LatestFanPostActivity posts = TestApp.openNext(stream, LatestFanPostActivity.class);
        untilDrawn(posts, "the fan's picture", () -> shows(pager(posts), "Best concert ever"));
        // texts keeps only shown views in layout order, so entry 0 is the date label of the first
        // laid-out page.
        assertTrue(texts(pager(posts), R.id.post_date_label).get(0).startsWith("Fan pic, "));
    }

    @Test
    public void viewAllShowsEveryMostLovedFanPictureAndPagesThroughThem() throws Exception {
        final String ben = TestApp.token("ben@example.com", "secret1");
        // Eight fan uploads plus the seeded fan pictures give the grid at least nine entries.
        for (int i = 1; i <= 8; i++) {
            uploadPost(ben, "st-rockband", "Fan pic " + i, false);
        }
        TestApp.signIn("ben@example.com", "secret1");
        final NewStreamActivity stream = openStream("The Rock Band");
        final RecyclerView fans = tab(stream, 1);
        TestApp.idleUntil("the most loved", () -> find(fans, R.id.fans_adapter_item_header_text_view, "Most loved fan pics") != null);

        // This is the "view all" control of the most-loved header that the wait above found.
        fans.findViewById(R.id.fans_adapter_item_fan_most_loved_fan_pics_header_view_all7).performClick();

        final NewMostLovedActivity mostLoved = TestApp.openNext(stream, NewMostLovedActivity.class);
        final RecyclerView grid = (RecyclerView) mostLoved.findViewById(R.id.fragment_most_loved_recycler_view);
        // The check is at least nine, not exactly nine, since the count also depends on seeded fan
        // pictures.
        TestApp.idleUntil("all nine", () -> grid.getAdapter().getItemCount() >= 9);
        row(grid, R.id.staggered_item_post_body, "Fan pic 5").performClick();
        final MostLovedFanPostActivity posts = TestApp.openNext(mostLoved, MostLovedFanPostActivity.class);
        final ViewPager pager = pager(posts);
        untilDrawn(posts, "the picture", () -> shows(pager, "Fan pic 5"));
        // One page forward from "Fan pic 5" shows "Fan pic 4", so the most-loved pager runs from
        // newer uploads to older ones.
        swipeTo(posts, pager, pager.getCurrentItem() + 1);
        assertTrue(shows(pager, "Fan pic 4"));
    }

    @Test
    public void theAtPageListsTheStreamsLinksAndOpensThem() throws Exception {
        TestApp.signIn("ben@example.com", "secret1");
        final NewStreamActivity stream = openStream("The Rock Band");

        stream.findViewById(R.id.fragment_new_stream_ad_button).performClick();

        final NewStreamAtActivity at = TestApp.openNext(stream, NewStreamAtActivity.class);
        final ListView links = (ListView) at.findViewById(R.id.stream_at_list);
        // The page loads asynchronously; two item rows mean both links have arrived.
        TestApp.idleUntil("the links", () -> texts(links, R.id.stream_at_item_text).size() == 2);
        assertEquals("Follow the band", texts(links, R.id.stream_at_group_text).get(0));
        assertEquals("The Rock Band", TestApp.text(at, R.id.stream_title));
        final View link = find(links, R.id.stream_at_item_text, "rockband.example");
        // performItemClick needs the row's adapter position and item id to reach the list's
        // item-click listener the way a real tap does.
        final int position = links.getPositionForView(link);
        links.performItemClick(link, position, links.getItemIdAtPosition(position));
        // The shadow records the started intent instead of launching it, so the link is checked as
        // an ACTION_VIEW intent with its URL.
        final Intent opened = shadowOf(at).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/rockband", opened.getDataString());
    }

    /** Flips the pager to the page, as a swipe ends: the pager settles there as the screen is drawn. */
    private static void swipeTo(NewPostActivity activity, ViewPager pager, int page) throws Exception {
        // Once the pager has been laid out, setCurrentItem scrolls smoothly, and the scroll only
        // advances while the screen is drawn.
        pager.setCurrentItem(page);
        // Settled means the scroll offset is page times width: page 3 of a 720-pixel pager sits at
        // scrollX 2160.
        untilDrawn(activity, "page " + page, () -> pager.getScrollX() == page * pager.getWidth());
    }

    private static ViewPager pager(NewPostActivity activity) {
        // This pager id is looked up in each post activity that the tests open.
        return (ViewPager) activity.findViewById(R.id.post_view_pager);
    }

    /** True when the pager's current page shows the post with this text. */
    private static boolean shows(ViewPager pager, String body) {
        // Only attached children are checked; the page on screen is the one whose left edge equals
        // the scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            final View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                final List<String> bodies = texts(page, R.id.post_body);
                // The match is exact after trimming, unlike find's suffix match, and a page with
                // no shown body counts as not showing the post.
                return !bodies.isEmpty() && bodies.get(0).trim().equals(body);
            }
        }
        // No child at the offset means the pager is mid-scroll or the page has not been created
        // yet.
        return false;
    }
}
