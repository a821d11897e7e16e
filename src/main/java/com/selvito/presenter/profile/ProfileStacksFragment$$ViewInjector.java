/*
 * Binds three views from an inflated layout to the fragment's fields and clears them again. inject
 * looks up each id through the ButterKnife Finder and throws IllegalStateException on the first
 * missing view. It then casts the grid and notification views to their concrete types, and reset
 * nulls all three fields.
 */
package com.selvito.presenter.profile;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.observable.ObservableGridView;

public class ProfileStacksFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProfileStacksFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.profile_stacks_snackbar);
    // The first missing view throws at once, so fields assigned before the failing lookup stay set
    // and later fields are left untouched.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624543' for field 'mSnackBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSnackBar = view;
    view = finder.findById(source, R.id.profile_stacks_grid);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624542' for field 'mGridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This cast throws ClassCastException if the layout uses a different view type for this id.
    target.mGridView = (ObservableGridView) view;
    view = finder.findById(source, R.id.profile_stacks_notifications);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624544' for field 'mNotificationsLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotificationsLayout = (FrameLayout) view;
  }

  /**
   * Drops all three view references so the fragment no longer points at a released hierarchy.
   */
  public static void reset(ProfileStacksFragment target) {
    target.mSnackBar = null;
    target.mGridView = null;
    target.mNotificationsLayout = null;
  }
}
