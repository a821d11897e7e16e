/*
 * Robolectric tests cover stacks, each with a fresh account from PostTest.newUser. Stacks and
 * their posts are set up through the server API (stack). The UI is then driven through the
 * stack-it sheet, the "my stacks" grid in the main drawer, a stack's list and its post pager, and
 * the stack edit screen. Results are checked both on screen and on the server through titles and
 * posts, which are polled with TestApp.idleUntil where the app saves asynchronously. Screens
 * started for a result are built by hand from the recorded intent, and their result is fed back
 * with receiveResult.
 */
package com.selvito;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.selvito.api.model.BaseStackType;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.post.stacks.StacksActivity;
import com.selvito.presenter.stack.StackActivity;
import com.selvito.presenter.stack.edit.EditStackActivity;
import com.selvito.presenter.stack.post.PostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.selvito.PostTest.newUser;
import static com.selvito.PostTest.openPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stacks, each test with an account of its own. */
@RunWith(RobolectricTestRunner.class)
public class StackTest {

    /** A stack of the user's, made through the server, holding the posts; returns its guid. */
    static String stack(String email, String title, String... posts) throws IOException {
        // The title is URL-encoded as UTF-8, and the guid is read from the "stack" object in the
        // reply.
        final String guid = TestApp.apiAs(email, "POST", "v2/user/stacks?title=" + URLEncoder.encode(title, "UTF-8"))
                .getAsJsonObject("stack").get("guid").getAsString();
        // Posts are added one request each, in argument order; post ids go into the query
        // unencoded.
        for (String post : posts) {
            TestApp.apiAs(email, "POST", "v2/user/stacks/" + guid + "/items?post_id=" + post);
        }
        return guid;
    }

    /** The titles of the user's own stacks, in the saved order. */
    static List<String> titles(String email) throws IOException {
        final List<String> titles = new ArrayList<>();
        // The server's list includes a "Hearts" stack that is skipped here, so a user with no
        // stacks of their own gets an empty list.
        for (JsonElement stack : TestApp.apiAs(email, "GET", "v2/user/stacks").getAsJsonArray("stacks")) {
            if (!stack.getAsJsonObject().get("title").getAsString().equals("Hearts")) {
                titles.add(stack.getAsJsonObject().get("title").getAsString());
            }
        }
        return titles;
    }

    static List<String> posts(String email, String stack) throws IOException {
        // The guids of the stack's "posts" array, in the server's order.
        return TestApp.guids(TestApp.apiAs(email, "GET", "v2/user/stacks/" + stack), "posts");
    }

    /** Signs in and opens "my stacks" from the main screen's drawer. */
    static MainActivity myStacks(String email) throws Exception {
        final MainActivity main = TestApp.signedInMain(email);
        main.findViewById(R.id.navigation_drawer_stacks_button).performClick();
        // The idle lets the drawer click open the grid before callers look it up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static AdapterView<?> grid(Activity activity) {
        return (AdapterView<?>) activity.findViewById(R.id.my_stacks_grid);
    }

    /**
     * Titles come from the adapter rather than child views, so items not laid out are included;
     * tiles that are not stacks give "", as the reorder test shows.
     */
    private static List<String> shown(AdapterView<?> grid) {
        final List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.add(((BaseStackType) grid.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /**
     * The point is the centre of "at" in its parent's coordinates, which match the dispatch target
     * only when "at" is a direct child of "view", as grid tiles are.
     */
    private static void touch(View view, int action, View at) {
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, action,
                at.getLeft() + at.getWidth() / 2f, at.getTop() + at.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled after dispatch, so it must not be kept.
        event.recycle();
    }

    /**
     * The dialog appears after the tile tap is processed, so this waits for it; after confirming
     * it does not wait for the stack to be saved.
     */
    private static void createStack(String title) throws Exception {
        TestApp.idleUntil("the new stack dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        final Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.create_stack_title_field)).setText(title);
        dialog.findViewById(R.id.create_stack_confirm_button).performClick();
    }

    @Test
    public void aPostIsAddedToAStack() throws Exception {
        final String email = newUser("Lou");
        final String trip = stack(email, "Trip");
        TestApp.signIn(email, "secret1");
        final Activity post = openPost("selvito://post/p-rock-1_st-rockband");
        post.findViewById(R.id.post_stack_it_button).performClick();
        final StacksActivity stacks = TestApp.openNext(post, StacksActivity.class);
        final AdapterView<?> grid = (AdapterView<?>) stacks.findViewById(R.id.stacks_grid);
        // With one stack the sheet holds two tiles, and the tile at position 0 must be "Trip",
        // since the post is expected to end up there.
        TestApp.idleUntil("the recent stacks", () -> grid.getAdapter().getCount() == 2);
        PostTest.tap(grid, 0);
        TestApp.idleUntil("the sheet closes", stacks::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(stacks).getResultCode());
        assertEquals(stacks.getString(R.string.stacks_added_item_toast), ShadowToast.getTextOfLatestToast());
        // The stored post id is the part of the opened link before the underscore.
        assertEquals(Arrays.asList("p-rock-1"), posts(email, trip));
    }

    @Test
    public void aNewStackIsMadeWithThePost() throws Exception {
        final String email = newUser("Max");
        TestApp.signIn(email, "secret1");
        final Activity post = openPost("selvito://post/p-pop-1_st-popstar");
        post.findViewById(R.id.post_stack_it_button).performClick();
        final StacksActivity stacks = TestApp.openNext(post, StacksActivity.class);
        final AdapterView<?> grid = (AdapterView<?>) stacks.findViewById(R.id.stacks_grid);
        // A user with no stacks sees a single tile, the one that makes a new stack.
        TestApp.idleUntil("the add-stack tile", () -> grid.getAdapter().getCount() == 1);
        PostTest.tap(grid, 0);
        createStack("Pop");
        TestApp.idleUntil("the sheet closes", stacks::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(stacks).getResultCode());
        assertEquals(Arrays.asList("Pop"), titles(email));
        // Index 0 of the unfiltered list is taken, so this relies on the new stack coming before
        // "Hearts" in the server's order.
        final String guid = TestApp.apiAs(email, "GET", "v2/user/stacks").getAsJsonArray("stacks").get(0).getAsJsonObject().get("guid").getAsString();
        assertEquals(Arrays.asList("p-pop-1"), posts(email, guid));
    }

    /**
     * The tall screen qualifier lets all six tiles be laid out as children, which the drag below
     * needs.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void myStacksAreReorderedByDraggingAndANewOneIsMade() throws Exception {
        final String email = newUser("Ned");
        stack(email, "A");
        stack(email, "B");
        stack(email, "C");
        final MainActivity main = myStacks(email);
        final AdapterView<?> grid = grid(main);
        // Both counts are awaited because touch needs laid-out child views, not just adapter
        // items.
        TestApp.idleUntil("my stacks", () -> grid.getAdapter().getCount() == 6 && grid.getChildCount() == 6);
        // the uploads tile, the stacks newest first, the hearts tile, the add-stack tile
        assertEquals(Arrays.asList("", "C", "B", "A", "Hearts", ""), shown(grid));

        // Long press "A" and drag it onto "C".
        touch(grid, MotionEvent.ACTION_DOWN, grid.getChildAt(3));
        // Idling for twice the long-press timeout lets the long press fire and start the drag
        // before the move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2));
        touch(grid, MotionEvent.ACTION_MOVE, grid.getChildAt(1));
        touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(1));
        // Dropping "A" on "C" at position 1 puts A there and shifts C and B right: uploads, A, C,
        // B, Hearts, add-stack.
        assertEquals(Arrays.asList("", "A", "C", "B", "Hearts", ""), shown(grid));
        // The new order is saved asynchronously; titles skips "Hearts", so three entries are
        // expected.
        TestApp.idleUntil("the new order on the server", () -> titles(email).equals(Arrays.asList("A", "C", "B")));

        // The add-stack tile makes a new stack.
        PostTest.tap(grid, 5);
        createStack("D");
        TestApp.idleUntil("the toast", () -> main.getString(R.string.create_stack_created_toast).equals(ShadowToast.getTextOfLatestToast()));
        // The new stack is saved first in the server's order, ahead of the dragged order.
        assertEquals(Arrays.asList("D", "A", "C", "B"), titles(email));
        TestApp.idleUntil("the new stack in the grid", () -> shown(grid).equals(Arrays.asList("", "D", "A", "C", "B", "Hearts", "")));
    }

    @Test
    public void aStackIsPagedThroughAndAnItemRemoved() throws Exception {
        final String email = newUser("Ola");
        final String trip = stack(email, "Trip", "p-rock-1", "p-rock-fan-1");
        final MainActivity main = myStacks(email);
        final AdapterView<?> grid = grid(main);
        // Four tiles are uploads, Trip, Hearts and add-stack, so position 1 opens Trip.
        TestApp.idleUntil("my stacks", () -> grid.getAdapter().getCount() == 4);
        PostTest.tap(grid, 1);
        final StackActivity stack = TestApp.openNext(main, StackActivity.class);
        final RecyclerView list = (RecyclerView) stack.findViewById(R.id.stack_recycle_view);
        TestApp.idleUntil("the stack's posts", () -> list.getChildCount() == 2);
        assertEquals("Trip", stack.getSupportActionBar().getTitle().toString());

        // A tap opens the stack's pager on that post; the next page is the other post.
        list.getChildAt(0).findViewById(R.id.staggered_item_photo).performClick();
        final PostActivity pager = TestApp.openNext(stack, PostActivity.class);
        final ViewPager pages = (ViewPager) pager.findViewById(R.id.post_view_pager);
        // The adapter is set asynchronously, so it is null-checked before its count.
        TestApp.idleUntil("the pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        final String first = page(pages, R.id.post_body);
        final String firstLabel = page(pages, R.id.post_date_label);
        // 1 minus the current index flips to the other of the two pages whichever was shown first,
        // without a smooth-scroll animation.
        pages.setCurrentItem(1 - pages.getCurrentItem(), false);
        shadowOf(Looper.getMainLooper()).idle();
        // The bodies are compared as a set because which post the list shows first is not fixed;
        // the trailing spaces belong to the rendered text.
        assertEquals(new HashSet<>(Arrays.asList("Tour starts tonight ", "Best concert ever ")),
                new HashSet<>(Arrays.asList(first, page(pages, R.id.post_body))));
        // The "Fan pic, " label must sit on the page whose body starts with "Best", so the label
        // is taken from whichever page that was.
        assertTrue((first.startsWith("Best") ? firstLabel : page(pages, R.id.post_date_label)).startsWith("Fan pic, "));

        // The owner removes an item through its "more" menu.
        list.getChildAt(0).findViewById(R.id.staggered_item_post_more).performClick();
        PostTest.choose("Remove from stack");
        // The removal is checked on the server first and then in the list, and both are polled
        // because each completes asynchronously.
        TestApp.idleUntil("the item off the server", () -> posts(email, trip).size() == 1);
        TestApp.idleUntil("the item off the list", () -> list.getAdapter().getItemCount() == 1);
    }

    /** The text of this view on the page the pager shows. */
    private static String page(ViewPager pages, int id) {
        // The pager keeps neighbouring pages as children; the one displayed has its left edge at
        // the pager's scroll position, for example left W when scrollX is W after moving to page 1
        // of pages W wide.
        for (int i = 0; i < pages.getChildCount(); i++) {
            final View page = pages.getChildAt(i);
            if (page.getLeft() == pages.getScrollX()) {
                return ((TextView) page.findViewById(id)).getText().toString();
            }
        }
        // With no child aligned to the scroll position, the test fails instead of reading an
        // off-screen page.
        throw new AssertionError("no page shown");
    }

    @Test
    public void aStackIsRenamedThenDeleted() throws Exception {
        final String email = newUser("Pia");
        stack(email, "Trip", "p-rock-1");
        final MainActivity main = myStacks(email);
        final AdapterView<?> grid = grid(main);
        TestApp.idleUntil("my stacks", () -> grid.getAdapter().getCount() == 4);
        PostTest.tap(grid, 1);
        final StackActivity stack = TestApp.openNext(main, StackActivity.class);
        final Toolbar toolbar = (Toolbar) stack.findViewById(R.id.toolbar);
        // The menu item is polled because it exists and is visible only after the stack loads for
        // its owner.
        TestApp.idleUntil("the owner's edit item", () -> toolbar.getMenu().findItem(R.id.stack_menu_edit) != null
                && toolbar.getMenu().findItem(R.id.stack_menu_edit).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.stack_menu_edit, 0);
        // The menu action records a start-for-result intent instead of running the edit screen, so
        // the screen is built from that intent.
        final Intent editIntent = shadowOf(stack).getNextStartedActivityForResult().intent;
        final EditStackActivity edit = Robolectric.buildActivity(EditStackActivity.class, editIntent).setup().get();
        final EditText title = (EditText) edit.findViewById(R.id.edit_stack_title);
        TestApp.idleUntil("the title", () -> title.getText().toString().equals("Trip"));
        title.setText("Road trip");
        ((ViewGroup) edit.getSupportActionBar().getCustomView()).getChildAt(1).performClick();
        TestApp.idleUntil("the edit closes", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(Arrays.asList("Road trip"), titles(email));
        // The result is not delivered to the stack screen on its own, so it is handed back with
        // the original intent; the toolbar then must show the new title.
        shadowOf(stack).receiveResult(editIntent, Activity.RESULT_OK, null);
        TestApp.idleUntil("the new title", () -> "Road trip".equals(String.valueOf(stack.getSupportActionBar().getTitle())));

        toolbar.getMenu().performIdentifierAction(R.id.stack_menu_edit, 0);
        final Intent deleteIntent = shadowOf(stack).getNextStartedActivityForResult().intent;
        final EditStackActivity delete = Robolectric.buildActivity(EditStackActivity.class, deleteIntent).setup().get();
        TestApp.idleUntil("the form", () -> delete.findViewById(R.id.edit_stack_delete_button).isShown());
        delete.findViewById(R.id.edit_stack_delete_button).performClick();
        TestApp.idleUntil("the edit closes", delete::isFinishing);
        assertEquals(EditStackActivity.RESULT_DELETED, shadowOf(delete).getResultCode());
        // The deleted result handed back must make the stack screen finish.
        shadowOf(stack).receiveResult(deleteIntent, EditStackActivity.RESULT_DELETED, null);
        assertTrue(stack.isFinishing());
        // Once "Hearts" is skipped, the user has no stacks left.
        assertEquals(new ArrayList<String>(), titles(email));
    }
}
