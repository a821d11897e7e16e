/*
 * Drives the app's push handling end to end under Robolectric. Each test builds the extras of a
 * GCM message and sends it as the RECEIVE broadcast. It then runs the service the receiver started
 * and waits for the notification that service posts. Helpers read a notification's title and the
 * stack of intents its tap replays, so each test can check which screens open and with which
 * extras. The server is reset before and after every test, so each test starts from the seed. The
 * stacking test also fires the delete intent and runs the clear service, which restarts the count.
 */
package com.selvito;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;

import com.google.gson.JsonArray;
import com.selvito.gcm.GcmClearService;
import com.selvito.gcm.GcmIntentService;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.post.PostActivity;
import com.selvito.presenter.profile.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push registration, incoming pushes and their notifications, dismissing a stacked one. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application mApplication = RuntimeEnvironment.getApplication();
    /**
     * Shadowed below to read back what the app posted, by id or by tag and id.
     */
    private final NotificationManager mNotifications =
            (NotificationManager) mApplication.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Others' tests may have changed the server, and these change it. */
    @Before
    @After
    public void reset() throws Exception {
        // Runs both before and after each test, so a test that fails halfway still leaves the
        // shared server in its seed state for the next class.
        TestApp.resetServer();
    }

    /** A GCM message as Google delivers it: a broadcast the app's receiver hands to its service. */
    private void push(Bundle extras) throws Exception {
        // The category is the app's package name, as GCM broadcasts carry it, so the app's
        // receiver matches the broadcast.
        mApplication.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(mApplication.getPackageName()).putExtras(extras));
        // The broadcast is only delivered once the main looper runs, and only then has the
        // receiver started its service.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started services instead of running them, so the test takes the
        // recorded intent and runs the service itself.
        final Intent service = shadowOf(mApplication).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), service.getComponent().getClassName());
        // Runs onCreate and then onStartCommand with flags 0 and start id 1. The notification may
        // be posted later, which is why callers wait through shown().
        Robolectric.buildService(GcmIntentService.class, service).create().startCommand(0, 1);
    }

    private Notification shown(int id) throws Exception {
        // Polls until a notification with this id exists, so work the service finishes
        // asynchronously is waited for; the description names the wait if it times out.
        TestApp.idleUntil("notification " + id, () -> shadowOf(mNotifications).getNotification(id) != null);
        return shadowOf(mNotifications).getNotification(id);
    }

    private static String title(Notification notification) {
        // Throws a NullPointerException if the notification has no title, which fails the test
        // with a clear stack rather than a false match.
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /** The screens a tap on the notification opens, bottom first. */
    private static Intent[] taps(Notification notification) {
        // The content intent was built from an intent array, so index 0 is the screen at the
        // bottom of the back stack and the last entry is the one shown.
        return shadowOf(notification.contentIntent).getSavedIntents();
    }

    private static Bundle friendJoined(String guid, String name) {
        final Bundle extras = new Bundle();
        extras.putString("alert_type", "friend_join");
        // The JSON is built by concatenation, so guid and name must contain no quote or backslash.
        extras.putString("friend", "{\"id\":\"" + guid + "\",\"name\":\"" + name + "\",\"joined_at\":1700000000}");
        return extras;
    }

    @Test
    public void theMainScreenRegistersTheDeviceAfterThePlayServicesCheck() throws Exception {
        TestApp.signedInMain("ben@example.com");

        // Registration runs in the background after the main screen opens, so the test polls until
        // the account lists exactly one device.
        TestApp.idleUntil("the device on the server", () -> devices().size() == 1);
        // Robolectric has no genuine Google Play services: the check offers its fix-it dialog and
        // the device is registered without a push token.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(devices().get(0).getAsJsonObject().has("pn_token"));
    }

    private static JsonArray devices() throws Exception {
        // Reads the device list back through the API as that account, so the check sees what the
        // server stored, not the app's own state.
        return TestApp.apiAs("ben@example.com", "GET", "v2/user").getAsJsonObject("user").getAsJsonArray("devices");
    }

    @Test
    public void aNewPostPushOpensTheStreamAndThePost() throws Exception {
        final Bundle extras = new Bundle();
        extras.putString("alert_type", "new_post");
        // Push extras are all strings; nested objects arrive as JSON text that the service parses.
        extras.putString("post", "{\"id\":\"p-rock-1\",\"body\":\"Tour starts tonight\",\"posted_at\":1700000000}");
        extras.putString("stream", "{\"id\":\"st-rockband\",\"name\":\"The Rock Band\"}");
        push(extras);

        final Notification notification = shown(R.id.notification_post);
        assertEquals("New post in The Rock Band", title(notification));
        final Intent[] taps = taps(notification);
        // Three screens are expected: main at the bottom, then the stream, then the post on top.
        assertEquals(MainActivity.class.getName(), taps[0].getComponent().getClassName());
        assertEquals("st-rockband", taps[1].getStringExtra("stream_id"));
        assertEquals(NewStreamActivity.class.getName(), taps[1].getComponent().getClassName());
        assertEquals(PostActivity.class.getName(), taps[2].getComponent().getClassName());
        // Only checks that the post id appears somewhere in the extras, since the key the post
        // travels under is not asserted.
        assertTrue(taps[2].getExtras().toString().contains("p-rock-1"));
    }

    @Test
    public void aSharedPostPushOpensTheSharerAndThePost() throws Exception {
        final Bundle extras = new Bundle();
        extras.putString("alert_type", "shared_post");
        extras.putString("shared_at", "1700000000");
        extras.putString("message", "Look at this");
        extras.putString("friend", "{\"id\":\"u-ben\",\"name\":\"Ben\"}");
        extras.putString("stream", "{\"id\":\"st-popstar\",\"name\":\"Pop Star\"}");
        extras.putString("post", "{\"id\":\"p-pop-1\"}");
        push(extras);

        final Notification notification = shown(R.id.notification_shared_post);
        assertEquals("Ben shared a post with you", title(notification));
        final Intent[] taps = taps(notification);
        // The middle screen opens the sharing friend, keyed by user_guid taken from the friend
        // JSON.
        assertEquals("u-ben", taps[1].getStringExtra("user_guid"));
        assertEquals(PostActivity.class.getName(), taps[2].getComponent().getClassName());
    }

    @Test
    public void anUploadPushSaysHowTheUploadWent() throws Exception {
        final Bundle extras = new Bundle();
        extras.putString("alert_type", "post_upload");
        extras.putString("post_id", "p-rock-fan-1");
        extras.putString("stream_id", "st-rockband");
        extras.putString("status", "success");
        push(extras);

        // The upload notification is posted with the post id as its tag, so it must be looked up
        // by tag and id together.
        TestApp.idleUntil("the upload notification",
                () -> shadowOf(mNotifications).getNotification("p-rock-fan-1", R.id.notification_uploaded) != null);
        assertEquals("Upload complete",
                title(shadowOf(mNotifications).getNotification("p-rock-fan-1", R.id.notification_uploaded)));
    }

    @Test
    public void aNotificationPushFetchesItAndOpensTheNotificationsSection() throws Exception {
        // From the seed, the server numbers notifications from 1.
        TestApp.apiAs("ben@example.com", "POST", "v2/posts/p-rock-fan-1/love");
        // The push carries only the notification id, so the text checked below can only come from
        // fetching it from the server as this signed-in account.
        TestApp.signIn("anna@example.com", "secret1");
        final Bundle extras = new Bundle();
        extras.putString("alert_type", "notification");
        extras.putString("notification_id", "1");
        push(extras);

        final Notification notification = shown(R.id.notification_new_notification);
        assertEquals("Ben loves your post", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        final Intent tap = taps(notification)[0];
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // A missing extra reads as 0, which matches no resource id and so fails the assertion.
        assertEquals(R.id.navigation_drawer_notifications_button, tap.getIntExtra("navigation_button_id", 0));
    }

    @Test
    public void joinedFriendsStackUpAndDismissingClearsTheStack() throws Exception {
        push(friendJoined("u-ben", "Ben"));
        // Waits for the first notification before the second push, so the second one stacks onto
        // an existing notification rather than racing it.
        shown(R.id.notification_friend);
        push(friendJoined("u-anna", "Anna"));
        // Two joins under the same id give a count of 2; the title then shows the latest friend.
        TestApp.idleUntil("the stacked notification", () -> shadowOf(mNotifications).getNotification(R.id.notification_friend).number == 2);
        final Notification notification = shadowOf(mNotifications).getNotification(R.id.notification_friend);
        assertEquals("Anna joined Selvito", title(notification));
        assertEquals(ProfileActivity.class.getName(), taps(notification)[1].getComponent().getClassName());

        // Fires the delete intent as the system does when the user dismisses the notification.
        notification.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        final Intent clear = shadowOf(mApplication).getNextStartedService();
        assertEquals(GcmClearService.class.getName(), clear.getComponent().getClassName());
        // Start id 2 follows the push service's start id 1.
        Robolectric.buildService(GcmClearService.class, clear).create().startCommand(0, 2);
        TestApp.idleUntil("the dismissed notification", () -> shadowOf(mNotifications).getNotification(R.id.notification_friend) == null);
        // The latest wake lock must no longer be held once the clear has run.
        final PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertFalse(wakeLock.isHeld());

        // After the dismissal the stack starts again, so one new join reads as a count of one.
        push(friendJoined("u-ben", "Ben"));
        assertEquals("1 friend joined Selvito",
                shown(R.id.notification_friend).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
