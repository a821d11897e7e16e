/*
 * Drives the notifications screen end to end against the test server. A love made through the API
 * by a second user creates one notification for the post owner, who then opens the drawer's
 * notifications page. The test checks the item's two texts, the view intent its tap starts and
 * that the clear menu empties the adapter. Resetting the server both before and after keeps
 * earlier classes' changes out and this love from reaching later tests.
 */
package com.selvito;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.post.PostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The in-app notifications: the list, opening one, clearing them all. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** Others' tests may have changed the server, and these change it. */
    @Before
    @After
    public void reset() throws Exception {
        TestApp.resetServer();
    }

    @Test
    public void aNotificationOpensItsPostAndClearEmptiesTheList() throws Exception {
        // The love is sent before the owner's app starts, so the notification already exists when
        // the list first loads and exactly one row is expected.
        TestApp.apiAs("ben@example.com", "POST", "v2/posts/p-rock-fan-1/love");
        final MainActivity main = TestApp.signedInMain("anna@example.com");
        main.findViewById(R.id.navigation_drawer_notifications_button).performClick();
        // Both checks are needed: the recycler view exists only after the drawer switches pages,
        // and its rows appear only once the server's list arrives.
        TestApp.idleUntil("the notification", () -> main.findViewById(R.id.notifications_recycle_view) != null
                && ((RecyclerView) main.findViewById(R.id.notifications_recycle_view)).getChildCount() == 1);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.notifications_recycle_view);
        final View item = list.getChildAt(0);
        assertEquals("Ben loves your post", ((TextView) item.findViewById(R.id.notifications_item_body)).getText().toString());
        assertEquals("Best concert ever", ((TextView) item.findViewById(R.id.notifications_item_detail)).getText().toString());

        item.performClick();
        // The tap starts a VIEW intent carrying a selvito link, not an explicit PostActivity
        // intent. The link joins the post guid and the stream id with an underscore.
        final Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("selvito://post/p-rock-fan-1_st-rockband", link.getDataString());
        // Resolving the link through the package manager proves that the manifest's filter routes
        // it to PostActivity.
        assertEquals(PostActivity.class.getName(),
                main.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        shadowOf(main).clickMenuItem(R.id.action_notifications_clear);
        // The adapter's count is checked rather than the child views, so the wait follows the
        // cleared data itself.
        TestApp.idleUntil("an empty list", () -> list.getAdapter().getItemCount() == 0);
    }
}
