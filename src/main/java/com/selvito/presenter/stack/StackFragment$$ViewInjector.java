/*
 * Looks up the three views of the stack fragment layout by id and stores them in StackFragment's
 * package-private fields. inject throws an IllegalStateException naming the field as soon as a
 * required view is missing, and reset sets all three fields back to null so the fragment stops
 * holding view references.
 */
package com.selvito.presenter.stack;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.selvito.R;

@SuppressWarnings("ALL")
public class StackFragment$$ViewInjector {
  /**
   * Each view is looked up through the ButterKnife Finder on source and cast to its field type; a
   * view with the wrong type fails with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final StackFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.stack_recycle_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624592' for field 'mRecyclerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findById(source, R.id.stack_notification_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624593' for field 'mNotificationLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotificationLayout = (FrameLayout) view;
    view = finder.findById(source, R.id.stack_swipe_refresh_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624591' for field 'mSwipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  /**
   * Called when the view hierarchy goes away, so the fragment keeps no references to destroyed
   * views.
   */
  public static void reset(StackFragment target) {
    target.mRecyclerView = null;
    target.mNotificationLayout = null;
    target.mSwipeRefreshLayout = null;
  }
}
