/*
 * Binds the ViewHolder's switchCompat field to the switch in an inflated row. It throws
 * IllegalStateException if the row layout lacks that view, and reset() clears the field so the
 * holder drops its reference to the view.
 */
package com.selvito.presenter.settings.notifications;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class NotificationsOptionsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.notifications_options_switch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624697" + "' for field 'switchCompat' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.switchCompat = (android.support.v7.widget.SwitchCompat) view;
  }

  public static void reset(com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter.ViewHolder target) {
    target.switchCompat = null;
  }
}
