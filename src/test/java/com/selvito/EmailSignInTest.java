/*
 * Drives sign-up and sign-in through TestApp helpers that fill the form. It then follows each
 * started activity with TestApp.openNext and TestApp.next and checks the stored token along the
 * way. One test captures System.out while the server logs verbosely, to check that the token
 * request is logged without the password. Another recreates the activity in the middle of the flow
 * through Robolectric's controller. The tests share only the application field, and none of them
 * resets the server.
 */
package com.selvito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.selvito.presenter.login.account.CreateAccountActivity;
import com.selvito.presenter.login.avatar.PickAvatarActivity;
import com.selvito.presenter.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register and sign in with e-mail and password, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class EmailSignInTest {

    /**
     * Used only to resolve the expected error message string.
     */
    private final Application mApplication = RuntimeEnvironment.getApplication();

    @Test
    public void registeringAndCompletingTheNewAccountLandsOnTheMainScreen() throws Exception {
        final Activity activity = TestApp.signUpOnTheForm("new.fan@example.com", "secret12");

        // A new account is completed first: name, birth date, gender, then an avatar.
        final Activity account = TestApp.openNext(activity, CreateAccountActivity.class);
        // A token is already stored when the account-completion screen opens, before any profile
        // field is filled.
        assertNotNull(TestApp.storedToken());
        ((EditText) account.findViewById(R.id.create_account_username)).setText("New Fan");
        account.findViewById(R.id.create_account_username_date).performClick();
        // Clicking the date field opens a picker dialog, and the main looper is idled so that the
        // dialog exists before ShadowDialog.getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        // button1 is the dialog's positive button, so the date the picker already shows is
        // accepted.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        account.findViewById(R.id.create_account_next_button).performClick();

        final Activity avatar = TestApp.openNext(account, PickAvatarActivity.class);
        final RecyclerView avatars = (RecyclerView) avatar.findViewById(R.id.recycler_view);
        // The avatar list fills asynchronously, so the first row is clicked only after at least
        // one child has been laid out.
        TestApp.idleUntil("the stock avatars", () -> avatars.getChildCount() > 0);
        avatars.getChildAt(0).findViewById(R.id.pick_avatar_image).performClick();
        ((Toolbar) avatar.findViewById(R.id.fragment_pick_avatar_toolbar)).getMenu()
                .performIdentifierAction(R.id.action_accept, 0);

        TestApp.next(avatar, MainActivity.class);
        assertNotNull(TestApp.storedToken());
    }

    @Test
    public void signingInLandsOnTheMainScreenWithTheTokenStored() throws Exception {
        final Activity activity = TestApp.signInOnTheForm("ben@example.com", "secret1");

        TestApp.next(activity, MainActivity.class);
        // The sign-in screen finishes itself once it has started the main screen.
        assertTrue(activity.isFinishing());
        assertNotNull(TestApp.storedToken());
    }

    @Test
    public void thePasswordStaysOutOfTheAddressesThatTheServerLogs() throws Exception {
        final PrintStream out = System.out;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        // An autoflushing PrintStream makes each line the server prints reach the buffer before
        // the buffer is read.
        System.setOut(new PrintStream(log, true));
        TestApp.server().setVerbose(true);
        try {
            TestApp.next(TestApp.signInOnTheForm("ben@example.com", "secret1"), MainActivity.class);
        } finally {
            TestApp.server().setVerbose(false);
            System.setOut(out);
        }
        // The captured log is the assertion message, so a failure prints it. Checking first that
        // the token path was logged keeps the password check below from passing on an empty log.
        assertTrue(log.toString(), log.toString().contains("/api/v2/token?"));
        assertFalse(log.toString(), log.toString().contains("secret1"));
    }

    @Test
    public void turningTheScreenWhileTheSignInCompletesStillLandsOnTheMainScreen() throws Exception {
        final Activity activity = TestApp.signInOnTheForm("ben@example.com", "secret1");
        // The token is stored and the account check is on its way when the screen turns.
        TestApp.idleUntil("the token", () -> TestApp.storedToken() != null);
        // Robolectric's private controller field is read from the shadow to recreate the activity
        // as a rotation would, and next is still called on the original activity object.
        ReflectionHelpers.<ActivityController<?>>getField(shadowOf(activity), "controller").recreate();

        TestApp.next(activity, MainActivity.class);
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStoresNoToken() throws Exception {
        final Activity activity = TestApp.signInOnTheForm("ben@example.com", "wrong-password");

        // Both conditions are needed, since at first the latest dialog can be missing, of another
        // kind or not yet showing.
        TestApp.idleUntil("the error dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals(mApplication.getString(R.string.message_helper_invalid_credentials), message.getText().toString());
        assertNull(TestApp.storedToken());
        // The sign-in screen stays open for another attempt.
        assertTrue(!activity.isFinishing());
    }
}
