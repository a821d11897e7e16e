/*
 * ButterKnife view binder for PickAvatarAdapter.ViewHolder that looks up the image and overlay
 * views in the item view and assigns them to the holder's fields. Both views are required, and
 * reset clears them again.
 */
package com.selvito.presenter.login.avatar;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.masked.OverlayImageView;

public class PickAvatarAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PickAvatarAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.pick_avatar_image);
    // A missing view aborts binding with an exception rather than leaving the field null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624699' for field 'imageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imageView = (OverlayImageView) view;
    view = finder.findById(source, R.id.pick_avatar_image_overlay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624700' for field 'imageOverlay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imageOverlay = view;
  }

  /**
   * Drops the view references so the holder no longer points at the views.
   */
  public static void reset(PickAvatarAdapter.ViewHolder target) {
    target.imageView = null;
    target.imageOverlay = null;
  }
}
