/*
 * Wires the fragment's three layout views into its fields. inject looks up each id in the source
 * through the ButterKnife Finder, throws IllegalStateException naming the field when a view is
 * absent, and casts the found view to the field's type. reset nulls the same three fields so they
 * no longer refer to views after the layout is gone.
 */
package com.selvito.presenter.browse.intereststreams;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.selvito.R;

public class InterestStreamsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.browse.intereststreams.InterestStreamsFragment target, Object source) {
    View view;
    // Lookups go recycler view, notification layout, refresh layout; a missing view stops
    // injection at that point and leaves the later fields unset.
    view = finder.findById(source, R.id.interest_streams_recycle_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.interest_streams_recycle_view + "' for field 'mRecyclerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the id points to a view of another type.
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findById(source, R.id.interest_streams_notification_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.interest_streams_notification_layout + "' for field 'mNotificationLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotificationLayout = (FrameLayout) view;
    view = finder.findById(source, R.id.interest_streams_swipe_refresh_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.interest_streams_swipe_refresh_layout + "' for field 'mSwipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(com.selvito.presenter.browse.intereststreams.InterestStreamsFragment target) {
    target.mRecyclerView = null;
    target.mNotificationLayout = null;
    target.mSwipeRefreshLayout = null;
  }
}
