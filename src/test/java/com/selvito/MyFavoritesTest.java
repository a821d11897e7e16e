/*
 * Registers a new account that posts in a stream the signed-in user has favourited. It then opens
 * the favourites section and checks the first four grid rows sorted by name in both directions,
 * with the new-post counter appended to the matching title. Whether or not the checks pass, the
 * finally block deletes the poster's newest post, so the added post does not stay on the server.
 */
package com.selvito;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvito.presenter.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** My favourite streams, sorted, with the number of new posts since I last looked. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoritesTest {

    /** Rows of the grid: title, plus the counter when it shows. */
    private static List<String> rows(RecyclerView grid) {
        // Each entry is the title, followed by a space and the counter only when the counter is
        // VISIBLE. For example, "Indie Nights" with counter "1" gives "Indie Nights 1". Only
        // laid-out children are read, so there can be fewer entries than the adapter holds.
        final List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            final View row = grid.getChildAt(i);
            final TextView counter = (TextView) row.findViewById(R.id.staggered_item_top_counter);
            rows.add(((TextView) row.findViewById(R.id.staggered_item_title)).getText()
                    + (counter.getVisibility() == View.VISIBLE ? " " + counter.getText() : ""));
        }
        return rows;
    }

    @Test
    public void myFavouritesShowNewPostCountersAndSortByName() throws Exception {
        // Someone else posts in Indie Nights, which Ben has starred.
        final String poster = TestApp.register("indie.fan@example.com");
        // The post is made with the value returned for the new account as the third argument,
        // which makes it a post by someone other than the signed-in user.
        TestApp.api("POST", "v2/streams/st-indie/posts?asset_url=http://stage-s3.service.example/media/post3.png&body=Encore", poster, null);
        try {
            final MainActivity main = TestApp.signedInMain("ben@example.com");
            main.findViewById(R.id.navigation_drawer_favorites_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            final RecyclerView grid = (RecyclerView) main.findViewById(R.id.my_favorites_recycle_view);
            // At least four rows must exist before subList is taken, and the comparison is on the
            // list's text form.
            TestApp.idleUntil("my favourites from A to Z", () -> rows(grid).size() >= 4
                    && rows(grid).subList(0, 4).toString().equals("[Ace Tennis, FC United, Indie Nights 1, Pop Star]"));

            // Switches the sort to name descending; the counter stays attached to Indie Nights
            // after the re-sort.
            shadowOf(main).clickMenuItem(R.id.my_favorites_sort_order_by_name_desc);
            TestApp.idleUntil("from Z to A", () -> rows(grid).size() >= 4
                    && rows(grid).subList(0, 4).toString().equals("[The Rock Band, Pop Star, Indie Nights 1, FC United]"));
        } finally {
            // The poster has made a single post, so the first entry of its post list is the one to
            // delete.
            final String post = TestApp.api("GET", "v2/user/posts", poster, null).getAsJsonArray("posts").get(0)
                    .getAsJsonObject().get("guid").getAsString();
            TestApp.api("DELETE", "v2/posts/" + post, poster, null);
        }
    }
}
