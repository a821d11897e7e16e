/*
 * Binds two views by id with ButterKnife: a RecyclerView and a FrameLayout from the fragment's
 * layout are found and cast into fields on the fragment. Both are required, so a missing one
 * throws at once instead of leaving a null field. reset clears both fields again.
 */
package com.selvito.presenter.profile;

import android.view.View;

import butterknife.ButterKnife;

public class ProfileFavoritesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.profile.ProfileFavoritesFragment target, Object source) {
    View view;
    view = finder.findById(source, com.selvito.R.id.recycler_base_grid_view);
    // A missing required view fails fast with an IllegalStateException, before any later field is
    // assigned.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624536' for field 'mRecyclerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRecyclerView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findById(source, com.selvito.R.id.recycler_notification_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624537' for field 'mNotificationLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotificationLayout = (android.widget.FrameLayout) view;
  }

  /**
   * Drops both view references so that the fragment holds no views after they are torn down.
   */
  public static void reset(com.selvito.presenter.profile.ProfileFavoritesFragment target) {
    target.mRecyclerView = null;
    target.mNotificationLayout = null;
  }

}
