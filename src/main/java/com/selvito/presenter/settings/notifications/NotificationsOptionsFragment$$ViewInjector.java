/*
 * Binds the fragment's four view fields to views in its inflated layout: the list, the progress
 * bar, and the cancel and done buttons. If any view is missing, the lookup throws
 * IllegalStateException naming the field, so the failure happens at binding time rather than later
 * on a null field. reset() nulls all four, dropping the references to the views.
 */
package com.selvito.presenter.settings.notifications;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class NotificationsOptionsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.settings.notifications.NotificationsOptionsFragment target, Object source) {
    // One variable is reused for each lookup, and each result is checked before the cast and
    // assignment.
    View view;
    view = finder.findById(source, R.id.notifications_fragment_recycler_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624502" + "' for field 'recyclerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.recyclerView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findById(source, R.id.notifications_fragment_progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624503" + "' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (android.widget.ProgressBar) view;
    view = finder.findById(source, R.id.notifications_fragment_cancel_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624500" + "' for field 'cancelButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The buttons are kept as plain View with no cast, since the fragment only observes clicks on
    // them.
    target.cancelButton = view;
    view = finder.findById(source, R.id.notifications_fragment_done_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624501" + "' for field 'doneButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doneButton = view;
  }

  public static void reset(com.selvito.presenter.settings.notifications.NotificationsOptionsFragment target) {
    target.recyclerView = null;
    target.progressBar = null;
    target.cancelButton = null;
    target.doneButton = null;
  }
}
