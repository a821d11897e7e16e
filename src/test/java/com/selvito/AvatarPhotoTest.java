/*
 * Robolectric tests of the avatar photo flow. One walks sign-up and account creation to the avatar
 * picker and feeds a generated PNG to the photo screen as a gallery result. It lets that screen
 * crop the photo under its round hole, then reads the upload back from the test server through the
 * account's avatar URL and checks its size. The other removes external storage and checks that the
 * photo button shows an explanatory dialog, with no crash and no activity started. Because
 * Robolectric only records started intents, results are passed by hand between activities built
 * with buildActivity.
 */
package com.selvito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvito.presenter.login.account.CreateAccountActivity;
import com.selvito.presenter.login.avatar.PickAvatarActivity;
import com.selvito.presenter.login.avatar.photo.TakePhotoActivity;
import com.selvito.presenter.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new account takes its own photo, picked from the gallery and cropped, as its avatar. */
@RunWith(RobolectricTestRunner.class)
public class AvatarPhotoTest {

    private final Application mApplication = RuntimeEnvironment.getApplication();

    /** Signs up from the launcher and fills in the new account, up to the avatar choice. */
    private static Activity pickAvatarScreen() throws Exception {
        final Activity activity = TestApp.signUpOnTheForm("selfie@example.com", "secret12");

        final Activity account = TestApp.openNext(activity, CreateAccountActivity.class);
        ((EditText) account.findViewById(R.id.create_account_username)).setText("Selfie Fan");
        // The date field opens a dialog; idling lets it show, and button1 (the positive button)
        // accepts the date it offers, which the next button needs before it moves on.
        account.findViewById(R.id.create_account_username_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        account.findViewById(R.id.create_account_next_button).performClick();

        return TestApp.openNext(account, PickAvatarActivity.class);
    }

    /** A landscape photo in the gallery: 400 x 300. */
    private Uri galleryPhoto() {
        // Only the size matters to the crop check, so the bitmap is left blank. A 400 x 300 photo
        // is wider than high, so its height is the side that limits the square.
        final Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and the decoded size stays 400 x
        // 300.
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        final Uri uri = Uri.parse("content://media/external/images/media/77");
        // The supplier builds a fresh stream on each call, so every time the app opens the URI it
        // reads the whole PNG from the start.
        shadowOf(mApplication.getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    @Test
    public void aPhotoFromTheGalleryIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
        // Storage is set to mounted first; the second test shows that the photo button refuses to
        // go on without it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final Activity avatar = pickAvatarScreen();

        avatar.findViewById(R.id.fragment_pick_avatar_button).performClick();
        // The avatar screen only records the intent for the photo screen; the activity is built
        // from that same intent so that its result can later be matched to the request.
        final Intent takePhoto = TestApp.next(avatar, TakePhotoActivity.class);
        final Activity photo = Robolectric.buildActivity(TakePhotoActivity.class, takePhoto).setup().get();
        photo.findViewById(R.id.fragment_take_photo_button).performClick();
        // The chooser may be started after the click returns, so the test waits for it rather than
        // reading it at once.
        TestApp.idleUntil("the picture sources", () -> shadowOf(photo).peekNextStartedActivity() != null);
        final Intent chooser = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // The user picks a photo in the gallery.
        shadowOf(photo).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(galleryPhoto()));
        TestApp.idleUntil("the photo under the hole",
                () -> ((ImageView) photo.findViewById(R.id.photo_image_view)).getDrawable() != null
                        && photo.findViewById(R.id.fragment_take_photo_done).isShown());
        // The dark layer with the round hole is drawn over the photo, in the same frame.
        final ViewGroup frame = (ViewGroup) photo.findViewById(R.id.photo_image_view).getParent();
        // Index 1 in the shared parent means the overlay comes after the image, so it is drawn on
        // top of the photo.
        assertEquals(1, frame.indexOfChild(photo.findViewById(R.id.fragment_take_photo_overlap_view)));
        photo.findViewById(R.id.fragment_take_photo_done).performClick();
        // The photo screen finishing is the sign that it has set its result with the cropped
        // image.
        TestApp.idleUntil("the cropped photo", photo::isFinishing);

        // The photo screen's result code and intent are handed back to the avatar picker as the
        // answer to the takePhoto request.
        shadowOf(avatar).receiveResult(takePhoto, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) avatar.findViewById(R.id.fragment_pick_avatar_toolbar)).getMenu()
                .performIdentifierAction(R.id.action_accept, 0);

        TestApp.next(avatar, MainActivity.class);
        // The avatar URL is read from the stored account's JSON at avatar.images.normal.url, and
        // its path is the key for the object uploaded to the test server.
        final String url = TestApp.account(TestApp.storedToken()).getAsJsonObject("avatar").getAsJsonObject("images").getAsJsonObject("normal").get("url").getAsString();
        final byte[] uploaded = TestApp.server().getObject(Uri.parse(url).getPath());
        assertNotNull(uploaded);
        final Bitmap image = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The square under the round hole: the hole is 213 px of the 320 px wide screen, over the
        // photo shown 358 px high (filling the view), so 213 * 300 / 358 photo pixels.
        assertEquals(178, image.getWidth());
        assertEquals(178, image.getHeight());
    }

    @Test
    public void withoutStorageTakingAPhotoExplainsWhy() throws Exception {
        // With storage removed, the photo screen is built directly from its own intent, without
        // going through sign-up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        final Activity photo = Robolectric.buildActivity(TakePhotoActivity.class,
                TakePhotoActivity.newIntent(mApplication)).setup().get();

        // A crash of the click's handler reaches the main thread's handler (it ends the app).
        final List<Throwable> crashes = new ArrayList<>();
        // The main thread's handler is swapped for one that only records throwables, so a crash in
        // the click is collected instead of ending the run. The finally block puts the original
        // back for later tests.
        final Thread main = Thread.currentThread();
        final Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            photo.findViewById(R.id.fragment_take_photo_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }

        // Comparing with an empty list means any crash shows up in the failure message.
        assertEquals(Collections.emptyList(), crashes);
        final AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(mApplication.getString(R.string.image_video_capture_helper_sd_unmounted),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Nothing was started, so the dialog replaced the chooser instead of appearing beside it.
        assertNull(shadowOf(photo).getNextStartedActivity());
    }
}
