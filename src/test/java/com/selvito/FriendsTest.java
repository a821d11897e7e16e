/*
 * Exercises the user search and the drawer's friends section, signed in as the same seeded
 * account, and reads follow state back from the server through following. The search test also
 * stops and restarts the server to check that an empty result still shows after an error view. The
 * list test taps the invite header, then opens profiles by keyboard enter and by item click on
 * both the following and followers pages. names and enterOnTheFirstRow read list rows and simulate
 * keyboard selection.
 */
package com.selvito;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvito.presenter.friends.FriendsSearchActivity;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.post.share.ShareActivity;
import com.selvito.presenter.profile.ProfileActivity;
import com.selvito.view.checkable.CheckableImageButton;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search users and follow or unfollow them; whom I follow and my followers. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /** The guids of the users the account follows, as the server holds them. */
    static String following(String email) throws IOException {
        // Asks for up to 100 follows and returns the guid list's text form, such as "[]" or
        // "[u-anna]", which the tests compare as strings.
        return TestApp.guids(TestApp.apiAs(email, "GET", "v2/user/friends/following?limit=100"), "users").toString();
    }

    /** Ben opens his friends from the drawer, then the user search. */
    private static Activity openSearchAsBen() throws Exception {
        final MainActivity main = TestApp.signedInMain("ben@example.com");
        main.findViewById(R.id.navigation_drawer_friends_button).performClick();
        // Idling lets the friends section attach, so its add menu item exists when clickMenuItem
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clickMenuItem(R.id.action_add);
        return TestApp.openNext(main, FriendsSearchActivity.class);
    }

    @Test
    public void searchingUsersFromMyFriendsFollowsAndUnfollowsAndOpensAProfile() throws Exception {
        final Activity search = openSearchAsBen();

        final ListView list = (ListView) search.findViewById(R.id.friends_search_list);
        // With no text entered yet, the inactive placeholder is shown.
        assertTrue(search.findViewById(R.id.fragment_friends_inactive).isShown());
        ((EditText) search.findViewById(R.id.friends_search_field)).setText("ann");
        // Typing starts the search, and "ann" is expected to match exactly one seeded user.
        TestApp.idleUntil("Anna found", () -> list.getChildCount() == 1);
        assertEquals("Anna", ((TextView) list.getChildAt(0).findViewById(R.id.friend_search_user_name)).getText().toString());

        // Ben follows Anna: the first tap unfollows, the second follows again.
        final CheckableImageButton button = (CheckableImageButton) list.getChildAt(0).findViewById(R.id.friend_search_user_button);
        // The seeded follow makes the button start out checked.
        assertTrue(button.isChecked());
        button.performClick();
        // Both the server state and the button are polled, and the row is looked up again on each
        // poll in case the list rebinds its views.
        TestApp.idleUntil("unfollowed", () -> following("ben@example.com").equals("[]")
                && !((CheckableImageButton) list.getChildAt(0).findViewById(R.id.friend_search_user_button)).isChecked());
        // The button is found again rather than reused, because the row may have been rebound
        // since the first tap.
        list.getChildAt(0).findViewById(R.id.friend_search_user_button).performClick();
        TestApp.idleUntil("followed", () -> following("ben@example.com").equals("[u-anna]")
                && ((CheckableImageButton) list.getChildAt(0).findViewById(R.id.friend_search_user_button)).isChecked());

        // Passing the row, position 0 and its id mimics a tap on the row itself, which must open
        // that user's profile.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertEquals("u-anna", TestApp.next(search, ProfileActivity.class).getStringExtra("user_guid"));
    }

    @Test
    public void afterASearchFailedWhileTheServerWasDownASearchThatFindsNobodySaysSo() throws Exception {
        final Activity search = openSearchAsBen();
        final EditText field = (EditText) search.findViewById(R.id.friends_search_field);
        field.setText("zed");
        // The empty view can be absent until it is inflated, hence the null check before isShown.
        TestApp.idleUntil("nobody found", () -> search.findViewById(R.id.empty_view_title_text_view) != null
                && search.findViewById(R.id.empty_view_title_text_view).isShown());

        // With the server stopped, the next query must end in the error view.
        TestApp.server().stop();
        try {
            field.setText("zeb");
            TestApp.idleUntil("the error", () -> search.findViewById(R.id.error_view) != null
                    && search.findViewById(R.id.error_view).isShown());
        } finally {
            // The server starts again from its seed, so Ben signs in again.
            TestApp.server().start();
        }
        // The restarted server has lost the session, so signing in again is needed before the
        // third query, which again differs from the one before it.
        TestApp.signIn("ben@example.com", "secret1");
        field.setText("zee");
        TestApp.idleUntil("nobody found again", () -> search.findViewById(R.id.empty_view_title_text_view).isShown());
    }

    /**
     * Collects the name text of each child row and skips rows without a name view, such as the
     * header. A null list yields an empty list, so a caller can poll before the page exists.
     */
    private static List<String> names(View list) {
        final List<String> names = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                final TextView name = (TextView) ((ViewGroup) list).getChildAt(i).findViewById(R.id.profile_friends_item_text);
                if (name != null) {
                    names.add(name.getText().toString());
                }
            }
        }
        return names;
    }

    /** Selects the list's first row with a keyboard and presses enter: the header row is passed over. */
    private static void enterOnTheFirstRow(ListView list) {
        // Key-driven selection applies only outside touch mode, so touch mode is turned off before
        // the list takes focus and a position is selected.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        list.requestFocus();
        list.setSelection(0);
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Idling runs the click that the key handling posts, so next can see the started profile
        // intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myFriendsListWhomIFollowAndMyFollowersAndInviteFriends() throws Exception {
        final MainActivity main = TestApp.signedInMain("ben@example.com");
        main.findViewById(R.id.navigation_drawer_friends_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final ViewPager pager = (ViewPager) main.findViewById(R.id.my_friends_view_pager);
        // The page is found by its tag, and the wait lasts until exactly one followed name is
        // listed.
        TestApp.idleUntil("whom I follow", () -> names(pager.findViewWithTag("my_following")
                .findViewById(R.id.my_follow_ing_ers_list)).equals(Collections.singletonList("Anna")));
        final ListView following = (ListView) pager.findViewWithTag("my_following").findViewById(R.id.my_follow_ing_ers_list);

        // The first row is the invite header.
        TestApp.branchSession();
        following.getChildAt(0).findViewById(R.id.my_follow_ing_ers_header_invite).performClick();
        final Intent share = TestApp.next(main, ShareActivity.class);
        // The share screen receives its candidate intents in target_intents, and the first must be
        // an ACTION_SEND whose text starts with the invite line and carries the profile link.
        final Intent send = share.<Intent>getParcelableArrayListExtra("target_intents").get(0);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        TestApp.assertSharesProfileLink(send.getStringExtra(Intent.EXTRA_TEXT), "Follow Ben on Selvito: ", "u-ben");

        enterOnTheFirstRow(following);
        assertEquals("u-anna", TestApp.next(main, ProfileActivity.class).getStringExtra("user_guid"));
        // Position 0 is the header, so row 1 is the first user, and the item click must open the
        // same profile as the keyboard enter.
        following.performItemClick(following.getChildAt(1), 1, following.getItemIdAtPosition(1));
        assertEquals("u-anna", TestApp.next(main, ProfileActivity.class).getStringExtra("user_guid"));

        pager.setCurrentItem(1);
        // The followers fragment may not exist right after the page switch, hence the null check
        // before its list is read.
        TestApp.idleUntil("my followers", () -> pager.findViewWithTag("my_followers_fragment") != null && names(pager
                .findViewWithTag("my_followers_fragment").findViewById(R.id.my_follow_ing_ers_list)).equals(Collections.singletonList("Anna")));
        enterOnTheFirstRow((ListView) pager.findViewWithTag("my_followers_fragment").findViewById(R.id.my_follow_ing_ers_list));
        assertEquals("u-anna", TestApp.next(main, ProfileActivity.class).getStringExtra("user_guid"));
    }
}
