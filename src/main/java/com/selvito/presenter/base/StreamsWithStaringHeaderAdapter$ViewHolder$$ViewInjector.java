/*
 * Binds the fields of StreamsWithStaringHeaderAdapter.ViewHolder to views inside an inflated item
 * layout and hooks up its click handlers. inject looks up each view by resource id through the
 * finder and throws IllegalStateException when a required view is missing. It then casts the view
 * to the field's type and, for the avatar, title and photo, installs a click listener that
 * forwards to the holder. reset clears the same four fields so the holder no longer references
 * those views.
 */
package com.selvito.presenter.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.checkable.CheckableImageButton;

public class StreamsWithStaringHeaderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StreamsWithStaringHeaderAdapter.ViewHolder target, Object source) {
    View view;
    // If the view at this id has the wrong widget type, the cast below fails with a
    // ClassCastException rather than the missing-view error.
    view = finder.findById(source, R.id.staggered_item_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624735' for field 'mAvatar' and method 'onAvatarClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mAvatar = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onAvatarClick(p0);
        }
      });
    // The title shares onAvatarClick with the avatar, so tapping either one reports the same
    // avatar event to the holder.
    view = finder.findById(source, R.id.staggered_item_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624734' for field 'mTitle' and method 'onAvatarClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onAvatarClick(p0);
        }
      });
    view = finder.findById(source, R.id.staggered_item_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624297' for field 'mPhoto' and method 'onPhotoClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPhoto = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onPhotoClick(p0);
        }
      });
    // The star button only has its field set here; its clicks are observed inside ViewHolder.bind
    // instead.
    view = finder.findById(source, R.id.staggered_item_top_action_star);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624751' for field 'mStarButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mStarButton = (CheckableImageButton) view;
  }

  public static void reset(StreamsWithStaringHeaderAdapter.ViewHolder target) {
    target.mAvatar = null;
    target.mTitle = null;
    target.mPhoto = null;
    target.mStarButton = null;
  }
}
