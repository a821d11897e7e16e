/*
 * Exercises a single post screen against the test server through Robolectric. Helpers create fresh
 * accounts and fan uploads, open selvito post links through the manifest's filter, tap popup-menu
 * items by their titles and install test apps whose intent filters receive the app's outgoing
 * intents. Each test signs in, opens a post, clicks a view, then waits on idleUntil for the
 * screen's change or reads the server's state back through apiAs. Uploads go into a static list
 * that deleteUploads empties after each test, deleting every recorded post under its uploader's
 * token.
 */
package com.selvito;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.JsonObject;
import com.selvito.presenter.login.LoginActivity;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.post.PostActivity;
import com.selvito.presenter.post.comments.CommentsActivity;
import com.selvito.presenter.post.message.SendToFriendsActivity;
import com.selvito.presenter.post.option.OptionActivity;
import com.selvito.presenter.post.report.ReportActivity;
import com.selvito.presenter.post.share.ShareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static com.selvito.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One post, its comments, its "more" menu and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    /**
     * Holds pairs of uploader e-mail and post guid, shared by upload and deleteUploads. It is
     * static because the helpers that fill it are static; it is cleared after each test so that
     * each post is deleted only once.
     */
    private static final List<String[]> sUploads = new ArrayList<>();

    /** A new account of its own for each test, so the tests leave the seed's users alone; returns its e-mail. */
    static String newUser(String name) throws IOException {
        final String email = name.toLowerCase(Locale.US).replace(' ', '.') + "." + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        // The account is created by a PUT of the profile under the token that register returns for
        // the new address; the username set here is the name the app later shows.
        TestApp.api("PUT", "v2/user", TestApp.register(email), "{\"username\":\"" + name + "\",\"gender\":\"female\",\"dob\":\"1990-01-01\"}");
        return email;
    }

    static String guid(String email) throws IOException {
        // Reads the signed-in user's own record, so the guid belongs to the given address; it is
        // used where the server identifies users by guid, as in report entries and friend links.
        return TestApp.apiAs(email, "GET", "v2/user").getAsJsonObject("user").get("guid").getAsString();
    }

    /** A fan post of the user in st-rockband, uploaded as the app does (S3, then the post); returns its guid. */
    static String upload(String email, String extension, String body) throws IOException {
        // A random object name keeps uploads from overwriting each other. The extension is what
        // distinguishes the mp4 video upload from the image ones.
        final String path = "/selvito-uploads/streams/st-rockband/" + UUID.randomUUID() + "." + extension;
        // The stored bytes are the seed's post1.png whatever the extension, so an object exists at
        // the asset URL the post points to.
        TestApp.server().putObject(path, TestApp.server().getObject("/media/post1.png"), null);
        // Without a body the query starts directly with asset_url. With one, such as "Front row",
        // the query begins body=Front+row& after URL encoding.
        TestApp.apiAs(email, "POST", "v2/streams/st-rockband/posts?" + (body == null ? "" : "body=" + URLEncoder.encode(body, "UTF-8") + "&")
                + "asset_url=" + URLEncoder.encode("http://stage-s3.service.example" + path, "UTF-8"));
        // Every caller uploads once into a fresh account, so the first entry of that user's posts
        // is the one just made.
        final String guid = TestApp.apiAs(email, "GET", "v2/user/posts").getAsJsonArray("posts").get(0).getAsJsonObject().get("guid").getAsString();
        // Recorded so that deleteUploads can remove the post under the uploader's own token.
        sUploads.add(new String[]{email, guid});
        return guid;
    }

    /** Takes the test's uploads out of the stream again (a test may have deleted its own). */
    @After
    public void deleteUploads() throws IOException {
        for (String[] upload : sUploads) {
            // status returns the HTTP code (compared with 404 in the owner test) rather than
            // parsing a body, so deleting a post the test already removed does not break the
            // cleanup. The password is the one all accounts here share.
            TestApp.status("DELETE", "v2/posts/" + upload[1], TestApp.token(upload[0], "secret1"));
        }
        // Clearing the list keeps the next test from deleting posts that are already gone.
        sUploads.clear();
    }

    static JsonObject post(String guid) throws IOException {
        // Read as a seed user; fields such as comment_count, allows_comments, web_urls and images
        // come from this server view rather than from the screen.
        return TestApp.apiAs("ben@example.com", "GET", "v2/posts/" + guid).getAsJsonObject("post");
    }

    /** Opens a selvito://post link the way the system does: through the manifest's filter. */
    static PostActivity openPost(String link) throws Exception {
        final PostActivity activity = TestApp.openLink(link, PostActivity.class);
        // The parent view is shown only once the post has loaded, so waiting for isShown, not just
        // existence, keeps the checks from reading empty texts.
        TestApp.idleUntil("the post", () -> activity.findViewById(R.id.post_parent_view).isShown());
        return activity;
    }

    /** Taps the item of the popup menu shown last. */
    static void choose(CharSequence title) throws Exception {
        // The popup opens after the click is handled, so the wait checks both that a popup exists
        // and that it is showing.
        TestApp.idleUntil("a popup menu", () -> popup() != null && popup().isShowing());
        final ListView list = TestApp.findView(popup().getContentView(), ListView.class);
        final ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The popup's list adapter holds MenuItem objects, so matching on the title string
            // lets tests name the labels the user sees, such as "Copy link".
            if (title.equals(((android.view.MenuItem) adapter.getItem(i)).getTitle().toString())) {
                list.performItemClick(null, i, adapter.getItemId(i));
                // Idling the main looper lets the chosen item's action run before the caller
                // checks its effects.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Failing here names the missing title, instead of leaving a later wait to time out on a
        // screen that never opened.
        throw new AssertionError("no menu item " + title);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void tap(AdapterView<?> grid, int position) {
        // The item click is followed by an idle so that whatever the click posts, such as starting
        // an app, has happened when the caller looks.
        grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs an app that takes the intent filter's intents. */
    static ComponentName installApp(String name, IntentFilter filter) {
        // A made-up package and activity under com.example. Registering it makes it resolvable by
        // the package manager.
        final ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        // DEFAULT is added because implicit intents passed to startActivity match only filters
        // that declare that category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
        return component;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostLinkShowsThePost() throws Exception {
        TestApp.signIn("ben@example.com", "secret1");
        final Activity activity = openPost("selvito://post/p-rock-1_st-rockband");
        assertEquals("The Rock Band", text(activity, R.id.post_title));
        assertEquals("Tour starts tonight ", text(activity, R.id.post_body));
        // With real pixels, the background fades from the plain colour to the picture's own.
        final int plain = activity.getResources().getColor(R.color.post_background);
        // The background must be a ColorDrawable whose red channel exceeds the plain colour's by
        // more than 100; for a plain red of 20, that means over 120. The plain colour alone never
        // passes, so passing shows the picture's colour was applied.
        TestApp.idleUntil("the picture's colour", () -> Color.red(((ColorDrawable) activity.findViewById(R.id.post_base_view)
                .getBackground()).getColor()) > Color.red(plain) + 100);
    }

    @Test
    public void theSourceLabelOpensTheSourceAndAFanPostWithoutTextShowsNoCaption() throws Exception {
        TestApp.signIn("ben@example.com", "secret1");
        final Activity official = openPost("selvito://post/p-rock-1_st-rockband");
        // An official post's date label links to its source page, which the click hands to the
        // system as the next started activity.
        official.findViewById(R.id.post_date_label).performClick();
        assertEquals("https://www.example.com/rockband/1", shadowOf(official).getNextStartedActivity().getDataString());

        // The upload is made with a null body, so the fan post has neither caption text nor source
        // link.
        final Activity fan = openPost("selvito://post/" + upload(newUser("Kim"), "png", null) + "_st-rockband");
        // The text is trimmed because the view may hold spaces, as the trailing space of the
        // official post's body shows.
        assertEquals("", text(fan, R.id.post_body).trim());
        assertFalse(text(fan, R.id.post_sub_title), text(fan, R.id.post_sub_title).contains(" via "));
        fan.findViewById(R.id.post_date_label).performClick();
        // A fan post has no source, so the same click starts nothing.
        assertEquals(null, shadowOf(fan).getNextStartedActivity());
    }

    /** Signs the reader in and opens the comments of the Rock Band post, which has one comment. */
    private static CommentsActivity openComments(String guid, String reader) throws Exception {
        TestApp.signIn(reader, "secret1");
        final Activity post = openPost("selvito://post/" + guid + "_st-rockband");
        post.findViewById(R.id.post_comments_button).performClick();
        final CommentsActivity comments = TestApp.openNext(post, CommentsActivity.class);
        final ListView list = (ListView) comments.findViewById(R.id.comments_list);
        // Callers post exactly one comment beforehand, so a count of one marks the list as loaded.
        TestApp.idleUntil("the comment", () -> list.getAdapter().getCount() == 1);
        return comments;
    }

    @Test
    public void commentsShowANewCommentIsAddedAndACommentIsReported() throws Exception {
        final String author = newUser("Dot");
        final String guid = upload(author, "png", "Front row");
        TestApp.apiAs(author, "POST", "v2/posts/" + guid + "/comments?body=First");
        // Both author and reader are fresh accounts, so the only comment at the start is the
        // single "First".
        final CommentsActivity comments = openComments(guid, newUser("Eli"));
        final ListView list = (ListView) comments.findViewById(R.id.comments_list);
        final EditText field = (EditText) comments.findViewById(R.id.comments_edit_field);
        field.setText("Me too");
        comments.findViewById(R.id.comments_send_button).performClick();
        TestApp.idleUntil("the new comment", () -> list.getAdapter().getCount() == 2);
        // The field empties after the send, and the server's count of 2 shows the comment was
        // stored, not only shown.
        assertEquals("", field.getText().toString());
        assertEquals(2, post(guid).get("comment_count").getAsInt());

        // A long press on the author's comment (the older one, below) offers to report it.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, list.getAdapter().getItemId(1));
        // The long press is delivered straight to the list's listener, and its popup item is then
        // chosen by title.
        choose("Report comment");
        TestApp.idleUntil("the report toast", () -> comments.getString(R.string.comments_report_sent).equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the reported comment's body, so the single "First" shows that exactly
        // the long-pressed comment was reported.
        assertEquals(Collections.singletonList("First"), TestApp.server().getCommentReports(guid));
    }

    @Test
    public void aCommentRefusedForASignInThatEndedOpensTheSignInAndCanBeSentAgain() throws Exception {
        final String author = newUser("Fay");
        final String guid = upload(author, "png", "Back row");
        TestApp.apiAs(author, "POST", "v2/posts/" + guid + "/comments?body=First");
        final String reader = newUser("Gus");
        final CommentsActivity comments = openComments(guid, reader);
        // Replaces the stored sign-in after the comments have loaded, so only the following send
        // meets the ended sign-in.
        TestApp.storeSignIn("ended");

        ((EditText) comments.findViewById(R.id.comments_edit_field)).setText("Me too");
        comments.findViewById(R.id.comments_send_button).performClick();
        // The refused send must open LoginActivity, and the progress overlay must be hidden again,
        // not left over the screen.
        TestApp.next(comments, LoginActivity.class);
        assertFalse(comments.findViewById(R.id.progress_layout).isShown());

        TestApp.signIn(reader, "secret1");
        // The same text is still in the field after signing in again, so a second press of send
        // posts it with no new input.
        comments.findViewById(R.id.comments_send_button).performClick();
        final ListView list = (ListView) comments.findViewById(R.id.comments_list);
        TestApp.idleUntil("the new comment", () -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void theMoreMenuCopiesTheLinkSavesThePhotoAndSharesThroughTheChooser() throws Exception {
        TestApp.signIn("ben@example.com", "secret1");
        final Activity post = openPost("selvito://post/p-rock-1_st-rockband");
        // The web link is read from the server, so the clipboard and share checks need not
        // hard-code it.
        final String webUrl = post("p-rock-1").getAsJsonArray("web_urls").get(0).getAsJsonObject().get("url").getAsString();

        post.findViewById(R.id.post_more_button).performClick();
        choose("Copy link");
        final ClipboardManager clipboard = (ClipboardManager) post.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(webUrl));

        post.findViewById(R.id.post_more_button).performClick();
        choose("Save to gallery");
        // An unfiltered DownloadManager query returns every download in the test's process; the
        // first row is expected to be the photo, whose URI must be the post's normal image URL.
        final Cursor download = ((DownloadManager) post.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        assertEquals(post("p-rock-1").getAsJsonObject("images").getAsJsonObject("normal").get("url").getAsString(),
                download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));

        // E7: "share" opens the app's own chooser, listing the apps that take text.
        final ComponentName chat = installApp("chat", new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        post.findViewById(R.id.post_more_button).performClick();
        choose("Share…");
        final ShareActivity share = TestApp.openNext(post, ShareActivity.class);
        final AdapterView<?> grid = (AdapterView<?>) share.findViewById(R.id.share_grid_view);
        // Only the one installed chat app takes text/plain here, so the chooser shows exactly one
        // tile.
        assertEquals(1, grid.getAdapter().getCount());
        tap(grid, 0);
        // The chooser starts the chosen app for a result, with its component set explicitly, so
        // the intent is taken from the started-for-result record.
        final Intent sent = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals(chat, sent.getComponent());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(webUrl));

        // The chosen app's result is handed back when the chooser closes.
        shadowOf(share).receiveResult(sent, Activity.RESULT_OK, null);
        // The chooser closes only after the result arrives, and it passes RESULT_OK on to its own
        // caller.
        TestApp.idleUntil("the chooser closes", share::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
    }

    @Test
    public void aPostLinkWithoutAStreamStillShowsTheMoreMenu() throws Exception {
        TestApp.signIn("ben@example.com", "secret1");
        // The link has no stream suffix after the guid, yet the menu still offers a copy link that
        // contains the post guid.
        final Activity post = openPost("selvito://post/p-rock-1");
        post.findViewById(R.id.post_more_button).performClick();
        choose("Copy link");
        final ClipboardManager clipboard = (ClipboardManager) post.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("p-rock-1"));
    }

    @Test
    public void theShareButtonOpensTheChooserWithThePostsLink() throws Exception {
        TestApp.signIn("ben@example.com", "secret1");
        // The chat app is installed before the post opens, so the chooser has a tile at position 0
        // to tap.
        installApp("chat", new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        final Activity post = openPost("selvito://post/p-pop-1_st-popstar");
        post.findViewById(R.id.post_share_button).performClick();
        final ShareActivity share = TestApp.openNext(post, ShareActivity.class);
        tap((AdapterView<?>) share.findViewById(R.id.share_grid_view), 0);
        // The text handed to the chosen app must contain the post's guid.
        assertTrue(shadowOf(share).getNextStartedActivityForResult().intent.getStringExtra(Intent.EXTRA_TEXT).contains("p-pop-1"));
    }

    @Test
    public void aFanPostIsReportedOnceWithTheChosenReason() throws Exception {
        // A fresh reporter keeps this test's entry apart from other reports of the same seed post.
        final String reporter = newUser("Fay");
        TestApp.signIn(reporter, "secret1");
        final Activity post = openPost("selvito://post/p-pop-fan-1_st-popstar");
        post.findViewById(R.id.post_more_button).performClick();
        choose("Report");
        final ReportActivity report = TestApp.openNext(post, ReportActivity.class);
        report.findViewById(R.id.report_spam_option).performClick();
        ((Toolbar) report.findViewById(R.id.report_toolbar)).getMenu().performIdentifierAction(R.id.report_menu_submit, 0);
        TestApp.idleUntil("the report closes", report::isFinishing);
        Thread.sleep(500); // time for any further copies of the request
        // The server records a report as the reporter's guid, a colon and the reason; for example,
        // guid g1 choosing spam gives "g1:spam".
        final String mine = guid(reporter) + ":spam";
        // Filtering for that one entry and expecting a one-element list fails if the request was
        // stored twice, while ignoring other users' reports.
        assertEquals(Collections.singletonList(mine), Lists.newArrayList(Iterables.filter(
                TestApp.server().getPostReports("p-pop-fan-1"), mine::equals)));
    }

    @Test
    public void theReportScreenWritesToSupportWithAnEmailApp() throws Exception {
        TestApp.signIn("anna@example.com", "secret1");
        // message/rfc822 is the type a mail app declares, so resolving to this test app shows the
        // report screen sends a mail intent.
        final ComponentName mail = installApp("mail", new IntentFilter(Intent.ACTION_SEND, "message/rfc822"));
        final Activity post = openPost("selvito://post/p-pop-fan-1_st-popstar");
        post.findViewById(R.id.post_more_button).performClick();
        choose("Report");
        final ReportActivity report = TestApp.openNext(post, ReportActivity.class);
        report.findViewById(R.id.report_send_email).performClick();
        // Idling first lets any work posted by the click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        final Intent email = shadowOf(report).getNextStartedActivity();
        assertEquals(mail.getClassName(), post.getPackageManager().resolveActivity(email, 0).activityInfo.name);
        // The recipient array and the subject are compared exactly, so any extra address would
        // fail the check.
        assertEquals(Arrays.asList("support@mail.example"), Arrays.asList(email.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals(report.getString(R.string.report_email_title), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void theOwnerTurnsCommentsOffAndDeletesThePost() throws Exception {
        final String owner = newUser("Gil");
        final String guid = upload(owner, "png", "Mine");
        // Here the owner signs in through the form and waits for MainActivity, so the app holds
        // the owner as its user before the owner's own post opens.
        TestApp.next(TestApp.signInOnTheForm(owner, "secret1"), MainActivity.class);
        final Activity post = openPost("selvito://post/" + guid + "_st-rockband");
        post.findViewById(R.id.post_more_button).performClick();
        choose("Options");
        final OptionActivity option = TestApp.openNext(post, OptionActivity.class);
        final CompoundButton comments = (CompoundButton) option.findViewById(R.id.option_comments_switch);
        // Waiting until the switch shows checked makes sure the click below turns comments off
        // rather than on.
        TestApp.idleUntil("the comment setting", comments::isChecked);
        comments.performClick();
        // The change is sent after the click, so the server's flag is waited on rather than read
        // once.
        TestApp.idleUntil("comments off on the server", () -> !post(guid).get("allows_comments").getAsBoolean());

        option.findViewById(R.id.option_delete_button).performClick();
        TestApp.idleUntil("the screen closes", option::isFinishing);
        assertEquals(option.getString(R.string.option_deleted_photo_text), ShadowToast.getTextOfLatestToast());
        // A 404 on a direct GET confirms the server deleted the post; deleteUploads deletes it
        // again afterwards, which status tolerates.
        assertEquals(404, TestApp.status("GET", "v2/posts/" + guid, TestApp.token(owner, "secret1")));
    }

    @Test
    public void aPostIsSentToAFriend() throws Exception {
        final String sender = newUser("Hal");
        final String friend = newUser("Ida");
        // The friend is added by guid from the sender's side, so the app's friend grid lists
        // exactly this one account.
        TestApp.apiAs(sender, "POST", "v2/user/friends?user_id=" + guid(friend));
        TestApp.signIn(sender, "secret1");
        final Activity post = openPost("selvito://post/p-rock-2_st-rockband");
        post.findViewById(R.id.post_pin_friends_button).performClick();
        final SendToFriendsActivity send = TestApp.openNext(post, SendToFriendsActivity.class);
        final AdapterView<?> grid = (AdapterView<?>) send.findViewById(R.id.send_to_friends_grid);
        TestApp.idleUntil("the friends", () -> grid.getAdapter().getCount() == 1);
        tap(grid, 0);
        ((EditText) send.findViewById(R.id.send_to_friends_edit_field)).setText("Look!");
        send.findViewById(R.id.send_to_friends_send_button).performClick();
        TestApp.idleUntil("the screen closes", send::isFinishing);
        // The send screen finishes with RESULT_OK and a success toast only after the server
        // accepts the share.
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        assertEquals(send.getString(R.string.send_to_friends_success_toast), ShadowToast.getTextOfLatestToast());
        final String received = TestApp.apiAs(friend, "GET", "v2/activities/friends").toString();
        // The friend's activity feed, turned into text, must contain a share entry that names the
        // post's guid.
        assertTrue(received, received.contains("\"share\"") && received.contains("p-rock-2"));
    }

    @Test
    public void aVideoPostPlaysInAVideoApp() throws Exception {
        final String guid = upload(newUser("Jo"), "mp4", "Clip");
        // The http scheme is added because the video intent carries an http URL. A filter with a
        // MIME type but no scheme matches only data without a URI or with a content or file URI.
        final ComponentName player = installApp("player", new IntentFilter(Intent.ACTION_VIEW, "video/mp4") {{
            addDataScheme("http");
        }});
        TestApp.signIn("ben@example.com", "secret1");
        final Activity post = openPost("selvito://post/" + guid + "_st-rockband");
        final View play = post.findViewById(R.id.post_video_overlay);
        // The play overlay appears for this upload, whose mp4 extension makes it a video post.
        assertTrue(play.isShown());
        play.performClick();
        final Intent video = shadowOf(post).getNextStartedActivity();
        assertEquals(player.getClassName(), post.getPackageManager().resolveActivity(video, 0).activityInfo.name);
        // The data URI keeps the uploaded object's .mp4 name, so the URL handed to the player is
        // the uploaded file.
        assertTrue(video.getData().toString().endsWith(".mp4"));
    }
}
