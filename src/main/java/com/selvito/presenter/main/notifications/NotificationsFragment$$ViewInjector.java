/*
 * Binds three views from the notifications layout to NotificationsFragment fields by resource id.
 * inject looks each id up in source through the ButterKnife finder, checks the result for null and
 * then casts it to the field's type, while reset clears the same fields.
 */
package com.selvito.presenter.main.notifications;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.helper.RecyclerSwipeRefreshLayout;

public class NotificationsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.main.notifications.NotificationsFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.notifications_notifications);
    // A missing view stops injection at this point, so any fields assigned earlier stay set and
    // any later ones are left untouched.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624489' for field 'mNotificationsView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails with ClassCastException if a view with this id has a different type in the
    // layout.
    target.mNotificationsView = (FrameLayout) view;
    view = finder.findById(source, R.id.notifications_recycle_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624488' for field 'mRecyclerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findById(source, R.id.notifications_swipe_refresh_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624487' for field 'mRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRefreshLayout = (RecyclerSwipeRefreshLayout) view;
  }

  /**
   * Clearing the fields drops the fragment's references to the views once the view hierarchy is
   * gone.
   */
  public static void reset(com.selvito.presenter.main.notifications.NotificationsFragment target) {
    target.mNotificationsView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }

}
