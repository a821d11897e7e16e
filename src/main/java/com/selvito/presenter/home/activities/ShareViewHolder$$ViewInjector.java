/*
 * Binds the views of a share item to a ShareViewHolder for ButterKnife. inject() looks up each
 * required view by id in the source, stores six of them in the holder's fields and sets click
 * listeners that forward to the holder's handlers. reset() later clears those stored fields. Each
 * lookup reuses the single view variable, so a view is checked and used before the next lookup
 * overwrites it.
 */
package com.selvito.presenter.home.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class ShareViewHolder$$ViewInjector {
  /**
   * Any id that is not found stops the binding at that point with an IllegalStateException,
   * leaving earlier fields set and later ones untouched. A view of an unexpected type fails its
   * cast with a ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, final ShareViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.staggered_item_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624735' for field 'mAvatar' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mAvatar = (android.widget.ImageView) view;
    // The avatar and the title both forward to onHeaderClick, so a tap on either reaches the same
    // handler, with the tapped view as its argument.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onHeaderClick(p0);
        }
      }
    );
    view = finder.findById(source, R.id.staggered_item_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624734' for field 'mTitle' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onHeaderClick(p0);
        }
      }
    );
    view = finder.findById(source, R.id.staggered_item_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624297' for field 'mPhoto' and method 'onPhotoClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPhoto = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onPhotoClick(p0);
        }
      }
    );
    // From here to the share text, views are stored without listeners, so the user icon, user text
    // and share text get no click handling from this binder.
    view = finder.findById(source, R.id.staggered_user_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624736' for field 'mUserIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserIcon = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.staggered_user_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624737' for field 'mUserText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserText = (android.widget.TextView) view;
    view = finder.findById(source, R.id.staggered_share_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624745' for field 'mShareText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mShareText = (android.widget.TextView) view;
    // The top view and the controls view are looked up only to attach listeners. No field keeps
    // them, which is why reset() does not touch them.
    view = finder.findById(source, R.id.staggered_item_top_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624299' for method 'onSendToFriendClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSendToFriendClick(p0);
        }
      }
    );
    view = finder.findById(source, R.id.staggered_item_controls);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624300' for method 'onClickUser' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickUser(p0);
        }
      }
    );
  }

  /**
   * Nulls only the six stored view fields. The click listeners set in inject() stay attached to
   * their views.
   */
  public static void reset(ShareViewHolder target) {
    target.mAvatar = null;
    target.mTitle = null;
    target.mPhoto = null;
    target.mUserIcon = null;
    target.mUserText = null;
    target.mShareText = null;
  }
}
