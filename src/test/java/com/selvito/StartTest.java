/*
 * Checks both ways the launcher can go. With nobody signed in, it stays open and shows its sign-in
 * choices. After a sign-in, it starts the main screen and finishes itself. TestApp does the
 * launching, the sign-in and the polling of the main looper.
 */
package com.selvito;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvito.presenter.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start through the manifest's application and launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * This is the application the runner built from the manifest, so the instanceof check verifies
     * which application class the manifest names.
     */
    private final Application mApplication = RuntimeEnvironment.getApplication();

    @Test
    public void theLauncherShowsTheSignInChoices() {
        assertTrue(mApplication instanceof MainApplication);
        final Activity activity = TestApp.launch();

        // Each id must resolve and be shown; a missing view fails with a NullPointerException
        // rather than an assertion.
        for (int id : new int[]{R.id.login_email_layout, R.id.login_facebook_button,
                R.id.login_twitter_button, R.id.login_options_skip_button, R.id.login_bottom_text}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(((TextView) activity.findViewById(R.id.login_bottom_text)).getText().toString().contains("Terms"));
        assertFalse(activity.isFinishing());
        // No queued start means the launcher did not redirect a signed-out user.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSignedInUserGoesOnToTheMainScreen() throws Exception {
        // The sign-in happens before launch so the launcher finds a signed-in state when it
        // starts.
        TestApp.signIn("anna@example.com", "secret1");

        final Activity activity = TestApp.launch();

        // The intent the launcher started is reused below to build that screen the way the system
        // would.
        final Intent next = TestApp.next(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The drawer fills in asynchronously, so this polls until the profile button is visible
        // and the create-account entry is gone.
        TestApp.idleUntil("the drawer offers the signed-in user's profile",
                () -> main.findViewById(R.id.navigation_drawer_user_button).getVisibility() == View.VISIBLE
                        && main.findViewById(R.id.navigation_drawer_create_account).getVisibility() == View.GONE);
    }
}
