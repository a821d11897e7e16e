/*
 * Robolectric tests at a fixed phone screen size that sign in, open a stream's upload screen, pick
 * a file through the shadowed chooser and submit it. They follow each upload through the
 * notification the app posts with tag "ID: n" and id notification_uploading. They then check the
 * server's stored post and object, and the refreshed stream list. External storage is reported as
 * mounted before each test, and the server is reset after each one, so the posts made here don't
 * reach other tests.
 */
package com.selvito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.stream.post.upload.UploadPostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

import static com.selvito.StreamScreens.find;
import static com.selvito.StreamScreens.openStream;
import static com.selvito.StreamScreens.pull;
import static com.selvito.StreamScreens.tab;
import static com.selvito.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A fan's photo or video post, uploaded to the S3 host and posted to the stream, with its notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UploadPostTest {

    /**
     * Taken from the Robolectric application, so its shadow lists the notifications the app posts.
     */
    private final NotificationManager mNotifications = (NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void aPhoneWithItsStorageMounted() {
        // Code that checks Environment.getExternalStorageState() sees mounted storage during each
        // test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void backToTheSeed() throws Exception {
        TestApp.resetServer();
    }

    @Test
    public void aPhotoIsUploadedAndShowsInTheStream() throws Exception {
        TestApp.signIn("ben@example.com", "secret1");
        final NewStreamActivity stream = openStream("The Rock Band");
        stream.findViewById(R.id.fragment_new_stream_upload_button).performClick();
        final UploadPostActivity upload = TestApp.openNext(stream, UploadPostActivity.class);

        pick(upload, 0, picture());
        // Glide loads the picked picture asynchronously. Either a Glide bitmap or a
        // TransitionDrawable wrapping it counts as loaded.
        TestApp.idleUntil("the picked picture", () -> {
            final Drawable shown = ((ImageView) upload.findViewById(R.id.upload_photo_photo)).getDrawable();
            return shown instanceof GlideBitmapDrawable || shown instanceof TransitionDrawable;
        });
        ((EditText) upload.findViewById(R.id.upload_post_title)).setText("Front row!");
        upload.findViewById(R.id.upload_post_done).performClick();

        // Right after "done" the first upload's notification exists and is ongoing. The wait below
        // sees the same tag and id retitled when the upload ends.
        assertEquals("Picture Upload", title(notification(0)));
        assertTrue(shadowOf(notification(0)).isOngoing());
        TestApp.idleUntil("the upload", () -> "Picture uploaded".equals(title(notification(0))));
        assertTrue(upload.findViewById(R.id.upload_post_finished).isShown());
        // Reads, as the signed-in user, the normal image URL of the first post in the stream's
        // fans list. It then checks that the URL lies under the stream's upload prefix and that
        // the stub server holds an object at that URL's path.
        final String asset = TestApp.apiAs("ben@example.com", "GET", "v2/streams/st-rockband/posts?source=fans")
                .getAsJsonObject("stream").getAsJsonArray("posts").get(0).getAsJsonObject()
                .getAsJsonObject("images").getAsJsonObject("normal").get("url").getAsString();
        assertTrue(asset, asset.startsWith("http://stage-s3.service.example/selvito-uploads/streams/st-rockband/"));
        assertNotNull(TestApp.server().getObject(Uri.parse(asset).getPath()));

        // The stream screen was opened before the upload, so it is pulled to refresh before its
        // tab 1 list is searched.
        pull(stream);
        final RecyclerView fans = tab(stream, 1);
        TestApp.idleUntil("the new post", () -> find(fans, R.id.staggered_item_post_body, "Front row!") != null);
    }

    @Test
    public void aFailedUploadIsEditedAndSentAgainFromItsNotification() throws Exception {
        TestApp.signIn("ben@example.com", "secret1");
        final NewStreamActivity stream = openStream("The Rock Band");
        stream.findViewById(R.id.fragment_new_stream_upload_button).performClick();
        final UploadPostActivity upload = TestApp.openNext(stream, UploadPostActivity.class);
        final File gone = picture();
        pick(upload, 0, gone);
        ((EditText) upload.findViewById(R.id.upload_post_title)).setText("Encore");
        // Deleting the picked file after it is chosen makes the upload fail when the file is read.
        assertTrue(gone.delete());
        upload.findViewById(R.id.upload_post_done).performClick();

        TestApp.idleUntil("the failure", () -> "Picture upload failed".equals(title(notification(0))));
        // getSavedIntent() gives the intent wrapped by the notification's PendingIntent. Building
        // an activity from it stands for tapping the notification.
        final Intent edit = shadowOf(notification(0).contentIntent).getSavedIntent();
        final UploadPostActivity retry = Robolectric.buildActivity(UploadPostActivity.class, edit).setup().get();
        // The reopened screen shows the error and keeps the earlier title.
        assertTrue(retry.findViewById(R.id.upload_post_error_text_view).isShown());
        assertEquals("Encore", text(retry, R.id.upload_post_title));
        // Kind 1 picks a video, here with the same png file handed back.
        pick(retry, 1, picture());
        ((EditText) retry.findViewById(R.id.upload_post_title)).setText("Encore, on video");
        retry.findViewById(R.id.upload_post_done).performClick();

        // The second upload is tracked under tag "ID: 1", so each upload has its own notification.
        // The title still reads "Picture uploaded".
        TestApp.idleUntil("the second upload", () -> "Picture uploaded".equals(title(notification(1))));
        pull(stream);
        final RecyclerView fans = tab(stream, 1);
        TestApp.idleUntil("the video post", () -> find(fans, R.id.staggered_item_post_body, "Encore, on video") != null);
        View post = find(fans, R.id.staggered_item_post_body, "Encore, on video");
        // Climbs from the body text view up to the list's direct child, the whole item, since the
        // camera icon sits elsewhere in that item.
        while (post.getParent() != fans) {
            post = (View) post.getParent();
        }
        // A visible camera icon marks the post as a video.
        assertEquals(View.VISIBLE, post.findViewById(R.id.staggered_item_camera).getVisibility());
    }

    /** "Choose photo or video", the kind (0 photo, 1 video), and the file the picker hands back. */
    private static void pick(Activity upload, int kind, File file) throws Exception {
        upload.findViewById(R.id.upload_photo_change_image).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(kind);
        Intent chooser;
        do {
            // Activities started for result before the chooser are skipped until the chooser
            // intent is found.
            chooser = shadowOf(upload).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        // Delivers RESULT_OK with the file's URI as data back to the upload screen, as a gallery
        // app would.
        shadowOf(upload).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A picture in the app's storage, as a gallery would hand it over. */
    private static File picture() throws Exception {
        // A random name gives a new file on each call, since Files.copy without REPLACE_EXISTING
        // throws if the target exists. The source path is relative to the working directory.
        final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), UUID.randomUUID() + ".png");
        Files.copy(Paths.get("stubs/server/media/post3.png"), file.toPath());
        return file;
    }

    private Notification notification(int upload) {
        // Returns null until the upload with this index has posted its notification. title() maps
        // that null to null, so the polled equals() checks just stay false.
        return shadowOf(mNotifications).getNotification("ID: " + upload, R.id.notification_uploading);
    }

    private static String title(Notification notification) {
        // String.valueOf turns the CharSequence content title into a String for the equals()
        // checks.
        return notification == null ? null : String.valueOf(shadowOf(notification).getContentTitle());
    }
}
