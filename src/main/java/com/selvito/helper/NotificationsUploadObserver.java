/*
 * Mirrors the state of each upload in UploadStore as a system notification. onAdded and onChanged
 * rebuild the notification from the upload's current state, and onDeleted cancels it. Each
 * notification is keyed by the tag "ID: " plus the upload id and one fixed id resource, so every
 * upload has a single notification that each new state replaces. Tapping it opens
 * UploadPostActivity in edit mode for that upload.
 */
package com.selvito.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.presenter.upload.Upload;
import com.selvito.api.presenter.upload.UploadStore;
import com.selvito.content.task.base.MessageHelper;
import com.selvito.dagger.annotation.ForApplication;
import com.selvito.presenter.stream.post.upload.UploadPostActivity;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class NotificationsUploadObserver implements UploadStore.UploadObserver {

    private final Context mContext;
    private final NotificationManager mNotificationManager;
    private final MessageHelper mMessageHelper;

    @Inject
    public NotificationsUploadObserver(@ForApplication @Nonnull Context context,
                                       @Nonnull MessageHelper messageHelper) {
        mContext = Preconditions.checkNotNull(context);
        mMessageHelper = Preconditions.checkNotNull(messageHelper);
        // Looked up once from the application Context and reused for every notify and cancel.
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onAdded(int id, @Nonnull Upload upload) {
        presentNotification(id, upload);
    }

    private void presentNotification(int id, @Nonnull Upload upload) {
        final Notification notification;
        Upload.State state = upload.state();
        // The request code is offset by the upload id so each upload gets its own PendingIntent.
        // Otherwise equal intents would share one PendingIntent, and FLAG_UPDATE_CURRENT would
        // overwrite one upload's extras with another's.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 2131623953 + id, UploadPostActivity.newIntentForEdit(mContext, id), PendingIntent.FLAG_UPDATE_CURRENT);
        // Shows a determinate bar out of 100. The notification is ongoing and not auto-cancelled,
        // so the user cannot dismiss it while the upload runs.
        if (state instanceof Upload.ProgressState) {
            int progress = ((Upload.ProgressState) state).intProgress();
            notification = new NotificationCompat.Builder(mContext)
                    .setContentTitle("Picture Upload")
                    .setProgress(100, progress, false)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(false)
                    .setContentIntent(contentIntent)
                    .setOngoing(true)
                    .setColor(mContext.getResources().getColor(R.color.main_color))
                    .build();
        } else if (state instanceof Upload.ErrorState) {
            // The text comes from MessageHelper's message for the failure, and the notification is
            // dismissed when tapped.
            Throwable error = ((Upload.ErrorState) state).error();
            notification = new NotificationCompat.Builder(mContext)
                    .setContentTitle("Picture upload failed")
                    .setContentText(mMessageHelper.getMessage(error))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setColor(mContext.getResources().getColor(R.color.main_color))
                    .build();
        } else if (state instanceof Upload.UploadedState) {
            notification = new NotificationCompat.Builder(mContext)
                    .setContentTitle("Picture uploaded")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setColor(mContext.getResources().getColor(R.color.main_color))
                    .build();
        } else {
            // Any other Upload.State subtype throws, so a new state needs its own branch here
            // before it reaches this observer.
            throw new RuntimeException("Unknown type of state: " + state);
        }
        notify(id, notification);
    }

    private void notify(int id, @Nonnull Notification notification) {
        // Posting again with the same tag and id replaces the existing notification instead of
        // adding one, which is how progress updates stay in place.
        mNotificationManager.notify(notificationTag(id), R.id.notification_uploading, notification);
    }

    private String notificationTag(int id) {
        return "ID: " + id;
    }

    @Override
    public void onChanged(int id, @Nonnull Upload previous, @Nonnull Upload next) {
        presentNotification(id, next);
    }

    @Override
    public void onDeleted(int id, @Nonnull Upload upload) {
        // Cancels by the same tag and id that notify uses, removing whichever state's notification
        // is showing.
        mNotificationManager.cancel(notificationTag(id), R.id.notification_uploading);
    }

}
