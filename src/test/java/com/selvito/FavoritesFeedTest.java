/*
 * Signs in and waits for the home screen's favourites grid. It taps the second item's photo,
 * catches the intent started for a result and builds the post screen from it. It then swipes the
 * pager, presses back, checks the returned guid and hands the result back to the main screen. The
 * server is reset first, because the grid's count and order depend on its data.
 */
package com.selvito;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvito.presenter.home.favorites.post.PostActivity;
import com.selvito.presenter.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The posts of the favourite streams (the home screen's first tab) and their pager. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesFeedTest {

    /** Others' tests may have changed the server. */
    @Before
    public void reset() throws Exception {
        TestApp.resetServer();
    }

    @Test
    public void aFavouritePostOpensInAPagerThatSwipesOnAndReportsWhereItStopped() throws Exception {
        final MainActivity main = TestApp.signedInMain("anna@example.com");
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.favorites_recycle_view);
        // Newest first; Indie Nights is not one of Anna's favourites.
        TestApp.idleUntil("the favourite streams' posts", () -> grid.getAdapter().getItemCount() == 9);
        // Child 1 is the second cell, which is tapped next, so the pager is later expected to open
        // at position 1.
        assertEquals("The Rock Band", ((TextView) grid.getChildAt(1).findViewById(R.id.staggered_item_title)).getText().toString());

        grid.getChildAt(1).findViewById(R.id.staggered_item_photo).performClick();
        TestApp.idleUntil("the post screen", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        final ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PostActivity.class.getName(), started.intent.getComponent().getClassName());
        // Robolectric records the started intent without launching it, so the post screen is built
        // from the recorded intent.
        final Activity post = Robolectric.buildActivity(PostActivity.class, started.intent).setup().get();
        final ViewPager pager = (ViewPager) post.findViewById(R.id.post_view_pager);
        // The pager must hold the same nine posts as the grid and open at the tapped index.
        TestApp.idleUntil("the post", () -> pager.getAdapter().getCount() == 9 && pager.getCurrentItem() == 1);

        pager.setCurrentItem(2, false);
        // Gives the page change time to be reported before back is pressed.
        TestApp.idleFor(200);
        post.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        final Intent result = shadowOf(post).getResultIntent();
        // The guid belongs to page 2, so the result reflects the page shown when back was pressed,
        // not the page that was tapped.
        assertEquals("p-pop-1", result.getStringExtra("current_guid"));
        // Hands the result back to the main screen; nothing is asserted afterwards, so the test
        // only requires that handling it does not throw.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
    }
}
