/*
 * Seeds one notification by having another account send a love to the signed-in user. It then
 * checks the drawer's badge, the user button and the starting section. Next it clicks each section
 * button in turn, checking the fragment in main_content and the button's selected state. Finally
 * it opens the user's profile from the drawer. The server is reset around each test because the
 * love changes its data.
 */
package com.selvito;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.selvito.presenter.browse.BrowseFragment;
import com.selvito.presenter.home.HomeFragment;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.main.myfavorites.MyFavoritesFragment;
import com.selvito.presenter.main.myfriends.MyFriendsFragment;
import com.selvito.presenter.main.mystacks.MyStacksFragment;
import com.selvito.presenter.main.notifications.NotificationsFragment;
import com.selvito.presenter.profile.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The navigation drawer of the main screen: the user, the badges and the sections. */
@RunWith(RobolectricTestRunner.class)
public class MainSectionsTest {

    /** Others' tests may have changed the server, and these change it. */
    @Before
    @After
    public void reset() throws Exception {
        TestApp.resetServer();
    }

    @Test
    public void theDrawerShowsTheUserAndTheBadgesAndSwitchesSections() throws Exception {
        // After the reset, this love is the notification that the badge is expected to count as
        // "1".
        TestApp.apiAs("ben@example.com", "POST", "v2/users/u-anna/love");
        final MainActivity main = TestApp.signedInMain("anna@example.com");

        final TextView notificationsBadge = (TextView) main.findViewById(R.id.navigation_drawer_notifications_counter);
        TestApp.idleUntil("the notifications badge", () -> notificationsBadge.getVisibility() == View.VISIBLE);
        assertEquals("1", notificationsBadge.getText().toString());
        assertTrue(main.findViewById(R.id.navigation_drawer_user_button).getVisibility() == View.VISIBLE);
        assertTrue(section(main) instanceof HomeFragment);

        // buttons and sections are parallel arrays, so button i must load sections[i]. Home comes
        // last, which both checks the return to the starting section and leaves the activity
        // there.
        final int[] buttons = {R.id.navigation_drawer_notifications_button, R.id.navigation_drawer_browse_button,
                R.id.navigation_drawer_favorites_button, R.id.navigation_drawer_friends_button,
                R.id.navigation_drawer_stacks_button, R.id.navigation_drawer_home_button};
        final Class<?>[] sections = {NotificationsFragment.class, BrowseFragment.class, MyFavoritesFragment.class,
                MyFriendsFragment.class, MyStacksFragment.class, HomeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // A fixed wait lets the fragment change complete before the container is read.
            TestApp.idleFor(300);
            assertEquals(sections[i], section(main).getClass());
            assertTrue(main.findViewById(buttons[i]).isSelected());
        }

        main.findViewById(R.id.navigation_drawer_user_button).performClick();
        assertEquals("u-anna", TestApp.next(main, ProfileActivity.class).getStringExtra("user_guid"));
    }

    /**
     * Returns the fragment currently in the main_content container, or null if there is none.
     */
    private static Fragment section(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }
}
