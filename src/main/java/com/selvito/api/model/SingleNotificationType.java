/*
 * Wraps one NotificationType and converts it to a presenter NotificationItem; getNotificationItem
 * builds a new item on every call instead of caching one.
 */
package com.selvito.api.model;

import com.selvito.api.presenter.notifications.NotificationsPresenter;

import javax.annotation.Nonnull;

public class SingleNotificationType {

    @Nonnull
    private final NotificationType notification;

    public SingleNotificationType(@Nonnull NotificationType notification) {
        this.notification = notification;
    }

    @Nonnull
    public NotificationsPresenter.NotificationItem getNotificationItem(){
        return new NotificationsPresenter.NotificationItem(notification);
    }


}
