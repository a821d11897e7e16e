/*
 * Looks up the fragment's views by id in the inflated layout, stores them in its fields, and wires
 * two buttons' clicks to fragment methods. inject searches the source through the given Finder,
 * throws IllegalStateException for any missing id, then casts and assigns each view. reset nulls
 * the same six fields so the fragment holds no view references once its layout is gone.
 */
package com.selvito.presenter.home.firends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.selvito.R;

public class FriendsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FriendsFragment target, Object source) {
    View view;
    // The source object is passed unchanged to the Finder, which decides how to search it.
    view = finder.findById(source, R.id.friends_recycle_view);
    // Each of these views is required, so a layout without one of the ids fails here, at bind
    // time, instead of later with a NullPointerException in the fragment.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624376' for field 'mRecyclerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view under this id is of another type.
    target.mRecyclerView = (RecyclerView) view;

    view = finder.findById(source, R.id.friends_notification_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624377' for field 'mNotificationLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotificationLayout = (FrameLayout) view;

    view = finder.findById(source, R.id.friends_swipe_refresh_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624375' for field 'mSwipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;

    view = finder.findById(source, R.id.friends_empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624225' for field 'mEmptyContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Stored as a plain View, so any view type is accepted for this id.
    target.mEmptyContent = view;

    view = finder.findById(source, R.id.empty_view_invite_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624378' for field 'mInviteButton' and method 'onInviteClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mInviteButton = view;
    // The anonymous listener captures the final target and passes the clicked view on, so a tap
    // runs onInviteClick on this fragment.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onInviteClick(p0);
        }
      });

    view = finder.findById(source, R.id.empty_view_connect_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624379' for field 'mConnectButton' and method 'onConnectClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mConnectButton = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onConnectClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay on the views themselves.
   */
  public static void reset(FriendsFragment target) {
    target.mRecyclerView = null;
    target.mNotificationLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyContent = null;
    target.mInviteButton = null;
    target.mConnectButton = null;
  }
}
