/*
 * Tests a stream's screen against the stub server. It covers the header and three tabs, the
 * official grid's ad, paging and pull-to-refresh, the hourly stream love, the favourite star, the
 * three-step post love and a manager's delete of a fan picture. The helpers at the end read state
 * back through TestApp.apiAs, so tests check both the screen and the server. Tests that upload
 * posts or change counts rely on the after method restoring the seed.
 */
package com.selvito;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.post.option.OptionActivity;
import com.selvito.view.checkable.CheckableImageButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.selvito.StreamScreens.find;
import static com.selvito.StreamScreens.openStream;
import static com.selvito.StreamScreens.pull;
import static com.selvito.StreamScreens.row;
import static com.selvito.StreamScreens.tab;
import static com.selvito.StreamScreens.texts;
import static com.selvito.StreamScreens.uploadPost;
import static com.selvito.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A stream's screen, loving and starring the stream, loving its posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StreamTest {

    @After
    public void backToTheSeed() throws Exception {
        // Restores the seed after each test so counts such as the stream's 42 loves hold for the
        // next one.
        TestApp.resetServer();
    }

    @Test
    public void aStreamShowsItsHeaderAndItsOfficialFansAndChatTabs() throws Exception {
        TestApp.signIn("anna@example.com", "secret1");

        final NewStreamActivity stream = openStream("The Rock Band");

        // 42 is the seeded love count; one love in the test below makes it 43.
        assertEquals("42", text(stream, R.id.fragment_new_stream_love_counter));
        assertEquals(Arrays.asList("Official", "Fans", "Chat"), texts(stream.findViewById(R.id.fragment_new_stream_sliding_tab_layout),
                R.id.fragment_new_stream_tab_item_text));
        final RecyclerView official = tab(stream, 0);
        // The seed holds two official posts in this stream; texts counts only the shown ones.
        TestApp.idleUntil("the official posts", () -> texts(official, R.id.staggered_item_post_body).size() == 2);
        assertTrue(texts(official, R.id.staggered_item_post_body).get(0).endsWith("Tour starts tonight"));
        final RecyclerView fans = tab(stream, 1);
        TestApp.idleUntil("the fans' pictures", () -> texts(fans, R.id.post_fan_name).contains("Anna"));
        assertTrue(texts(fans, R.id.staggered_item_post_body).get(0).endsWith("Best concert ever"));
        assertEquals(Arrays.asList("Top fans", "Latest fan pics"), texts(fans, R.id.fans_adapter_item_header_text_view));
        tab(stream, 2);
        // The chat tab's views load asynchronously, so the empty view and the button are each
        // polled.
        TestApp.idleUntil("the empty chat", () -> stream.findViewById(R.id.fragment_new_stream_chat_tab_empty_view).isShown());
        TestApp.idleUntil("the chat button", () -> stream.findViewById(R.id.fragment_new_stream_chat_button).isShown());
    }

    @Test
    public void theOfficialGridShowsAnAdAfterNinePostsLoadsMoreAndRefreshes() throws Exception {
        // Registers the account as a manager of st-fcunited on the stub server before it uploads
        // official posts there.
        TestApp.server().addManager("anna@example.com", "st-fcunited");
        final String anna = TestApp.token("anna@example.com", "secret1");
        // 21 uploads overflow the 20-post first page, so at least one upload and the seeded "Match
        // day" post come only with later pages.
        for (int i = 1; i <= 21; i++) {
            uploadPost(anna, "st-fcunited", "Match report " + i, true);
        }
        TestApp.signIn("ben@example.com", "secret1");
        final NewStreamActivity stream = openStream("FC United");
        final RecyclerView official = tab(stream, 0);
        // More than 20 items means the 20 posts of the first page plus the ad slot.
        TestApp.idleUntil("the first page", () -> official.getAdapter().getItemCount() > 20);

        final View ad = row(official, R.id.staggered_item_title, "Test ad");
        // getChildAdapterPosition takes an item view, so it gets the title's parent; the ad sits
        // at adapter position 10.
        assertEquals(10, official.getChildAdapterPosition((View) ad.getParent()));
        // find sees only laid-out views, so the older post is absent until the grid scrolls on and
        // loads the next page.
        assertNull(find(official, R.id.staggered_item_post_body, "Match day"));
        assertNotNull("the next page, older posts", row(official, R.id.staggered_item_post_body, "Match day"));

        uploadPost(anna, "st-fcunited", "Final whistle", true);
        // SwipeRefreshLayout starts a pull only when its child can't scroll further up, so the
        // grid goes back to the top first.
        official.scrollToPosition(0);
        pull(stream);
        TestApp.idleUntil("the new post on top", () -> find(official, R.id.staggered_item_post_body, "Final whistle") != null);
    }

    @Test
    public void aStreamIsLovedOnceAnHour() throws Exception {
        TestApp.signIn("anna@example.com", "secret1");
        final NewStreamActivity stream = openStream("The Rock Band");
        final View love = stream.findViewById(R.id.fragment_new_stream_love_button);

        love.performClick();

        // Polls the server until the single love is recorded as 43.
        TestApp.idleUntil("the love sent", () -> streamLove() == 43);
        TestApp.idleUntil("the heart hidden", () -> love.getVisibility() == View.INVISIBLE);
        assertEquals("43", text(stream, R.id.fragment_new_stream_love_counter));
        // A second tap within the hour must change nothing: after a simulated second, both the
        // server and the label still read 43.
        love.performClick();
        TestApp.idleFor(1000);
        assertEquals(43, streamLove());
        assertEquals("43", text(stream, R.id.fragment_new_stream_love_counter));
    }

    @Test
    public void theStarAddsAndRemovesTheFavourite() throws Exception {
        TestApp.signIn("anna@example.com", "secret1");
        final NewStreamActivity stream = openStream("The Rock Band");
        final CheckableImageButton star = (CheckableImageButton) stream.findViewById(R.id.fragment_new_stream_star_view);
        // The star starts checked because the stream is already the account's favourite in the
        // seed; enabled means no request is pending.
        TestApp.idleUntil("the star", () -> star.isChecked() && star.isEnabled());

        star.performClick();

        TestApp.idleUntil("the favourite removed", () -> !isFavourite("st-rockband"));
        // The star is enabled again only after the removal request finishes, which the next tap
        // relies on.
        TestApp.idleUntil("the star off", () -> !star.isChecked() && star.isEnabled());
        star.performClick();
        TestApp.idleUntil("the favourite added", () -> isFavourite("st-rockband"));
        TestApp.idleUntil("the star on", star::isChecked);
    }

    @Test
    public void aPostIsLovedInThreeSteps() throws Exception {
        TestApp.signIn("ben@example.com", "secret1");
        final NewStreamActivity stream = openStream("The Rock Band");
        final RecyclerView official = tab(stream, 0);
        TestApp.idleUntil("the official posts", () -> texts(official, R.id.staggered_item_post_love_text).size() == 2);

        // Two taps step the first post's shown count to 13, then to 14.
        for (String loves : new String[]{"13", "14"}) {
            // Child 1 holds the first post's love text (entry 0 of texts), so child 0 has none.
            official.getChildAt(1).findViewById(R.id.staggered_item_post_love).performClick();
            TestApp.idleUntil("the heart's next step", () -> loves.equals(texts(official, R.id.staggered_item_post_love_text).get(0)));
        }
        TestApp.idleUntil("two loves sent", () -> postLove("p-rock-1") == 14);
        // A third tap past the two steps must be ignored: after a second, both the server and the
        // label stay at 14.
        official.getChildAt(1).findViewById(R.id.staggered_item_post_love).performClick();
        TestApp.idleFor(1000);

        assertEquals(14, postLove("p-rock-1"));
        assertEquals("14", texts(official, R.id.staggered_item_post_love_text).get(0));
    }

    @Test
    public void theManagerCannotDeleteAFansPictureAndItStaysInTheFansTab() throws Exception {
        // Another account uploads the fan picture, so the signed-in manager is not its owner.
        uploadPost(TestApp.token("ben@example.com", "secret1"), "st-rockband", "Encore!", false);
        TestApp.signIn("anna@example.com", "secret1");
        final NewStreamActivity stream = openStream("The Rock Band");
        final RecyclerView fans = tab(stream, 1);
        // findContainingItemView climbs from the body text to the item root, where the post's more
        // button is.
        fans.findContainingItemView(row(fans, R.id.staggered_item_post_body, "Encore!")).findViewById(R.id.staggered_item_post_more).performClick();
        PostTest.choose("Options");
        final OptionActivity option = TestApp.openNext(stream, OptionActivity.class);

        // After the delete tap and a simulated second, the post must still be on the server and in
        // the fans tab.
        option.findViewById(R.id.option_delete_button).performClick();
        TestApp.idleFor(1000);

        assertTrue(TestApp.apiAs("ben@example.com", "GET", "v2/user/posts").toString().contains("Encore!"));
        assertNotNull(find(fans, R.id.staggered_item_post_body, "Encore!"));
    }

    /**
     * Reads the stream's love count from the server, not from the screen.
     */
    private static long streamLove() throws Exception {
        return TestApp.apiAs("anna@example.com", "GET", "v2/streams/st-rockband")
                .getAsJsonObject("stream").get("love").getAsLong();
    }

    private static long postLove(String post) throws Exception {
        return TestApp.apiAs("ben@example.com", "GET", "v2/posts/" + post)
                .getAsJsonObject("post").get("love").getAsLong();
    }

    private static boolean isFavourite(String stream) throws Exception {
        // This is a substring check on the user's JSON, so the id pair counts wherever it appears
        // in the document.
        return TestApp.apiAs("anna@example.com", "GET", "v2/user").toString()
                .contains("\"stream_id\":\"" + stream + "\"");
    }
}
