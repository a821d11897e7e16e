/*
 * Binds the nine child views of an aggregated stack item to AgregatedStackViewHolder's fields and
 * wires their click handling. inject looks up each view by id in source through the Finder. If a
 * view is absent it throws an IllegalStateException naming the field; otherwise it casts the view
 * to the field's type. For every view except the summary text, it also installs a listener that
 * forwards the click to the matching holder method. reset drops the field references again and
 * leaves the views themselves alone.
 */
package com.selvito.presenter.home.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.checkable.CheckableImageButton;

public class AgregatedStackViewHolder$$ViewInjector {
  /**
   * source is whatever the Finder knows how to search; the holder passes its item view. Views are
   * resolved one at a time, so a missing id aborts partway, with the earlier fields already set.
   */
  public static void inject(final ButterKnife.Finder finder, final com.selvito.presenter.home.activities.AgregatedStackViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.staggered_item_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_avatar + "' for field 'mAvatar' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // If the layout puts a view of another class under this id, this cast throws
    // ClassCastException.
    target.mAvatar = (ImageView) view;
    // The listener captures target, so clicks go to this holder's onHeaderClick, with the clicked
    // view as the argument.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onHeaderClick(p0);
        }
      });
    view = finder.findById(source, R.id.staggered_item_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_title + "' for field 'mTitle' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (TextView) view;
    // The title shares onHeaderClick with the avatar, so the holder can tell the two apart only by
    // the View argument.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onHeaderClick(p0);
        }
      });
    view = finder.findById(source, R.id.staggered_item_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_photo + "' for field 'mPhoto' and method 'onPhotoClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPhoto = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onPhotoClick(p0);
        }
      });
    // The stack button field is typed CheckableImageButton; the holder hands it to its pulse
    // animation helper after inject returns.
    view = finder.findById(source, R.id.staggered_item_top_action_stack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_top_action_stack + "' for field 'mCheckableImageButton' and method 'onStackIconClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCheckableImageButton = (CheckableImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onStackIconClick(p0);
        }
      });
    // The four actor icons all follow one pattern: icon n is bound to mUserIconn and forwards to
    // onUserIconnClick, which picks the actor at index n minus one.
    view = finder.findById(source, R.id.staggered_user_icon1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_user_icon1 + "' for field 'mUserIcon1' and method 'onUserIcon1Click' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserIcon1 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onUserIcon1Click(p0);
        }
      });
    view = finder.findById(source, R.id.staggered_user_icon2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_user_icon2 + "' for field 'mUserIcon2' and method 'onUserIcon2Click' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserIcon2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onUserIcon2Click(p0);
        }
      });
    view = finder.findById(source, R.id.staggered_user_icon3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_user_icon3 + "' for field 'mUserIcon3' and method 'onUserIcon3Click' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserIcon3 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onUserIcon3Click(p0);
        }
      });
    view = finder.findById(source, R.id.staggered_user_icon4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_user_icon4 + "' for field 'mUserIcon4' and method 'onUserIcon4Click' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserIcon4 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onUserIcon4Click(p0);
        }
      });
    // The summary is the only view bound without a listener, so its error message names no method.
    view = finder.findById(source, R.id.staggered_user_summary);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_user_summary + "' for field 'mUserSummary' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserSummary = (TextView) view;
  }

  /**
   * Sets each of the nine injected fields to null; the listeners that inject set stay on the
   * views.
   */
  public static void reset(com.selvito.presenter.home.activities.AgregatedStackViewHolder target) {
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
