/*
 * Binds the views of an inflated aggregated-favorite item to the holder's fields and wires click
 * listeners to its handler methods. inject looks up each id under source. When a view is missing,
 * it throws an IllegalStateException that names the field. Otherwise it casts the view to the
 * field's type and, for clickable views, installs a listener that forwards the clicked View to the
 * target. reset nulls every bound field so the holder drops its view references, but the listeners
 * that inject set stay on the views.
 */
package com.selvito.presenter.home.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class AgregatedFavoritedViewHolder$$ViewInjector {
  /**
   * finder decides how source is searched; the holder passes its itemView through
   * ButterKnife.inject. target is final because the anonymous listeners capture it.
   */
  public static void inject(ButterKnife.Finder finder, final AgregatedFavoritedViewHolder target, Object source) {
    // Avatar and title both route to onHeaderClick, so tapping either opens the same header
    // action.
    View view = finder.findById(source, R.id.staggered_item_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624735' for field 'mAvatar' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each cast throws ClassCastException if the layout holds a different widget type under that
    // id.
    target.mAvatar = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onHeaderClick(p0);
        }
      });
    view = finder.findById(source, R.id.staggered_item_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624734' for field 'mTitle' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onHeaderClick(p0);
        }
      });
    // Photo clicks go to onPhotoClick, which hands the whole bound item to the activity listener.
    view = finder.findById(source, R.id.staggered_item_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624297' for field 'mPhoto' and method 'onPhotoClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPhoto = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPhotoClick(p0);
        }
      });
    // The star button gets no listener here; its clicks are consumed by the Rx subscriptions that
    // bind creates.
    view = finder.findById(source, R.id.staggered_item_top_action_star);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624751' for field 'mCheckableImageButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCheckableImageButton = (com.selvito.view.checkable.CheckableImageButton) view;
    // Each of the four user icons calls its own handler, and those handlers map icons 1 to 4 onto
    // actor indexes 0 to 3.
    view = finder.findById(source, R.id.staggered_user_icon1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624741' for field 'mUserIcon1' and method 'onUserIcon1Click' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserIcon1 = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onUserIcon1Click(p0);
        }
      });
    view = finder.findById(source, R.id.staggered_user_icon2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624742' for field 'mUserIcon2' and method 'onUserIcon2Click' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserIcon2 = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onUserIcon2Click(p0);
        }
      });
    view = finder.findById(source, R.id.staggered_user_icon3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624743' for field 'mUserIcon3' and method 'onUserIcon3Click' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserIcon3 = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onUserIcon3Click(p0);
        }
      });
    view = finder.findById(source, R.id.staggered_user_icon4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624744' for field 'mUserIcon4' and method 'onUserIcon4Click' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserIcon4 = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onUserIcon4Click(p0);
        }
      });
    // The summary text is bound for display only and gets no click handler.
    view = finder.findById(source, R.id.staggered_user_summary);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624740' for field 'mUserSummary' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserSummary = (android.widget.TextView) view;
  }

  /**
   * Clears only the fields; listeners installed by inject remain, so a view kept after reset can
   * still call into the target.
   */
  public static void reset(AgregatedFavoritedViewHolder target) {
    target.mAvatar = null;
    target.mTitle = null;
    target.mPhoto = null;
    target.mCheckableImageButton = null;
    target.mUserIcon1 = null;
    target.mUserIcon2 = null;
    target.mUserIcon3 = null;
    target.mUserIcon4 = null;
    target.mUserSummary = null;
  }
}
