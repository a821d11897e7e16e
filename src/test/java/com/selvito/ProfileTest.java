/*
 * Checks the profile screens against the seed data on the test server. start signs in, launches
 * the app and marks the user-love tutorial as handled. openLink opens a selvito users link and
 * waits for the title to load. The recursive texts, contains and position helpers read labels and
 * tiles anywhere in a view tree or grid. Tests compare those labels with seed values, love and
 * follow through the app, and read the counters and follow list back from the server.
 * backToTheSeed resets the server after each test because these actions change it.
 */
package com.selvito;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewAnimator;

import com.selvito.api.model.BaseStackType;
import com.selvito.content.AppPreferences;
import com.selvito.helper.PackageHelper;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.post.share.ShareActivity;
import com.selvito.presenter.profile.ProfileActivity;
import com.selvito.presenter.profile.details.ProfileDetailsActivity;
import com.selvito.presenter.stack.UploadsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.selvito.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A user's profile with its tabs, uploads, love, details with follow, sharing my own. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Signs in and starts the app; the one-time user-love tutorial counts as seen. */
    private static Activity start(String email) throws Exception {
        TestApp.signIn(email, "secret1");
        final Activity launcher = TestApp.launch();
        // The check runs on a fresh preferences object before any profile opens, so the profile
        // screens later find the tutorial already handled.
        new AppPreferences(RuntimeEnvironment.getApplication(), new PackageHelper(RuntimeEnvironment.getApplication()))
                .checkIfUserLoveTutorialShouldBeDisplayed();
        return launcher;
    }

    /** Opens a profile link as the system would. */
    private static Activity openLink(String userGuid) throws Exception {
        final Activity profile = TestApp.openLink("selvito://users/" + userGuid, ProfileActivity.class);
        // The title stays empty until the user has loaded, so a non-empty title marks the profile
        // ready.
        TestApp.idleUntil("the profile", () -> text(profile, R.id.profile_title).length() > 0);
        return profile;
    }

    /** The texts of the views with this id under the view, in layout order. */
    private static List<String> texts(View view, int id) {
        final List<String> texts = new ArrayList<>();
        // Collects a view before its children, depth first, so the list follows layout order. For
        // example, a tab strip of four tabs yields its four labels in tab order.
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }

    private static long love(String userGuid) throws IOException {
        // Read without a token, as any visitor would see it; the love count sits under
        // user.counters.
        return TestApp.api("GET", "v2/users/" + userGuid, null, null).getAsJsonObject("user")
                .getAsJsonObject("counters").get("love").getAsLong();
    }

    @After
    public void backToTheSeed() throws Exception {
        TestApp.resetServer();
    }

    @Test
    public void aProfileLinkShowsTheUserAndHerFavouritesStacksFriendsAndHearts() throws Exception {
        // Her secret stack is hers alone: others neither see nor count it.
        TestApp.apiAs("anna@example.com", "POST", "v2/user/stacks?title=Diary&secret=true");
        start("ben@example.com");
        final Activity profile = openLink("u-anna");

        assertEquals("Anna", text(profile, R.id.profile_title));
        assertEquals("Front row at every show", text(profile, R.id.profile_pager_header_background_headline));
        assertTrue(((ToggleButton) profile.findViewById(R.id.profile_follow_button)).isChecked());
        final View tabs = profile.findViewById(R.id.profile_pager_tab_layout);
        // Each tab has a label view and a count view; collecting both in tab order lets one string
        // compare check all four tabs.
        assertEquals("[Favorites, Stacks, Friends, Hearts]", texts(tabs, R.id.profile_tab_text2).toString());
        assertEquals("[5, 2, 1, 2]", texts(tabs, R.id.profile_tab_text1).toString());

        final ViewPager pager = (ViewPager) profile.findViewById(R.id.profile_pager_view_pager);
        // Each pager page fills after the server answers, so every page is waited on after
        // setCurrentItem rather than checked at once.
        TestApp.idleUntil("her favourite streams", () -> texts(pager, R.id.staggered_item_title).contains("Streetwear Daily"));
        pager.setCurrentItem(1);
        TestApp.idleUntil("her stacks", () -> texts(pager, R.id.stack_item_text).contains("Best of music"));
        pager.setCurrentItem(2);
        TestApp.idleUntil("whom she follows", () -> texts(pager, R.id.profile_friends_item_text).toString().equals("[Ben]"));
        pager.setCurrentItem(3);
        // The hearts page's recycler view exists only once that page has been built, hence the
        // null check before its post bodies are counted.
        TestApp.idleUntil("the posts she loves", () -> pager.findViewById(R.id.uploads_recycle_view) != null
                && texts(pager.findViewById(R.id.uploads_recycle_view), R.id.staggered_item_post_body).size() == 2);
    }

    @Test
    public void theUploadsTileOfAProfileAndTheHeartsOfMyStacksListThePosts() throws Exception {
        final Activity launcher = start("ben@example.com");
        final Activity profile = openLink("u-anna");
        final ViewPager pager = (ViewPager) profile.findViewById(R.id.profile_pager_view_pager);
        pager.setCurrentItem(1);
        final GridView stacks = (GridView) profile.findViewById(R.id.profile_stacks_grid);
        TestApp.idleUntil("her stacks", () -> stacks.getChildCount() == 2);
        // The first of her two stack tiles is clicked, and it opens that stack's uploads as a new
        // screen.
        stacks.performItemClick(stacks.getChildAt(0), 0, stacks.getItemIdAtPosition(0));
        final Activity uploads = TestApp.openNext(profile, UploadsActivity.class);
        final View grid = uploads.findViewById(R.id.uploads_recycle_view);
        TestApp.idleUntil("her uploads", () -> texts(grid, R.id.staggered_item_post_body).size() == 1);
        // endsWith is used because the body text may have something before the post's own text.
        assertTrue(texts(grid, R.id.staggered_item_post_body).get(0).endsWith("Best concert ever"));

        // My own hearts: the drawer's stacks, then the hearts tile (after my stacks).
        final MainActivity main = TestApp.openNext(launcher, MainActivity.class);
        main.findViewById(R.id.navigation_drawer_stacks_button).performClick();
        // The hearts tile's position depends on how many stacks the user has, so it is found by
        // title once the grid holds it.
        TestApp.idleUntil("my stacks", () -> main.findViewById(R.id.my_stacks_grid) != null
                && position((GridView) main.findViewById(R.id.my_stacks_grid), "Hearts") >= 0);
        final GridView myStacks = (GridView) main.findViewById(R.id.my_stacks_grid);
        final int hearts = position(myStacks, "Hearts");
        myStacks.performItemClick(myStacks.getChildAt(hearts), hearts, myStacks.getItemIdAtPosition(hearts));
        final Activity loved = TestApp.openNext(main, UploadsActivity.class);
        final View heartsGrid = loved.findViewById(R.id.uploads_recycle_view);
        TestApp.idleUntil("the posts I love", () -> texts(heartsGrid, R.id.staggered_item_post_body).size() == 1);
        assertTrue(texts(heartsGrid, R.id.staggered_item_post_body).get(0).endsWith("Tour starts tonight"));
    }

    /** The position of the grid's tile with this title, or -1. */
    private static int position(GridView grid, String title) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each adapter item is read as a BaseStackType, and its title is compared exactly with
            // the asked title.
            if (title.equals(((BaseStackType) grid.getAdapter().getItem(i)).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void lovingAUserCountsOnTheServerAndHidesTheButtonForAWhile() throws Exception {
        start("ben@example.com");
        // The count is read before the love, so the check compares with whatever value the seed
        // holds.
        final long before = love("u-anna");
        final Activity profile = openLink("u-anna");
        final View button = profile.findViewById(R.id.profile_love_button);
        TestApp.idleUntil("the love button", () -> button.getVisibility() == View.VISIBLE);

        button.performClick();
        // Both the server and the screen must show exactly one more; for example, 7 becomes 8.
        TestApp.idleUntil("the love counted", () -> love("u-anna") == before + 1
                && text(profile, R.id.profile_love_count).equals(String.valueOf(before + 1)));
        TestApp.idleUntil("the button hidden", () -> button.getVisibility() != View.VISIBLE);

        final Activity again = openLink("u-anna");
        TestApp.idleUntil("the counter", () -> text(again, R.id.profile_love_count).equals(String.valueOf(before + 1)));
        // A newly opened profile shows the raised count and keeps the button hidden, so the hiding
        // outlasts the screen that was tapped.
        assertTrue(again.findViewById(R.id.profile_love_button).getVisibility() != View.VISIBLE);
    }

    @Test
    public void theDetailsFollowAndUnfollowAfterConfirming() throws Exception {
        start("ben@example.com");
        final Activity profile = openLink("u-anna");
        profile.findViewById(R.id.profile_pager_avatar).performClick();
        final Activity details = TestApp.openNext(profile, ProfileDetailsActivity.class);
        final ViewAnimator buttons = (ViewAnimator) details.findViewById(R.id.profile_details_buttons_switcher);
        TestApp.idleUntil("the details", () -> text(details, R.id.profile_details_content_title).equals("Anna")
                && buttons.getVisibility() == View.VISIBLE);
        assertEquals("https://www.example.com/anna", text(details, R.id.profile_details_content_website));
        // The switcher's children, as the clicks below show: 0 follow, 1 following, 2
        // confirmation. The seed already has this user following her, so 1 is shown.
        assertEquals(1, buttons.getDisplayedChild());

        // Following: a tap asks first; cancel keeps following.
        details.findViewById(R.id.profile_details_buttons_following).performClick();
        // The first tap only switches to the confirmation; the question text is found anywhere
        // under the content view.
        assertEquals(2, buttons.getDisplayedChild());
        assertTrue(contains(details.findViewById(R.id.profile_details_content_text), "Unfollow Anna?"));
        details.findViewById(R.id.profile_details_buttons_confirmation_cancel).performClick();
        assertEquals(1, buttons.getDisplayedChild());
        // Cancelling must leave the server's follow list unchanged, read through FriendsTest's
        // helper.
        assertEquals("[u-anna]", FriendsTest.following("ben@example.com"));

        details.findViewById(R.id.profile_details_buttons_following).performClick();
        details.findViewById(R.id.profile_details_buttons_confirmation_un_follow).performClick();
        TestApp.idleUntil("unfollowed", () -> FriendsTest.following("ben@example.com").equals("[]")
                && buttons.getDisplayedChild() == 0);
        details.findViewById(R.id.profile_details_buttons_follow).performClick();
        TestApp.idleUntil("followed again", () -> FriendsTest.following("ben@example.com").equals("[u-anna]")
                && buttons.getDisplayedChild() == 1);
        assertTrue(details.findViewById(R.id.profile_details_content_website).isShown());
    }

    private static boolean contains(View view, String text) {
        // Only an exact match of the whole text counts, and the search stops at the first view
        // that matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void myOwnProfileFromTheDrawerSharesItsLink() throws Exception {
        final Activity launcher = start("ben@example.com");
        final MainActivity main = TestApp.openNext(launcher, MainActivity.class);
        final View user = main.findViewById(R.id.navigation_drawer_user_button);
        TestApp.idleUntil("the drawer's user", () -> user.getVisibility() == View.VISIBLE);
        user.performClick();
        final Activity profile = TestApp.openNext(main, ProfileActivity.class);
        TestApp.idleUntil("my profile", () -> text(profile, R.id.profile_title).equals("Ben (me)"));
        // On one's own profile, the title carries "(me)" and the follow button stays hidden.
        assertFalse(profile.findViewById(R.id.profile_follow_button).isShown());

        // The text ends in the short link that Branch made for my profile.
        TestApp.branchSession();
        profile.findViewById(R.id.profile_share).performClick();
        final Intent share = TestApp.next(profile, ShareActivity.class);
        // The share screen receives its target intents as a parcelable list extra; the first one
        // is the plain send intent whose text is checked.
        final Intent send = share.<Intent>getParcelableArrayListExtra("target_intents").get(0);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The check covers the fixed prefix and the profile link for the given user guid.
        TestApp.assertSharesProfileLink(send.getStringExtra(Intent.EXTRA_TEXT), "Follow Ben on Selvito: ", "u-ben");
    }
}
