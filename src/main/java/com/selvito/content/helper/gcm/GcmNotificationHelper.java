/*
 * Turns incoming push-message bundles into Android notifications. handleGcm dispatches on the
 * message type and the "alert_type" extra to parsers that read fields, decode JSON with Gson and
 * check them. New posts, upload results and fetched notifications are shown directly. Friend joins
 * and shared posts are appended to a list kept as JSON in AppPreferences, and one grouped
 * notification is redrawn from the whole list. The cancel methods empty or filter those lists and
 * redraw, and an empty list cancels the notification; GcmIntents builds the PendingIntents opened
 * on tap, and image downloads block the calling thread.
 */
package com.selvito.content.helper.gcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DimenRes;
import android.support.annotation.IdRes;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.qualarel.rx.ResponseOrError;
import com.bumptech.glide.RequestManager;
import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.selvito.R;
import com.selvito.api.dao.GcmNotificationsDaos;
import com.selvito.api.model.SingleNotificationType;
import com.selvito.api.presenter.notifications.NotificationsPresenter;
import com.selvito.content.AppPreferences;
import com.selvito.content.helper.gcm.model.FriendJoins;
import com.selvito.content.helper.gcm.model.NewPosts;
import com.selvito.content.helper.gcm.model.SharedPosts;
import com.selvito.dagger.annotation.ForApplication;
import com.selvito.gcm.GcmClearBroadcastReceiver;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.post.PostActivity;
import com.selvito.presenter.profile.ProfileActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import net.sf.oval.constraint.NotNull;

import rx.Observer;
import rx.schedulers.Schedulers;

import static com.google.common.base.Preconditions.checkNotNull;

public class GcmNotificationHelper {
	/**
	 * Used only when logging a send error.
	 */
	private static final String TAG = GcmNotificationHelper.class.getSimpleName();

	// Each injection makes its own helper, so the stored shared-post list has one lock for all.
	private static final Object SHARED_POSTS_LOCK = new Object();
	@Nonnull
	private final NotificationManagerHelper mNotificationManagerHelper;
	@Nonnull
	private final AppPreferences mAppPreferences;
	@Nonnull
	private final RequestManager mRequestManager;
	@Nonnull
	private final GcmIntents mGcmIntents;
	/**
	 * The same default Gson parses bundle fields and writes and reads the stored lists, so stored
	 * JSON always round-trips through one configuration.
	 */
	@Nonnull
	private final Gson mGson;
	@Nonnull
	private final Context mContext;
	/**
	 * Source of the full notification item that parseNewNotification fetches by id.
	 */
	@Nonnull
	private final GcmNotificationsDaos gcmNotificationsDaos;

	/**
	 * Dagger calls this through the generated inject adapter. All arguments except
	 * gcmNotificationsDaos go through checkNotNull, so a null one fails here with a
	 * NullPointerException. A null gcmNotificationsDaos only surfaces when a "notification" alert
	 * arrives.
	 */
	@Inject
	public GcmNotificationHelper(
			@ForApplication @Nonnull Context context,
			@Nonnull NotificationManagerHelper notificationManagerHelper,
			@Nonnull AppPreferences appPreferences,
			@ForApplication @Nonnull RequestManager requestManager,
			@Nonnull GcmIntents gcmIntents,
            @Nonnull GcmNotificationsDaos gcmNotificationsDaos) {
        this.gcmNotificationsDaos = gcmNotificationsDaos;
        mContext = checkNotNull(context);
		mNotificationManagerHelper = checkNotNull(notificationManagerHelper);
		mAppPreferences = checkNotNull(appPreferences);
		mRequestManager = checkNotNull(requestManager);
		mGcmIntents = checkNotNull(gcmIntents);
		// A builder with no options set produces the same behaviour as a plain Gson instance.
		mGson = new GsonBuilder()
				.create();
	}

	/**
	 * Entry point for each received push message. Both arguments must be non-null. An empty bundle
	 * is ignored whatever the type, and an unknown message type or alert type does nothing.
	 */
	public void handleGcm(String messageType, Bundle extras) {
		checkNotNull(messageType);
		checkNotNull(extras);

		if (!extras.isEmpty()) {
			switch (messageType) {
				// Accepted, but no action is taken.
				case "deleted_messages":
					break;
				case "gcm":
					// Maps a missing alert_type to "", because a switch on a null String would
					// throw a NullPointerException; "" matches no case and is ignored.
					final String alertType = Strings.nullToEmpty(extras.getString("alert_type"));
					switch (alertType) {
						case "new_post":
							parseNewPost(extras);
							break;
						case "shared_post":
							parseSharedPost(extras);
							break;
						case "friend_join":
							parseFriendJoined(extras);
							break;
						case "post_upload":
							parsePostUpload(extras);
							break;
						case "notification":
							parseNewNotification(extras);
							break;
					}
					break;
				case "send_error":
					// The whole bundle is logged so the failing message's fields can be inspected.
					Log.e(TAG, "Send error: " + dumpIntent(extras));
					break;
			}
		}
	}

	/**
	 * Needs a non-empty notification_id. The item is fetched from the DAO, only successful
	 * responses pass, and the wait is capped at 10 seconds on the io scheduler. Errors and
	 * timeouts reach the empty onError, so nothing is shown. The "alert" text is read now and
	 * handed to the display step.
	 */
	private void parseNewNotification(Bundle extras) {
        final String notificationId = extras.getString("notification_id");
        final String alertMessage = extras.getString("alert");
        if (!TextUtils.isEmpty(notificationId)) {
            gcmNotificationsDaos.forNotification(notificationId)
                    .getNotificationErrorObservable()
                    .compose(ResponseOrError.<SingleNotificationType>onlySuccess())
                    .timeout(10, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(Schedulers.immediate())
                    .subscribe(new Observer<SingleNotificationType>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(SingleNotificationType singleNotificationType) {
                            // Runs on whichever thread emits, because observeOn uses the immediate
                            // scheduler; that thread then also waits for the avatar download.
                            displayNewNotification(singleNotificationType.getNotificationItem(), alertMessage);
                        }
                    });
        }
    }

    /**
     * Always posts under the same id, so a newer notification replaces the older one. The tap
     * opens the notifications screen through GcmIntents.
     */
    private void displayNewNotification(@Nonnull NotificationsPresenter.NotificationItem notificationItem, String alertMesage) {
        final PendingIntent pendingIntent = mGcmIntents.getPendingIntentForNewNotification();

        final Bitmap friendAvatar = downloadImageOrNull(notificationItem.getUserImageUrl(),
                R.dimen.notification_large_icon_width,
                R.dimen.notification_large_icon_height);

        final String title = mContext.getString(R.string.notifications_new_notification_title);
        final String body = notificationItem.getBodyHtml();

        // The push alert text wins when non-empty. Otherwise the HTML body is reduced to plain
        // text, so "<b>Ann</b> liked" becomes "Ann liked".
        final String s = !TextUtils.isEmpty(alertMesage) ? alertMesage : Html.fromHtml(body).toString();
        final Notification notification = mNotificationManagerHelper.newBuilder()
                .setContentTitle(title)
                .setContentText(s)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(friendAvatar)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setColor(mContext.getResources().getColor(R.color.main_color))
                .build();

        mNotificationManagerHelper.notify(R.id.notification_new_notification, notification);
    }

    /**
     * post_id, stream_id and status must all be present, although stream_id is not used further.
     * Status "success" shows the success notice. "error" shows the error notice only if an "error"
     * message exists. Any other status is dropped.
     */
    private void parsePostUpload(Bundle extras) {
        final String postId = extras.getString("post_id");
        final String streamId = extras.getString("stream_id");
        final String statusString = extras.getString("status");
        if (postId != null && streamId != null && statusString != null) {
            if ("success".equals(statusString)) {
                displayPostUploadSuccessNotification(postId);
            } else if ("error".equals(statusString)) {
                final String errorMessage = extras.getString("error");
                if (errorMessage != null) {
                    displayPostUploadErrorNotification(postId, errorMessage);
                }
            }
        }
    }

    /**
     * The server's error text becomes the content line. No content intent is set, so tapping only
     * dismisses it through auto-cancel.
     */
    private void displayPostUploadErrorNotification(@Nonnull String postId, @Nonnull String errorMessage) {
        final Notification notification = mNotificationManagerHelper.newBuilder()
                .setContentTitle(mContext.getText(R.string.notifications_upload_error_title))
                .setContentText(errorMessage)
                .setSmallIcon(R.drawable.ic_notification)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setColor(mContext.getResources().getColor(R.color.main_color))
                .build();
        // Tagged with the post id under a shared notification id. Each post gets its own entry,
        // and a later result for the same post replaces the earlier one.
        mNotificationManagerHelper.notify(postId, R.id.notification_uploaded, notification);
    }

    private void displayPostUploadSuccessNotification(@Nonnull String postId) {
        final Notification notification = mNotificationManagerHelper.newBuilder()
                .setContentTitle(mContext.getText(R.string.notifications_upload_success_title))
                .setContentText(mContext.getText(R.string.notifications_upload_success_content))
                .setSmallIcon(R.drawable.ic_notification)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setColor(mContext.getResources().getColor(R.color.main_color))
                .build();
        // Same tag and id as the error case, so a success for a post replaces an earlier error for
        // it.
        mNotificationManagerHelper.notify(postId, R.id.notification_uploaded, notification);
    }

    /**
     * Gson returns null for a missing "friend" string, which the null check drops. Malformed JSON
     * or a wrong type ends the method silently. Only friends passing valid() are added.
     */
    private void parseFriendJoined(Bundle extras) {
		final FriendJoins.FriendJoined.Friend friend;
		try {
			friend = mGson.fromJson(extras.getString("friend"), FriendJoins.FriendJoined.Friend.class);
		} catch (JsonSyntaxException | ClassCastException e) {
			return;
		}

		if (friend != null) {
			if (friend.valid()) {
				addFriendJoined(friend);
			}
		}
	}

	/**
	 * Read, append, redraw, then persist. The new join goes at the end of the list, and the
	 * display code treats the last entry as the newest.
	 */
	private void addFriendJoined(FriendJoins.FriendJoined.Friend friend) {
		final FriendJoins friendJoins = retrieveFriendJoinsNotifications();
		friendJoins.friendJoins.add(new FriendJoins.FriendJoined(friend));
		displayFriendJoinsNotification(friendJoins);
		storeFriendJoinsNotifications(friendJoins);
	}

	/**
	 * Parses the stored JSON through toGson. When nothing is stored, it falls back to the value
	 * supplied by FriendJoins.EMPTY.
	 */
	private FriendJoins retrieveFriendJoinsNotifications() {
		return mAppPreferences.getFriendJoinsJson()
				.transform(this.<FriendJoins>toGson(FriendJoins.class))
				.or(FriendJoins.EMPTY);
	}

	/**
	 * commit() writes synchronously, so the list is on disk before the method returns.
	 */
	private void storeFriendJoinsNotifications(FriendJoins friendJoins) {
		final String json = mGson.toJson(friendJoins);
		mAppPreferences.edit()
				.setFriendJoinsJson(Optional.of(json))
				.commit();
	}

	/**
	 * shared_at must be present and numeric; a non-numeric value ends parsing through
	 * NumberFormatException. The post is kept only when sharedAt is positive, message is non-null
	 * and friend, stream and post are all present and valid(). For example, "0" or "-5" is
	 * rejected.
	 */
	private void parseSharedPost(Bundle extras) {
		final String sharedAtStr = extras.getString("shared_at");
		if (sharedAtStr == null) {
			return;
		}

		// Boxed, but it is always assigned before the checks, so unboxing in the comparison cannot
		// hit null.
		final Long sharedAt;
		final SharedPosts.SharedPost.Friend friend;
		final SharedPosts.SharedPost.Stream stream;
		final SharedPosts.SharedPost.Post post;
		final String message;

		try {
			sharedAt = Long.parseLong(sharedAtStr);
			friend = mGson.fromJson(extras.getString("friend"), SharedPosts.SharedPost.Friend.class);
			stream = mGson.fromJson(extras.getString("stream"), SharedPosts.SharedPost.Stream.class);
			post = mGson.fromJson(extras.getString("post"), SharedPosts.SharedPost.Post.class);
			message = extras.getString("message");
		} catch (JsonSyntaxException | NumberFormatException | ClassCastException e) {
			return;
		}

		if (friend != null && stream != null && post != null) {
			if (sharedAt > 0 && message != null && friend.valid() && stream.valid() && post.valid()) {
				addSharedPost(friend, stream, post, sharedAt, message);
			}
		}
	}

	/**
	 * The whole read-append-redraw-store runs under the lock. Two messages, or a message and
	 * cancelNotificationsForSharedPosts, therefore cannot both read the old list and overwrite
	 * each other's change.
	 */
	private void addSharedPost(@Nonnull SharedPosts.SharedPost.Friend friend,
							   @Nonnull SharedPosts.SharedPost.Stream stream,
							   @Nonnull SharedPosts.SharedPost.Post post,
							   long sharedAt,
							   @Nonnull String message) {
		synchronized (SHARED_POSTS_LOCK) {
			final SharedPosts sharedPosts = retrieveSharedPostsNotifications();
			sharedPosts.sharedPosts.add(new SharedPosts.SharedPost(friend, stream, post, sharedAt, message));
			displaySharedPostsNotification(sharedPosts);
			storeSharedPostsNotifications(sharedPosts);
		}
	}

	/**
	 * Like the friend-join store, this replaces the whole stored list with the given one.
	 */
	private void storeSharedPostsNotifications(SharedPosts sharedPosts) {
		final String json = mGson.toJson(sharedPosts);
		mAppPreferences.edit()
				.setSharedPostsJson(Optional.of(json))
				.commit();
	}

	/**
	 * Falls back to the value supplied by SharedPosts.EMPTY when nothing is stored.
	 */
	private SharedPosts retrieveSharedPostsNotifications() {
		return mAppPreferences.getSharedPostsJson()
				.transform(this.<SharedPosts>toGson(SharedPosts.class))
				.or(SharedPosts.EMPTY);
	}

    /**
     * alert_message is optional; post and stream must both parse and pass valid(). New posts are
     * not stored, so each one replaces the previous post notification.
     */
    protected void parseNewPost(@NotNull Bundle extras) {
        final String alertMessage = extras.getString("alert_message");
        final NewPosts.NewPost.Post post;
        final NewPosts.NewPost.Stream stream;
        try {
            post = mGson.fromJson(extras.getString("post"), NewPosts.NewPost.Post.class);
            stream = mGson.fromJson(extras.getString("stream"), NewPosts.NewPost.Stream.class);
        } catch (JsonSyntaxException | ClassCastException e) {
            return;
        }
        if (post != null && stream != null) {
            if (post.valid() && stream.valid()) {
                displayNewPostsNotification(new NewPosts.NewPost(stream, post, alertMessage));
            }
        }
    }

    private void displayNewPostsNotification(@Nonnull NewPosts.NewPost post) {
		// The previous post notification is removed before the new one is built, so it is posted
		// afresh rather than updated in place.
		mNotificationManagerHelper.cancel(R.id.notification_post);

		final PendingIntent pendingIntent = mGcmIntents.getPendingIntentForNewPostsNotification(post);
		// When the user dismisses the notification, a broadcast carrying the notification id goes
		// to GcmClearBroadcastReceiver. The fixed request code plus FLAG_UPDATE_CURRENT reuse one
		// PendingIntent.
		final PendingIntent deleteIntent = PendingIntent.getBroadcast(
				mContext,
				R.id.notification_post_cancel_request_code,
				GcmClearBroadcastReceiver.newIntent(mContext, R.id.notification_post),
				PendingIntent.FLAG_UPDATE_CURRENT);

		final Bitmap largeIcon = downloadImageOrNull(
				post.post.image,
				R.dimen.notification_large_icon_width,
				R.dimen.notification_large_icon_height);
		// The push alert text takes precedence; the post body is the fallback when it is null or
		// empty.
		final String bodyText;
		if (TextUtils.isEmpty(post.alertMessage)) {
			bodyText = post.post.body;
		} else {
			bodyText = post.alertMessage;
		}

		final NotificationCompat.Style style = new NotificationCompat.BigTextStyle()
				.bigText(bodyText);

		final String title = mContext.getString(R.string.notification_new_post_title_fmt, post.stream.name);
		// postedAt is in seconds and the builder wants milliseconds, so 90 becomes 90000.
		// Auto-cancel is off, so the entry stays until dismissed or cancelled.
		final Notification notification = mNotificationManagerHelper.newBuilder()
				.setContentTitle(title)
				.setContentText(bodyText)
				.setSmallIcon(R.drawable.ic_notification)
				.setLargeIcon(largeIcon)
				.setContentIntent(pendingIntent)
				.setWhen(post.post.postedAt * 1000L)
				.setAutoCancel(false)
				.setStyle(style)
				.setDeleteIntent(deleteIntent)
				.setPriority(Notification.PRIORITY_LOW)
				.setColor(mContext.getResources().getColor(R.color.main_color))
				.build();

		mNotificationManagerHelper.notify(R.id.notification_post, notification);
	}

    /**
     * An empty list cancels the notification. A non-empty list is shown only when the
     * joined-notifications preference is on, and an existing notification is left alone when it is
     * off. The last entry sets the title, avatar, tap target and time.
     */
    private void displayFriendJoinsNotification(FriendJoins friendJoinsObject) {
		final List<FriendJoins.FriendJoined> friendJoins = friendJoinsObject.friendJoins;
		final int size = friendJoins.size();
		if (size == 0) {
			mNotificationManagerHelper.cancel(R.id.notification_friend);
		} else if (mAppPreferences.isNotificationsForJoined()) {
			final FriendJoins.FriendJoined friendJoined = friendJoins.get(size - 1);
			final PendingIntent pendingIntent = mGcmIntents.getPendingIntentForFriendJoinsNotification(friendJoined);

			final Bitmap friendAvatar = downloadImageOrNull(
					friendJoined.friend.avatar,
					R.dimen.notification_large_icon_width,
					R.dimen.notification_large_icon_height);

			final String title = mContext.getString(R.string.notification_friend_joined_title_fmt, friendJoined.friend.name);
			// The first size picks the plural form and the second fills the number, so size 3
			// gives the "other" form with 3.
			final String content = mContext.getResources().getQuantityString(R.plurals.notification_friend_joined_content, size, size);

			final PendingIntent deleteIntent = PendingIntent.getBroadcast(
					mContext,
					R.id.notification_friend_request_code,
					GcmClearBroadcastReceiver.newIntent(mContext, R.id.notification_friend),
					PendingIntent.FLAG_UPDATE_CURRENT);

			final NotificationCompat.InboxStyle style;
			// With one join there is no expanded style. With two or more, the expanded view lists
			// every name.
			if (size > 1) {
				style = new NotificationCompat.InboxStyle()
						.setSummaryText(content)
						.setBigContentTitle(title);
				// Walks backwards so the newest join comes first; for size 3 the order is index 2,
				// then 1, then 0.
				for (int i = size - 1; i >= 0; i--) {
					final FriendJoins.FriendJoined e = friendJoins.get(i);
					style.addLine(e.friend.name);
				}
			} else {
				style = null;
			}

			// setNumber shows the list size as the badge count.
			final Notification notification = mNotificationManagerHelper.newBuilder()
					.setContentTitle(title)
					.setContentText(content)
					.setSmallIcon(R.drawable.ic_notification)
					.setLargeIcon(friendAvatar)
					.setNumber(size)
					.setContentIntent(pendingIntent)
					.setWhen(friendJoined.friend.joinedAt * 1000L)
					.setAutoCancel(false)
					.setStyle(style)
					.setDeleteIntent(deleteIntent)
					.setPriority(Notification.PRIORITY_HIGH)
					.setColor(mContext.getResources().getColor(R.color.main_color))
					.build();

			mNotificationManagerHelper.notify(R.id.notification_friend, notification);
		}
	}

	/**
	 * Same rules as the friend-join display: an empty list cancels, the share preference gates
	 * showing, and the last entry drives the title, avatar, tap target and time. The message of
	 * that entry is the content line.
	 */
	private void displaySharedPostsNotification(SharedPosts sharedPostsObj) {
		final List<SharedPosts.SharedPost> sharedPosts = sharedPostsObj.sharedPosts;
		final int size = sharedPosts.size();
		if (size == 0) {
			mNotificationManagerHelper.cancel(R.id.notification_shared_post);
		} else if (mAppPreferences.isNotificationsForShare()) {
			final SharedPosts.SharedPost lastSharedPost = sharedPosts.get(size - 1);

			final PendingIntent pendingIntent = mGcmIntents.getPendingIntentForSharedPostsNotification(lastSharedPost);

			final Bitmap friendAvatar = downloadImageOrNull(
					lastSharedPost.friend.avatar,
					R.dimen.notification_large_icon_width,
					R.dimen.notification_large_icon_height);
			final String title = mContext.getString(R.string.notification_shared_post_title_fmt, lastSharedPost.friend.name);
			final String content = lastSharedPost.message;

			final PendingIntent deleteIntent = PendingIntent.getBroadcast(
					mContext,
					R.id.notification_shared_post_cancel_request_code,
					GcmClearBroadcastReceiver.newIntent(mContext, R.id.notification_shared_post),
					PendingIntent.FLAG_UPDATE_CURRENT);

			final NotificationCompat.Style style;
			// One shared post gets a big-picture expansion when the post image downloads. If the
			// download fails it falls back to no style.
			if (size == 1) {
				final Bitmap largePost = downloadImageOrNull(
						lastSharedPost.post.image,
						R.dimen.notification_large_picture_width,
						R.dimen.notification_large_picture_height);
				if (largePost == null) {
					style = null;
				} else {
					style = new NotificationCompat.BigPictureStyle()
							.bigLargeIcon(friendAvatar)
							.bigPicture(largePost)
							.setSummaryText(content)
							.setBigContentTitle(title);
				}
			} else {
				// Several shared posts get an inbox expansion with one line per share, newest
				// first, and a plural summary with the count.
				final Resources resources = mContext.getResources();

				final String inboxTitle = resources.getQuantityString(R.plurals.notification_shared_post_title_expanded_fmt, size, size);

				final NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle()
						.setSummaryText(inboxTitle);

				for (int i = size - 1; i >= 0; i--) {
					final SharedPosts.SharedPost sharedPost = sharedPosts.get(i);
					// Names and messages are HTML-encoded before being put into the format string.
					// Characters such as < or & in user text then stay literal when Html.fromHtml
					// parses the line.
					final Spanned text = Html.fromHtml(
							mContext.getString(
									R.string.notification_shared_post_body_expanded_fmt,
									TextUtils.htmlEncode(sharedPost.friend.name), TextUtils.htmlEncode(sharedPost.message)));
					inboxStyle.addLine(text);
				}

				style = inboxStyle;
			}

			final Notification notification = mNotificationManagerHelper.newBuilder()
					.setContentTitle(title)
					.setContentText(content)
					.setSmallIcon(R.drawable.ic_notification)
					.setLargeIcon(friendAvatar)
					.setNumber(size)
					.setContentIntent(pendingIntent)
					.setWhen(lastSharedPost.sharedAt * 1000L)
					.setAutoCancel(false)
					.setStyle(style)
					.setDeleteIntent(deleteIntent)
					.setPriority(Notification.PRIORITY_DEFAULT)
					.setColor(mContext.getResources().getColor(R.color.main_color))
					.build();

			mNotificationManagerHelper.notify(R.id.notification_shared_post, notification);
		}
	}

	/**
	 * Returns null for a null URL or a failed download. The size comes from dimension resources
	 * converted to pixels, and Glide center-crops to exactly that size. get() waits for the
	 * result, so the caller's thread blocks during the download.
	 */
	@Nullable
	private Bitmap downloadImageOrNull(@Nullable String url, @DimenRes int widthRes, @DimenRes int heightRes) {
		if (url != null) {
			final Resources resources = mContext.getResources();

			final int width = resources.getDimensionPixelSize(widthRes);
			final int height = resources.getDimensionPixelSize(heightRes);

			try {
				return mRequestManager.load(url)
						.asBitmap()
						.centerCrop()
						.into(width, height)
						.get();
			} catch (InterruptedException | ExecutionException e) {
				// ignore, the notification is shown without the image
			}
		}
		// Reached both for a null URL and after a caught failure.
		return null;
	}

	/**
	 * Adapts Gson parsing to Guava's Function so a stored Optional JSON string can be transformed
	 * into the given class.
	 */
	private <T> Function<? super String, T> toGson(final Class<T> newPostsClass) {
		return new Function<String, T>() {
			@Nullable
			@Override
			public T apply(@Nullable String s) {
				return mGson.fromJson(s, newPostsClass);
			}
		};
	}

	/**
	 * Builds one line per key with the value and its runtime class name, for the send-error log.
	 */
	private static String dumpIntent(Bundle bundle) {
		StringBuilder builder = new StringBuilder();
		builder.append("Bundle: \n");
		final Set<String> set = bundle.keySet();
		for (String key : set) {
			final Object value = bundle.get(key);
			builder.append("[");
			builder.append(key);
			builder.append("=\"");
			builder.append(value);
			builder.append("\" ");
			builder.append(value.getClass().getSimpleName());
			builder.append(" ]\n");
		}
		return builder.toString();
	}

	/**
	 * The post id only cancels the notification. The friend and shared-post ids store an empty
	 * list first; the redraw then sees size 0 and cancels. Other ids are ignored.
	 */
	public void cancelNotification(@IdRes int id) {
		switch (id) {
			case R.id.notification_post:
				mNotificationManagerHelper.cancel(R.id.notification_post);
				break;
			case R.id.notification_friend: {
				final FriendJoins friendJoins = FriendJoins.EMPTY.get();
				storeFriendJoinsNotifications(friendJoins);
				displayFriendJoinsNotification(friendJoins);
				break;
			}
			case R.id.notification_shared_post: {
				final SharedPosts sharedPosts = SharedPosts.EMPTY.get();
				storeSharedPostsNotifications(sharedPosts);
				displaySharedPostsNotification(sharedPosts);
				break;
			}
		}
	}

	/**
	 * The null check runs on the caller's thread. The blocking work then runs on an AsyncTask
	 * worker.
	 */
	public void cancelNotificationsForPostAsync(final String postGuid) {
		checkNotNull(postGuid);
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				cancelNotificationsForPost(postGuid);
				return null;
			}
		}.execute();
	}

	/**
	 * Only shared-post entries are matched against the post guid; new-post and upload
	 * notifications are untouched.
	 */
	public void cancelNotificationsForPost(final String postGuid) {
		checkNotNull(postGuid);
		cancelNotificationsForSharedPosts(postGuid);
	}

	/**
	 * Removes every entry whose post guid matches, not just the first. It redraws and persists
	 * only when something was removed. If the list empties, the redraw cancels the notification.
	 */
	private void cancelNotificationsForSharedPosts(String postGuid) {
		synchronized (SHARED_POSTS_LOCK) {
			final SharedPosts sharedPosts = retrieveSharedPostsNotifications();
			boolean changed = false;
			for (Iterator<SharedPosts.SharedPost> iterator = sharedPosts.sharedPosts.iterator(); iterator.hasNext(); ) {
				final SharedPosts.SharedPost sharedPost = iterator.next();
				if (Objects.equal(sharedPost.post.guid, postGuid)) {
					iterator.remove();
					changed = true;
				}
			}
			if (changed) {
				displaySharedPostsNotification(sharedPosts);
				storeSharedPostsNotifications(sharedPosts);
			}
		}
	}

	/**
	 * Checks postGuid on the caller's thread, then runs cancelNotificationsForUser with it on an
	 * AsyncTask worker.
	 */
	public void cancelNotificationsForUserAsync(final String postGuid) {
		checkNotNull(postGuid);
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				cancelNotificationsForUser(postGuid);
				return null;
			}
		}.execute();
	}

	/**
	 * Removes every friend join whose guid equals userGuid; Objects.equal treats two nulls as
	 * equal. It redraws and stores only on a change, and an emptied list cancels the notification.
	 */
	public void cancelNotificationsForUser(String userGuid) {
		final FriendJoins friendJoins = retrieveFriendJoinsNotifications();
		boolean changed = false;
		for (Iterator<FriendJoins.FriendJoined> iterator = friendJoins.friendJoins.iterator(); iterator.hasNext(); ) {
			final FriendJoins.FriendJoined friendJoin = iterator.next();
			if (Objects.equal(friendJoin.friend.guid, userGuid)) {
				iterator.remove();
				changed = true;
			}
		}
		if (changed) {
			displayFriendJoinsNotification(friendJoins);
			storeFriendJoinsNotifications(friendJoins);
		}
	}

    /**
     * Builds the tap intents. Each request code equals its notification id and uses
     * FLAG_UPDATE_CURRENT, so a newer intent for the same notification replaces the extras of the
     * older one. On Jelly Bean and later, TaskStackBuilder adds a back stack so Back returns
     * through the main screen; older versions open only the target.
     */
    public static class GcmIntents {
		@Nonnull
		private final Context mContext;

		@Inject
		public GcmIntents(@ForApplication @Nonnull Context context) {
			mContext = context;
		}

		/**
		 * On newer versions, the main activity opens at the notifications drawer button; on older
		 * versions it opens plainly.
		 */
		public PendingIntent getPendingIntentForNewNotification() {
			final PendingIntent pendingIntent;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				pendingIntent = TaskStackBuilder.create(mContext)
						.addNextIntent(MainActivity.newIntent(mContext, R.id.navigation_drawer_notifications_button))
						.getPendingIntent(R.id.notification_new_notification, PendingIntent.FLAG_UPDATE_CURRENT);
			} else {
				pendingIntent = PendingIntent.getActivity(
						mContext,
						R.id.notification_new_notification,
						MainActivity.newIntent(mContext),
						PendingIntent.FLAG_UPDATE_CURRENT);
			}
			return pendingIntent;
		}

		/**
		 * Back stack: main screen, then the profile of the latest joined friend.
		 */
		public PendingIntent getPendingIntentForFriendJoinsNotification(FriendJoins.FriendJoined friendJoined) {
			final PendingIntent pendingIntent;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				pendingIntent = TaskStackBuilder.create(mContext)
						.addNextIntent(MainActivity.newIntent(mContext))
						.addNextIntent(ProfileActivity.newIntent(mContext, friendJoined.friend.guid))
						.getPendingIntent(R.id.notification_friend, PendingIntent.FLAG_UPDATE_CURRENT);
			} else {
				pendingIntent = PendingIntent.getActivity(
						mContext,
						R.id.notification_friend,
						ProfileActivity.newIntent(mContext, friendJoined.friend.guid),
						PendingIntent.FLAG_UPDATE_CURRENT);
			}
			return pendingIntent;
		}

		/**
		 * Back stack: main screen, the sharer's profile, then the post with its stream guid and
		 * the source "notification".
		 */
		public PendingIntent getPendingIntentForSharedPostsNotification(SharedPosts.SharedPost lastSharedPost) {
			final PendingIntent pendingIntent;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				pendingIntent = TaskStackBuilder.create(mContext)
						.addNextIntent(MainActivity.newIntent(mContext))
						.addNextIntent(ProfileActivity.newIntent(mContext, lastSharedPost.friend.guid))
						.addNextIntent(PostActivity.newIntent(mContext,
								lastSharedPost.post.guid,
                                Optional.of(lastSharedPost.stream.guid),
								"notification"))
						.getPendingIntent(R.id.notification_shared_post, PendingIntent.FLAG_UPDATE_CURRENT);
			} else {
				pendingIntent = PendingIntent.getActivity(
						mContext,
						R.id.notification_shared_post,
						PostActivity.newIntent(mContext,
								lastSharedPost.post.guid,
                                Optional.of(lastSharedPost.stream.guid),
								"notification"),
						PendingIntent.FLAG_UPDATE_CURRENT);
			}
			return pendingIntent;
		}

		/**
		 * Back stack: main screen, the post's stream, then the post itself.
		 */
		public PendingIntent getPendingIntentForNewPostsNotification(NewPosts.NewPost lastPost) {
			final PendingIntent pendingIntent;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				pendingIntent = TaskStackBuilder.create(mContext)
						.addNextIntent(MainActivity.newIntent(mContext))
						.addNextIntent(NewStreamActivity.newIntent(mContext, lastPost.stream.guid, "notification", null))
						.addNextIntent(PostActivity.newIntent(mContext,
								lastPost.post.guid,
                                Optional.of(lastPost.stream.guid),
								"notification"))
						.getPendingIntent(R.id.notification_post, PendingIntent.FLAG_UPDATE_CURRENT);
			} else {
				pendingIntent = PendingIntent.getActivity(
						mContext,
						R.id.notification_post,
						PostActivity.newIntent(mContext,
								lastPost.post.guid,
								Optional.of(lastPost.stream.guid),
								"notification"),
						PendingIntent.FLAG_UPDATE_CURRENT);
			}
			return pendingIntent;
		}
	}
}
