/*
 * Binds ItemView's child fields to views found under the given source by resource id, and clears
 * them again in reset. Photo, controls and top view are required. If one is missing, an
 * IllegalStateException is thrown, and the fields assigned before it stay in place.
 */
package com.selvito.presenter.home;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class ItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.home.ItemView target, Object source) {
    View view;
    // Avatar, title and camera are optional, so a missing view is stored as null with no check,
    // and ItemView tests these fields before use.
    view = finder.findById(source, R.id.staggered_item_avatar);
    target.mAvatar = view;
    view = finder.findById(source, R.id.staggered_item_title);
    target.mTitle = view;
    view = finder.findById(source, R.id.staggered_item_photo);
    // Thrown before mPhoto is assigned, while mAvatar and mTitle already hold their lookups.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624297' for field 'mPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPhoto = view;
    view = finder.findById(source, R.id.staggered_item_controls);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624300' for field 'mControls' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mControls = view;
    view = finder.findById(source, R.id.staggered_item_top_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624299' for field 'mTopView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopView = view;
    view = finder.findById(source, R.id.staggered_item_camera);
    target.mItemCamera = view;
  }

  /**
   * Sets every field assigned in inject back to null, so the target no longer references the child
   * views.
   */
  public static void reset(com.selvito.presenter.home.ItemView target) {
    target.mAvatar = null;
    target.mTitle = null;
    target.mPhoto = null;
    target.mControls = null;
    target.mTopView = null;
    target.mItemCamera = null;
  }
}
