/*
 * Binds the fragment's view fields to views found in an inflated layout and wires the avatar
 * button's click. inject looks up each of the five ids through the Finder on the given source,
 * casts each view to its field's type and stores it. It fails fast with IllegalStateException when
 * an id is missing. reset sets the same five fields back to null so the fragment drops its view
 * references.
 */
package com.selvito.presenter.login.avatar;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.selvito.R;

public class PickAvatarFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PickAvatarFragment target, Object source) {
    // Reused for each lookup; a found view whose type does not match the field's cast raises
    // ClassCastException instead of the missing-view error.
    View view;
    view = finder.findById(source, R.id.recycler_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.recycler_view + "' for field 'recyclerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.recyclerView = (RecyclerView) view;
    view = finder.findById(source, R.id.fragment_pick_avatar_toolbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_pick_avatar_toolbar + "' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toolbar = (Toolbar) view;
    view = finder.findById(source, R.id.fragment_pick_avatar_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_pick_avatar_button + "' for field 'avatarImageView' and method 'onAvatarButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.avatarImageView = (ImageView) view;
    // The same view backs both the avatarImageView field and the click handler, so a tap on the
    // image calls onAvatarButtonClick on the target.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onAvatarButtonClick();
        }
      });
    view = finder.findById(source, R.id.fragment_pick_avatar_error_view_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_pick_avatar_error_view_group + "' for field 'errorView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.errorView = (ViewGroup) view;
    view = finder.findById(source, R.id.fragment_pick_avatar_progress_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_pick_avatar_progress_view + "' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays attached to the view
   * itself.
   */
  public static void reset(PickAvatarFragment target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.avatarImageView = null;
    target.errorView = null;
    target.progressBar = null;
  }
}
