package com.selvito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.selvito.presenter.login.PasswordRecoveryActivity;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legal links, guest mode and password recovery, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SignInChoicesTest {

    /**
     * Used only to resolve the expected error string in the mismatch test.
     */
    private final Application mApplication = RuntimeEnvironment.getApplication();

    /** Clicks the link of the sign-in text whose words are the given ones, as a tap on it does. */
    private static void clickLink(TextView text, String words) {
        // The cast requires the view to hold spanned text; plain text would fail here with a
        // ClassCastException rather than the assertion below.
        final Spanned spanned = (Spanned) text.getText();
        for (URLSpan span : spanned.getSpans(0, spanned.length(), URLSpan.class)) {
            // The words must equal the characters the span covers exactly, case and spacing
            // included, so a span wider or narrower than the label is not matched.
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(words)) {
                // Calling onClick directly runs the same handler a tap would, with no need for
                // layout or touch coordinates.
                span.onClick(text);
                return;
            }
        }
        // A link that is absent fails the test here instead of letting it pass with no click.
        throw new AssertionError("no link " + words);
    }

    @Test
    public void theLegalLinksOpenTheirPagesInTheWebScreen() throws Exception {
        final Activity activity = TestApp.launch();
        final TextView terms = (TextView) activity.findViewById(R.id.login_bottom_text);

        clickLink(terms, "Privacy Policy");
        // The first link's screen is opened and checked twice over: by its toolbar title and by
        // the URL its WebView last loaded.
        final WebActivity web = TestApp.openNext(activity, WebActivity.class);
        assertEquals("Privacy Policy", web.getSupportActionBar().getTitle());
        assertEquals("http://legal.example/privacy-policy/",
                shadowOf((WebView) web.findViewById(R.id.web_web_view)).getLastLoadedUrl());

        // The second link is checked only through the "url" extra of the intent it starts, without
        // building that screen.
        clickLink(terms, "Terms of Service");
        assertEquals("http://legal.example/terms-of-service/",
                TestApp.next(activity, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void skippingSignInBrowsesTheMainScreenAsAGuest() throws Exception {
        final Activity activity = TestApp.launch();

        activity.findViewById(R.id.login_options_skip_button).performClick();

        final MainActivity main = TestApp.openNext(activity, MainActivity.class);
        // The sign-in screen must finish once the main screen is started, and no token may be
        // stored for a guest.
        assertTrue(activity.isFinishing());
        assertNull(TestApp.storedToken());
        // The drawer entry shows only after posted work runs, so the condition is polled rather
        // than checked at once.
        TestApp.idleUntil("the drawer offers to create an account",
                () -> main.findViewById(R.id.navigation_drawer_create_account).getVisibility() == View.VISIBLE);
        assertTrue(!main.isFinishing());
    }

    @Test
    public void aPasswordResetSendsTheEmailAndConfirmsIt() throws Exception {
        final FragmentActivity activity = (FragmentActivity) TestApp.launch();
        // Each click is followed by an idle so that work posted to the main thread runs before the
        // next view is looked up.
        activity.findViewById(R.id.login_email_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.login_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.login_email_field)).setText("ben@example.com");

        activity.findViewById(R.id.login_reset_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reset form is a dialog fragment found by its tag; its e-mail field must come
        // prefilled with the address typed on the sign-in screen.
        final DialogFragment reset = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("reset_password");
        final View form = reset.getDialog().getWindow().getDecorView();
        assertEquals("ben@example.com",
                ((TextView) form.findViewById(R.id.login_reset_password_email_field)).getText().toString());
        form.findViewById(R.id.login_reset_password_submit_button).performClick();

        // The reset request completes asynchronously, so this waits until the latest dialog is an
        // AlertDialog and is showing.
        TestApp.idleUntil("the sent message", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The server must have recorded a reset token for exactly this address.
        assertNotNull(TestApp.server().getLastResetToken("ben@example.com"));
        // android.R.id.button1 is the alert's positive button; after it is clicked and the looper
        // idles, the reset fragment must be gone.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("reset_password"));
    }

    /** The reset link a new account's e-mail carries, asked for through the server. */
    private static String resetLink(String email) throws Exception {
        // The address goes into the query unencoded, so callers must pass addresses with no
        // characters that need escaping; the "old-secret" password is what the mismatch test later
        // signs in with.
        TestApp.api("POST", "v2/token?grant_type=registration&email=" + email + "&password=old-secret", null, null);
        TestApp.api("POST", "v2/user/password/reset?email=" + email, null, null);
        return TestApp.server().getLastResetLink(email);
    }

    /**
     * No idle follows the click; callers wait or idle as their checks need.
     */
    private static void typeNewPassword(Activity activity, String password1, String password2) {
        ((EditText) activity.findViewById(R.id.password_recovery_password1_field)).setText(password1);
        ((EditText) activity.findViewById(R.id.password_recovery_password2_field)).setText(password2);
        activity.findViewById(R.id.password_recovery_confirm_button).performClick();
    }

    @Test
    public void theEmailedLinkSetsANewPasswordAndSignsIn() throws Exception {
        // The reset link is opened straight into the recovery screen, as tapping it in the e-mail
        // would open it.
        final Activity activity = TestApp.openLink(resetLink("forgetful@example.com"), PasswordRecoveryActivity.class);

        typeNewPassword(activity, "new-secret", "new-secret");

        TestApp.next(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        assertNotNull(TestApp.storedToken());
        // A token for the new password proves the server stored it, beyond the app's own stored
        // token.
        assertNotNull(TestApp.token("forgetful@example.com", "new-secret"));
    }

    @Test
    public void differentPasswordsAreRefusedBeforeAnythingIsSent() throws Exception {
        final Activity activity = TestApp.openLink(resetLink("unsure@example.com"), PasswordRecoveryActivity.class);

        // The two entries differ by one transposed pair of letters.
        typeNewPassword(activity, "new-secret", "new-secrte");

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(mApplication.getString(R.string.password_recovery_does_not_match),
                String.valueOf(((EditText) activity.findViewById(R.id.password_recovery_password2_field)).getError()));
        assertTrue(!activity.isFinishing());
        // The old password still yields a token, so the mismatch was caught on the device and no
        // reset reached the server.
        assertNotNull(TestApp.token("unsure@example.com", "old-secret"));
    }
}
