/*
 * Wraps the platform NotificationManager so callers can build notifications with the application
 * context and post or cancel them by id, optionally paired with a tag.
 */
package com.selvito.content.helper.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v4.app.NotificationCompat;

import com.google.common.base.Preconditions;
import com.selvito.dagger.annotation.ForApplication;

import javax.annotation.Nullable;
import javax.inject.Inject;

import net.sf.oval.constraint.NotNull;

public class NotificationManagerHelperImpl implements NotificationManagerHelper {

    /**
     * Application-scoped context from the constructor; unlike the manager, it is stored without a
     * null check.
     */
    private final Context mContext;
    private final NotificationManager mNotificationManager;

    @Inject
    public NotificationManagerHelperImpl(NotificationManager notificationManager, @ForApplication Context context) {
        mContext = context;
        mNotificationManager = Preconditions.checkNotNull(notificationManager);
    }

    @Override
    public NotificationCompat.Builder newBuilder() {
        // Each call returns a fresh builder; callers post what it builds through notify.
        return new NotificationCompat.Builder(mContext);
    }

    @Override
    public void notify(@IdRes int id, @NotNull Notification notification) {
        mNotificationManager.notify(id, notification);
    }

    @Override
    public void notify(@Nullable String tag, @IdRes int id, @NotNull Notification notification) {
        // The platform keys a posted notification by tag and id together, so the same id with a
        // different tag does not replace it.
        mNotificationManager.notify(tag, id, notification);
    }

    @Override
    public void cancel(@IdRes int id) {
        // Equivalent to cancelling with a null tag, so a notification posted with a non-null tag
        // is not removed by this call.
        mNotificationManager.cancel(id);
    }
}
