/*
 * Abstracts posting and cancelling notifications by id, or by tag and id, and hands out fresh
 * NotificationCompat builders for callers to fill in.
 */
package com.selvito.content.helper.gcm;

import android.app.Notification;
import android.support.annotation.IdRes;
import android.support.v4.app.NotificationCompat;

import javax.annotation.Nullable;

import net.sf.oval.constraint.NotNull;

public interface NotificationManagerHelper {
    void notify(@IdRes int notificationId, @NotNull Notification notification);

    void notify(@Nullable String tag, @IdRes int id, @NotNull Notification notification);

    void cancel(@IdRes int notificationId);

    NotificationCompat.Builder newBuilder();
}
