/*
 * Immutable value holding a list of notification types. The constructor rejects a null list, and
 * equals, hashCode and toString all derive from that single list, so two instances with equal
 * lists compare equal.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;

final class AutoValue_ResponseNotifications extends ResponseNotifications {

  private final ImmutableList<NotificationType> notifications;

  AutoValue_ResponseNotifications(
      ImmutableList<NotificationType> notifications) {
    if (notifications == null) {
      throw new NullPointerException("Null notifications");
    }
    this.notifications = notifications;
  }

  @Override
  public ImmutableList<NotificationType> notifications() {
    return notifications;
  }

  @Override
  public String toString() {
    return "ResponseNotifications{"
        + "notifications=" + notifications
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseNotifications) {
      ResponseNotifications that = (ResponseNotifications) o;
      // Comparing through the notifications() accessor lets any ResponseNotifications
      // implementation match, not only this class.
      return (this.notifications.equals(that.notifications()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starting from 1 and multiplying by 1000003 before the XOR: an empty list (list hash 1) gives
    // 1000003 ^ 1 = 1000002.
    h *= 1000003;
    h ^= this.notifications.hashCode();
    return h;
  }

}
