/*
 * Drives the account settings and related screens against the shared test server under
 * Robolectric. Each test signs in and opens screens by clicking buttons and taking the started
 * intents. It then fills forms and presses Done or dialog buttons. Afterwards it polls the UI, or
 * reads the account back through the API, to check what the server saved. complete and
 * signInNewAccount make fresh accounts shaped like a finished sign-up, so tests that change data
 * leave seeded accounts alone. The expired-version test changes a server setting and restores it
 * in a finally block, since every test class shares that server.
 */
package com.selvito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.common.io.Files;
import com.google.gson.JsonObject;
import com.selvito.presenter.info.InfoActivity;
import com.selvito.presenter.login.LoginActivity;
import com.selvito.presenter.login.TwitterActivity;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.settings.SettingsActivity;
import com.selvito.presenter.settings.edit.EditProfileActivity;
import com.selvito.presenter.settings.email.EditPasswordActivity;
import com.selvito.presenter.settings.notifications.NotificationsOptionsActivity;
import com.selvito.presenter.settings.share.ShareOptionsActivity;
import com.selvito.presenter.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

import stubserver.TwitterStandIn;

import static com.selvito.TestApp.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account settings, from the main screen's drawer, and the expired-version dialog, the offer
 * to merge duplicate accounts and the info screen. Tests that change an account
 * make their own on the server, which all test classes share (names that other searches don't hit).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * All five are favourited by complete(), giving a new account the five favourites a finished
     * sign-up has.
     */
    static final String[] FIVE_STREAMS = {"st-rockband", "st-popstar", "st-fcunited", "st-ace", "st-indie"};

    private final Application mApplication = RuntimeEnvironment.getApplication();

    /** Completes an account as the sign-up screens would: name, gender, birth date, five favourites. */
    private static String complete(String token, String fields) throws IOException {
        // fields is spliced in before the username, so it must be empty or end with a comma. For
        // example, "\"email\":\"a@b\"," yields {"email":"a@b","username":"Qzx",...}.
        TestApp.api("PUT", "v2/user", token, "{" + fields + "\"username\":\"Qzx\",\"gender\":\"male\",\"dob\":\"1990-01-31\"}");
        for (String stream : FIVE_STREAMS) {
            // Each favourite is its own POST with the stream id in the query and no body.
            TestApp.api("POST", "v2/user/favorites?id=" + stream, token, null);
        }
        // Returns the token so a call can be wrapped around register(), as in
        // complete(TestApp.register(...), "").
        return token;
    }

    /** A new complete e-mail account, stored as signed in. */
    private static String signInNewAccount(String email) throws IOException {
        final String token = complete(TestApp.register(email), "");
        // Storing the token makes the next launch start signed in, without going through the
        // sign-in screens.
        TestApp.storeSignIn(token);
        return token;
    }

    /** Starts the app signed in and opens the settings from the drawer. */
    private static Activity openSettings() throws Exception {
        // Launch, then the main screen, then its drawer's settings button: the same path a user
        // takes.
        final Activity settings = open(TestApp.openNext(TestApp.launch(), MainActivity.class), R.id.navigation_drawer_settings,
                SettingsActivity.class);
        // The account is loaded asynchronously; its content view only shows once the data arrived,
        // so later reads of its text views see real values.
        TestApp.idleUntil("the account", () -> settings.findViewById(R.id.settings_user_content).isShown());
        return settings;
    }

    private static <A extends Activity> A open(Activity from, int button, Class<A> screen) throws Exception {
        from.findViewById(button).performClick();
        // The click only starts an intent; TestApp.openNext returns the started screen as the
        // given class.
        return TestApp.openNext(from, screen);
    }

    /**
     * setText fires the field's text watchers as typing would, but sends no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The Done button that the edit screens put in the action bar. */
    private static void done(Activity activity) {
        ((ViewGroup) ((AppCompatActivity) activity).getSupportActionBar().getCustomView()).getChildAt(1).performClick();
    }

    private static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        // Idling the main looper runs whatever the button click posted, such as dismissing the
        // dialog or starting a request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * month is zero-based as in DatePickerDialog, so pickBirthDate(edit, 1995, 5, 15) is saved as
     * 1995-06-15.
     */
    private static void pickBirthDate(Activity edit, int year, int month, int day) {
        edit.findViewById(R.id.edit_profile_date_of_birth_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker, Dialog.BUTTON_POSITIVE);
    }

    @Test
    public void theSettingsShowMyAccount() throws Exception {
        TestApp.signIn("anna@example.com", "secret1");

        final Activity settings = openSettings();

        assertEquals("Anna", text(settings, R.id.settings_username));
        // startsWith, because the line may carry more text after the date.
        assertTrue(text(settings, R.id.settings_user_birth_date).startsWith("Born Apr 12, 1992"));
        assertEquals("anna@example.com", text(settings, R.id.settings_email_text_view));
        assertEquals("Connect", text(settings, R.id.settings_facebook_connect_text_view));
        assertEquals("Connect", text(settings, R.id.settings_twitter_connect_text_view));
    }

    @Test
    public void editingTheProfileSavesNameHeadlineWebsiteGenderAndBirthDate() throws Exception {
        // A fresh account, so changing its profile can't break other tests that read the seeded
        // accounts.
        final String token = signInNewAccount("profile@example.com");
        final Activity edit = open(openSettings(), R.id.settings_edit_profile, EditProfileActivity.class);
        // The form fills asynchronously; "Qzx" is the username complete() set, so its presence
        // shows the form is loaded.
        TestApp.idleUntil("the form", () -> text(edit, R.id.edit_profile_display_name_edit_text).equals("Qzx"));

        type(edit, R.id.edit_profile_display_name_edit_text, "Qzxw");
        type(edit, R.id.edit_profile_headline, "Always in the front row");
        type(edit, R.id.edit_profile_website, "https://fan.example.com");
        ((Spinner) edit.findViewById(R.id.edit_profile_gender_spinner)).setSelection(1);
        // Together with the spinner's position 1, this changes both values away from the "male"
        // and 1990-01-31 that complete() stored.
        pickBirthDate(edit, 1995, 5, 15);
        done(edit);

        // Saving finishes the screen only after the server accepted it, so isFinishing is the
        // signal to read the account.
        TestApp.idleUntil("the profile saved", edit::isFinishing);
        assertEquals(mApplication.getString(R.string.edit_profile_success), ShadowToast.getTextOfLatestToast());
        final JsonObject user = TestApp.account(token);
        assertEquals("Qzxw", user.get("username").getAsString());
        assertEquals("Always in the front row", user.get("headline").getAsString());
        assertEquals("https://fan.example.com", user.get("website").getAsString());
        assertEquals("female", user.get("gender").getAsString());
        assertEquals("1995-06-15", user.get("dob").getAsString());
    }

    @Test
    public void theEditedProfileStillShowsMyWebsiteAfterILookedAtMyFavourites() throws Exception {
        // Opening the favourites section first, before settings, is the point of this test: the
        // website must still reach the edit form after it.
        final MainActivity main = TestApp.signedInMain("anna@example.com");
        main.findViewById(R.id.navigation_drawer_favorites_button).performClick();
        TestApp.idleUntil("my favourites", () -> main.findViewById(R.id.my_favorites_recycle_view) != null
                && ((RecyclerView) main.findViewById(R.id.my_favorites_recycle_view)).getChildCount() > 0);

        final Activity settings = open(main, R.id.navigation_drawer_settings, SettingsActivity.class);
        TestApp.idleUntil("the account", () -> settings.findViewById(R.id.settings_user_content).isShown());
        final Activity edit = open(settings, R.id.settings_edit_profile, EditProfileActivity.class);
        TestApp.idleUntil("the form", () -> text(edit, R.id.edit_profile_display_name_edit_text).equals("Anna"));

        assertEquals("https://www.example.com/anna", text(edit, R.id.edit_profile_website));
    }

    @Test
    public void anAccountSignedInWithoutGenderAndBirthDateIsFilledInBeforeTheMainScreen() throws Exception {
        // register alone leaves the account without gender and birth date, unlike complete(), and
        // that is what sends sign-in to the fill-in form.
        final String token = TestApp.register("fill.in@example.com");
        final Activity launcher = TestApp.signInOnTheForm("fill.in@example.com", "secret1");

        // TestApp.next yields the intent the launcher started; the screen is built from it by
        // hand, so its result can be handed back below.
        final Intent fill = TestApp.next(launcher, EditProfileActivity.class);
        final Activity edit = Robolectric.buildActivity(EditProfileActivity.class, fill).setup().get();
        final Spinner gender = (Spinner) edit.findViewById(R.id.edit_profile_gender_spinner);
        // Position 2 is what the form shows when no gender is stored, and waiting for it shows the
        // form is loaded; 0 is saved as male below.
        TestApp.idleUntil("the form asks for the gender", () -> gender.getSelectedItemPosition() == 2);
        type(edit, R.id.edit_profile_display_name_edit_text, "Qzxn");
        gender.setSelection(0);
        pickBirthDate(edit, 2001, 0, 2);
        done(edit);
        TestApp.idleUntil("the profile saved", edit::isFinishing);
        // Robolectric does not return a finished screen's result to its caller, so the result is
        // passed to the launcher by hand, letting it go on to the main screen.
        shadowOf(launcher).receiveResult(fill, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        TestApp.next(launcher, MainActivity.class);
        final JsonObject user = TestApp.account(token);
        assertEquals("male", user.get("gender").getAsString());
        // Month 0 in the picker is January, hence 2001-01-02.
        assertEquals("2001-01-02", user.get("dob").getAsString());
    }

    @Test
    public void aGenderLeftUnchosenOnTheFillInFormIsNotSavedAsFemale() throws Exception {
        final String token = TestApp.register("no.gender@example.com");
        final Activity launcher = TestApp.signInOnTheForm("no.gender@example.com", "secret1");
        final Activity edit = Robolectric.buildActivity(EditProfileActivity.class,
                TestApp.next(launcher, EditProfileActivity.class)).setup().get();
        final Spinner gender = (Spinner) edit.findViewById(R.id.edit_profile_gender_spinner);
        // The gender stays at position 2 this time; only the name and birth date change.
        TestApp.idleUntil("the form asks for the gender", () -> gender.getSelectedItemPosition() == 2);
        type(edit, R.id.edit_profile_display_name_edit_text, "Qzxo");
        pickBirthDate(edit, 2001, 0, 2);
        done(edit);

        TestApp.idleUntil("the profile saved", edit::isFinishing);
        final JsonObject user = TestApp.account(token);
        assertEquals("2001-01-02", user.get("dob").getAsString());
        // Accepts either a missing key or a JSON null, as long as no gender value was sent.
        assertTrue(!user.has("gender") || user.get("gender").isJsonNull());
    }

    @Test
    public void aNewProfilePhotoAndBannerAreUploaded() throws Exception {
        final String token = signInNewAccount("photos@example.com");
        final Activity edit = open(openSettings(), R.id.settings_edit_profile, EditProfileActivity.class);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A 40 by 30 PNG in the cache dir, whose bytes are compared with what the server stored.
        final File photo = new File(mApplication.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // kind is both the account's JSON key and the choice of button, so both uploads run
        // through the same steps.
        for (String kind : new String[]{"avatar", "banner"}) {
            edit.findViewById(kind.equals("avatar") ? R.id.edit_profile_set_profile_photo_text_view
                    : R.id.edit_profile_set_banner_text_view).performClick();
            // The click starts a chooser for a result, which is recorded rather than shown.
            final Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // Answers as a picker would, with RESULT_OK and a file URI, which starts the upload.
            shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

            // The upload is asynchronous; the test polls the server until the account has the new
            // image object.
            TestApp.idleUntil(kind + " uploaded", () -> TestApp.account(token).has(kind));
            final String url = TestApp.account(token).getAsJsonObject(kind).getAsJsonObject("images")
                    .getAsJsonObject("normal").get("url").getAsString();
            // The stored object is looked up by the URL's path on the test server and must equal
            // the file byte for byte.
            assertArrayEquals(Files.toByteArray(photo), TestApp.server().getObject(new URL(url).getPath()));
        }
    }

    @Test
    public void changingTheEmailAndThePassword() throws Exception {
        final String token = signInNewAccount("email@example.com");
        final Activity edit = open(openSettings(), R.id.settings_email_view, EditPasswordActivity.class);
        TestApp.idleUntil("the e-mail", () -> text(edit, R.id.edit_password_email_tv).equals("email@example.com"));

        edit.findViewById(R.id.edit_password_email_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_email_email_et)).setText("email.new@example.com");
        click(dialog, Dialog.BUTTON_POSITIVE);
        // The toast is the only sign on screen that the e-mail change finished, so the test polls
        // for it before reading the account.
        TestApp.idleUntil("the e-mail changed", () -> mApplication.getString(R.string.edit_password_email_changed)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("email.new@example.com", TestApp.account(token).get("email").getAsString());

        type(edit, R.id.edit_password_current_password_edit_text, "secret1");
        type(edit, R.id.edit_password_new_password_edit_text, "secret2");
        type(edit, R.id.edit_password_new_password_repeat_edit_text, "secret2");
        done(edit);
        // The screen finishes only when the password change succeeded.
        TestApp.idleUntil("the password changed", edit::isFinishing);
        assertEquals(mApplication.getString(R.string.edit_password_password_changed), ShadowToast.getTextOfLatestToast());
        // Fetching a token with the new e-mail and new password is the only check that both
        // changes reached the server.
        TestApp.token("email.new@example.com", "secret2");
    }

    @Test
    public void anEmptyEmailIsShownOnTheOpenDialog() throws Exception {
        signInNewAccount("empty.email@example.com");
        final Activity edit = open(openSettings(), R.id.settings_email_view, EditPasswordActivity.class);
        TestApp.idleUntil("the e-mail", () -> text(edit, R.id.edit_password_email_tv).equals("empty.email@example.com"));

        edit.findViewById(R.id.edit_password_email_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing OK with the field left empty must not close the dialog.
        click(dialog, Dialog.BUTTON_POSITIVE);

        assertTrue(dialog.isShowing());
        // The error is read with String.valueOf, because getError returns a CharSequence that may
        // be null.
        assertEquals(mApplication.getString(R.string.edit_profile_fill_required_fields),
                String.valueOf(((EditText) dialog.findViewById(R.id.edit_email_email_et)).getError()));
    }

    @Test
    public void aWrongCurrentPasswordIsShownOnItsFieldAndChangesNothing() throws Exception {
        signInNewAccount("wrong.password@example.com");
        final Activity edit = open(openSettings(), R.id.settings_email_view, EditPasswordActivity.class);
        TestApp.idleUntil("the e-mail", () -> text(edit, R.id.edit_password_email_tv).equals("wrong.password@example.com"));

        type(edit, R.id.edit_password_current_password_edit_text, "not-my-password");
        type(edit, R.id.edit_password_new_password_edit_text, "secret2");
        type(edit, R.id.edit_password_new_password_repeat_edit_text, "secret2");
        done(edit);

        final EditText current = (EditText) edit.findViewById(R.id.edit_password_current_password_edit_text);
        // The wrong password comes back from the server, so the error appears asynchronously.
        TestApp.idleUntil("the error", () -> current.getError() != null);
        assertEquals(mApplication.getString(R.string.error_invalid_password), current.getError().toString());
        assertFalse(edit.isFinishing());
        // The old password must still give a token, which shows nothing was changed.
        TestApp.token("wrong.password@example.com", "secret1");
    }

    @Test
    public void connectingAndDisconnectingFacebook() throws Exception {
        final String token = signInNewAccount("facebook@example.com");
        final Activity settings = openSettings();

        settings.findViewById(R.id.settings_facebook_view).performClick();
        // Completes the Facebook login with this id, which links it to the signed-in account.
        TestApp.facebookAllows(settings, "fb-link");
        TestApp.idleUntil("Facebook connected", () -> text(settings, R.id.settings_facebook_connect_text_view).equals("Unlink"));
        // The row shows the linked account's display name, here built from the id.
        assertEquals("Facebook fb-link", text(settings, R.id.settings_facebook_text_view));
        assertTrue(TestApp.account(token).has("facebook"));

        // A click on a linked row asks for confirmation; OK unlinks.
        settings.findViewById(R.id.settings_facebook_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog(), Dialog.BUTTON_POSITIVE);
        TestApp.idleUntil("Facebook disconnected", () -> text(settings, R.id.settings_facebook_connect_text_view).equals("Connect"));
        assertFalse(TestApp.account(token).has("facebook"));
    }

    @Test
    public void connectingTwitter() throws Exception {
        // The Twitter flow needs this service running before the settings screen starts it.
        TestApp.startTwitter();
        final String token = signInNewAccount("twitter.connect@example.com");
        final Activity settings = openSettings();

        settings.findViewById(R.id.settings_twitter_view).performClick();
        // Takes the authorisation page the settings opened, approves it, and opens the resulting
        // callback link in TwitterActivity, as the browser would.
        TestApp.openLink(TestApp.twitterAllows(TestApp.twitterPage(settings)), TwitterActivity.class);

        TestApp.idleUntil("Twitter connected", () -> text(settings, R.id.settings_twitter_connect_text_view).equals("Unlink"));
        // The row shows the display name the server stored for the link.
        assertEquals(TestApp.account(token).getAsJsonObject("twitter").get("display_name").getAsString(),
                text(settings, R.id.settings_twitter_text_view));
    }

    @Test
    public void disconnectingTwitter() throws Exception {
        final String token = signInNewAccount("twitter@example.com");
        // Links Twitter directly on the server; %5B and %5D are URL-encoded square brackets, which
        // nest oauth_token and its secret under token.
        TestApp.api("PUT", "v2/user/twitter?token%5Boauth_token%5D=tw-link&token%5Boauth_token_secret%5D=s", token, null);
        final Activity settings = openSettings();
        assertEquals("Unlink", text(settings, R.id.settings_twitter_connect_text_view));
        // An account linked this way shows "@" and the token.
        assertEquals("@tw-link", text(settings, R.id.settings_twitter_text_view));

        settings.findViewById(R.id.settings_twitter_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog(), Dialog.BUTTON_POSITIVE);

        TestApp.idleUntil("Twitter disconnected", () -> text(settings, R.id.settings_twitter_connect_text_view).equals("Connect"));
        assertFalse(TestApp.account(token).has("twitter"));
    }

    @Test
    public void unlinkingThatEndsWhileTheAppIsInTheBackgroundClosesTheDialog() throws Exception {
        final String token = signInNewAccount("unlink.away@example.com");
        TestApp.api("PUT", "v2/user/facebook?token=fb-away", token, null);
        // Both services are linked before the screen opens, so both rows offer Unlink.
        TestApp.api("PUT", "v2/user/twitter?token%5Boauth_token%5D=tw-away&token%5Boauth_token_secret%5D=s", token, null);
        final Activity settings = openSettings();
        // The shadow keeps the controller that built the screen; reflection gets it so the test
        // can drive this same instance through pause, stop and restart.
        final ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(settings), "controller");
        // The confirmation dialogs are fragments in the first fragment's child manager, so that is
        // where the test looks for them to close.
        final FragmentManager dialogs = ((AppCompatActivity) settings).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager();

        // The same background check runs once for each service.
        for (int service : new int[] {R.id.settings_facebook_view, R.id.settings_twitter_view}) {
            settings.findViewById(service).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            // The user leaves the app before the answer arrives.
            controller.pause().saveInstanceState(new Bundle()).stop();
            // The answer arrives while the screen is stopped and its state saved; the dialog must
            // still be removed then.
            TestApp.idleUntil("the dialog closed", () -> dialogs.getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
            // Back in the foreground before the next service, so its row can be clicked.
            controller.restart().resume();
        }
        final JsonObject user = TestApp.account(token);
        assertFalse(user.has("facebook"));
        assertFalse(user.has("twitter"));
    }

    @Test
    public void theSharingOptionIsKept() throws Exception {
        // A seeded account whose auto-include option starts on.
        TestApp.signIn("ben@example.com", "secret1");
        final Activity settings = openSettings();
        final Activity share = open(settings, R.id.settings_sharing_options, ShareOptionsActivity.class);
        final CompoundButton autoInclude = (CompoundButton) share.findViewById(R.id.sharing_options_auto_include_switch);
        assertTrue(autoInclude.isChecked());

        autoInclude.performClick();
        done(share);

        // Checked without polling: Done finishes the screen at once.
        assertTrue(share.isFinishing());
        // A second share screen, opened from the same settings, must show the changed choice.
        final Activity again = open(settings, R.id.settings_sharing_options, ShareOptionsActivity.class);
        assertFalse(((CompoundButton) again.findViewById(R.id.sharing_options_auto_include_switch)).isChecked());
    }

    @Test
    public void switchingOffAPushNotificationIsSentToTheServer() throws Exception {
        final String token = signInNewAccount("push@example.com");
        final Activity options = open(openSettings(), R.id.settings_notifications_options, NotificationsOptionsActivity.class);
        final RecyclerView list = (RecyclerView) options.findViewById(R.id.notifications_fragment_recycler_view);
        // The list is filled asynchronously; six rows show it is complete.
        TestApp.idleUntil("the events", () -> list.getChildCount() == 6);
        // The first row is the new_post event, as the server check below confirms.
        final CompoundButton first = (CompoundButton) list.getChildAt(0).findViewById(R.id.notifications_options_switch);
        assertTrue(first.isChecked());

        first.performClick();
        options.findViewById(R.id.notifications_fragment_done_button).performClick();

        TestApp.idleUntil("saved", options::isFinishing);
        // Reads the event list straight from the server, so the check sees the saved state and not
        // the switch.
        final JsonObject newPost = TestApp.api("GET", "v2/user/events", token, null).getAsJsonArray("events").get(0).getAsJsonObject();
        assertEquals("new_post", newPost.get("name").getAsString());
        assertFalse(newPost.get("enabled").getAsBoolean());
    }

    @Test
    public void loggingOutReturnsToTheSignInChoices() throws Exception {
        TestApp.signIn("anna@example.com", "secret1");
        final Activity settings = openSettings();

        settings.findViewById(R.id.settings_log_out_button).performClick();

        // Logging out must open the sign-in screen, finish settings and leave no stored token.
        final Activity login = TestApp.openNext(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertNull(TestApp.storedToken());
        assertTrue(login.findViewById(R.id.login_email_layout).isShown());
    }

    @Test
    public void anExpiredVersionAsksForAnUpdate() throws Exception {
        // The server is shared, so the finally block restores its versions even when an assertion
        // fails.
        TestApp.server().setVersions(2, 2);
        try {
            final Activity launcher = TestApp.launch();
            // Skips sign-in; the version check still runs on the main screen.
            launcher.findViewById(R.id.login_options_skip_button).performClick();
            final MainActivity main = TestApp.openNext(launcher, MainActivity.class);

            // Other dialogs may be open too; the test looks for the one whose message is the
            // expired text, skipping dialogs with no message view.
            TestApp.idleUntil("the expired dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d ->
                    d.findViewById(android.R.id.message) != null && mApplication.getString(R.string.expired_message)
                            .equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())));
            click(ShadowDialog.getLatestDialog(), Dialog.BUTTON_POSITIVE);
            // OK opens the store's market link for this package.
            assertEquals(Uri.parse("market://details?id=com.selvito"), shadowOf(main).getNextStartedActivity().getData());
        } finally {
            TestApp.server().setVersions(1, 0);
        }
    }

    /** The merge offer MainActivity shows; waits until it offers the given way to merge. */
    private static DialogFragment mergeOffer(MainActivity main, int button) throws Exception {
        // The offer shows up under its fragment tag only after the app looked for duplicate
        // accounts.
        TestApp.idleUntil("the merge offer", () -> main.getSupportFragmentManager().findFragmentByTag("merge_accounts_dialog") != null);
        final DialogFragment offer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("merge_accounts_dialog");
        // The fragment can exist before its button is shown, so a second wait ensures the given
        // way to merge is offered.
        TestApp.idleUntil("the merge button", () -> offer.getDialog().findViewById(button).isShown());
        return offer;
    }

    @Test
    public void aFacebookAccountWithTheEmailOfAnotherIsMergedWithItsPassword() throws Exception {
        complete(TestApp.register("merge.mail@example.com"), "");
        // A Facebook token grant creates a separate account for this Facebook id.
        final String facebook = TestApp.api("POST", "v2/token?grant_type=facebook_token&facebook_token=fb-mail", null, null)
                .get("access_token").getAsString();
        // Giving the Facebook account the e-mail of the first one makes the two duplicates.
        complete(facebook, "\"email\":\"merge.mail@example.com\",");
        final Activity launcher = TestApp.launch();
        launcher.findViewById(R.id.login_facebook_button).performClick();
        TestApp.facebookAllows(launcher, "fb-mail");
        final MainActivity main = TestApp.openNext(launcher, MainActivity.class);

        final DialogFragment offer = mergeOffer(main, R.id.merge_accounts_email_button);
        // Signed in through Facebook, the offer asks for the e-mail account's password and does
        // not offer Facebook.
        assertFalse(offer.getDialog().findViewById(R.id.merge_accounts_facebook_button).isShown());
        offer.getDialog().findViewById(R.id.merge_accounts_email_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final Dialog credentials = ShadowDialog.getLatestDialog();
        ((EditText) credentials.findViewById(R.id.merge_accounts_credentials_email)).setText("merge.mail@example.com");
        ((EditText) credentials.findViewById(R.id.merge_accounts_credentials_password)).setText("secret1");
        // OK sends the e-mail and password, which starts the merge.
        click(credentials, Dialog.BUTTON_POSITIVE);

        TestApp.idleUntil("the offer closed", () -> main.getSupportFragmentManager().findFragmentByTag("merge_accounts_dialog") == null);
        assertEquals(mApplication.getString(R.string.merge_accounts_toast_success), ShadowToast.getTextOfLatestToast());
        assertFalse(TestApp.account(facebook).has("duplicates"));
        // After the merge, both sign-ins lead to the same account.
        assertEquals(TestApp.account(facebook).get("guid"), TestApp.account(TestApp.token("merge.mail@example.com", "secret1")).get("guid"));
    }

    @Test
    public void anEmailAccountIsMergedWithTheFacebookAccountOfItsEmail() throws Exception {
        final String mail = complete(TestApp.register("merge.fb@example.com"), "");
        // A Facebook account holding this e-mail, so signing in with the e-mail account finds a
        // duplicate.
        TestApp.api("PUT", "v2/user", TestApp.api("POST", "v2/token?grant_type=facebook_token&facebook_token=fb-merge", null, null)
                .get("access_token").getAsString(), "{\"email\":\"merge.fb@example.com\"}");
        final MainActivity main = TestApp.openNext(TestApp.signInOnTheForm("merge.fb@example.com", "secret1"), MainActivity.class);

        mergeOffer(main, R.id.merge_accounts_facebook_button).getDialog()
                .findViewById(R.id.merge_accounts_facebook_button).performClick();
        // Approving the Facebook login links it and completes the merge.
        TestApp.facebookAllows(main, "fb-merge");

        TestApp.idleUntil("the offer closed", () -> main.getSupportFragmentManager().findFragmentByTag("merge_accounts_dialog") == null);
        assertEquals(mApplication.getString(R.string.merge_accounts_toast_success), ShadowToast.getTextOfLatestToast());
        // The e-mail account now carries the Facebook link and no duplicates.
        assertEquals("Facebook fb-merge", TestApp.account(mail).getAsJsonObject("facebook").get("display_name").getAsString());
        assertFalse(TestApp.account(mail).has("duplicates"));
    }

    @Test
    public void anEmailAccountIsMergedWithTheTwitterAccountOfItsEmail() throws Exception {
        final TwitterStandIn twitter = TestApp.startTwitter();
        final String mail = complete(TestApp.register("merge.tw@example.com"), "");
        // A Twitter account holding this e-mail becomes the duplicate.
        TestApp.api("PUT", "v2/user", TestApp.twitterSignIn(twitter), "{\"email\":\"merge.tw@example.com\"}");
        final MainActivity main = TestApp.openNext(TestApp.signInOnTheForm("merge.tw@example.com", "secret1"), MainActivity.class);

        mergeOffer(main, R.id.merge_accounts_twitter_button).getDialog()
                .findViewById(R.id.merge_accounts_twitter_button).performClick();
        // The callback screen is expected to finish once it has handled the link.
        final Activity callback = TestApp.openLink(TestApp.twitterAllows(TestApp.twitterPage(main)), TwitterActivity.class);

        TestApp.idleUntil("the offer closed", () -> main.getSupportFragmentManager().findFragmentByTag("merge_accounts_dialog") == null);
        assertTrue(callback.isFinishing());
        assertFalse(TestApp.account(mail).has("duplicates"));
        // A later Twitter sign-in must lead to the merged account.
        assertEquals(TestApp.account(mail).get("guid"), TestApp.account(TestApp.twitterSignIn(twitter)).get("guid"));
    }

    @Test
    public void theInfoScreenShowsTheVersionAndOpensHelpLegalPagesAndFeedback() throws Exception {
        TestApp.signIn("ben@example.com", "secret1");
        final Activity info = open(TestApp.openNext(TestApp.launch(), MainActivity.class), R.id.navigation_drawer_info, InfoActivity.class);
        // "1.0" is the version the app reports in this test build.
        assertEquals("1.0", text(info, R.id.info_version));

        info.findViewById(R.id.info_help).performClick();
        // Help opens the same URI that AppConsts builds.
        assertEquals(AppConsts.helpNewIntent().getData(), shadowOf(info).getNextStartedActivity().getData());
        info.findViewById(R.id.info_tos).performClick();
        final Intent terms = shadowOf(info).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        // String.valueOf compares the url extra whatever type it was put in as.
        assertEquals(AppConsts.TERMS_OF_SERVICE.toString(), String.valueOf(terms.getExtras().get("url")));
        info.findViewById(R.id.info_feedback).performClick();
        // Feedback starts a chooser; the mail intent it wraps sits in EXTRA_INTENT.
        final Intent mail = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("mailto:feedback@sample-app.example"), mail.getData());
        // The mail body includes the app version.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("1.0"));
    }
}
