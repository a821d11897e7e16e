/*
 * Binds a PostsWithStreamAdapter.ViewHolder to its item view for ButterKnife. inject looks up each
 * required view by resource id, stores it in the holder's field and attaches click listeners that
 * forward to the holder's handler methods. A missing view stops injection with an
 * IllegalStateException, and any fields assigned before it stay set. reset clears the stored view
 * fields but leaves the listeners on the views.
 */
package com.selvito.presenter.home.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class PostsWithStreamAdapter$ViewHolder$$ViewInjector {
  /**
   * finder decides how the lookup is done, and source is the object the views are searched in. For
   * the holder, source is the item view passed by the holder's constructor.
   */
  public static void inject(ButterKnife.Finder finder, final PostsWithStreamAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.staggered_item_post_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624301' for field 'mBody' and method 'onBodyClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares this id on a TextView; any other widget type throws
    // ClassCastException here.
    target.mBody = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onBodyClick(view);
        }
      });
    view = finder.findById(source, R.id.staggered_item_post_comments_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624303' for field 'mComments' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mComments = (TextView) view;
    view = finder.findById(source, R.id.staggered_item_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624297' for field 'mPhoto' and method 'onPhotoClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPhoto = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onPhotoClick(view);
        }
      });
    view = finder.findById(source, R.id.staggered_item_camera);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624298' for field 'mCameraIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Kept as a plain View, so no cast is needed and any widget type can carry this id.
    target.mCameraIcon = view;
    view = finder.findById(source, R.id.staggered_item_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624735' for field 'mAvatar' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mAvatar = (ImageView) view;
    // Avatar and title share one handler, so a click on either reaches onHeaderClick with the
    // clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onHeaderClick(view);
        }
      });
    view = finder.findById(source, R.id.staggered_item_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624734' for field 'mTitle' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onHeaderClick(view);
        }
      });
    // The stack, comments button and more views get no field; they are looked up only to attach
    // their listeners, yet each must still exist or injection throws.
    view = finder.findById(source, R.id.staggered_item_post_stack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624698' for method 'onStackClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onStackClick(view);
        }
      });
    view = finder.findById(source, R.id.staggered_item_post_comments_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624302' for method 'onCommentsClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onCommentsClick(view);
        }
      });
    view = finder.findById(source, R.id.staggered_item_post_more);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624306' for method 'onMoreClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onMoreClick(view);
        }
      });
  }

  /**
   * Nulls only the six view fields. The click listeners set by inject stay attached to their views
   * and keep their reference to the target.
   */
  public static void reset(PostsWithStreamAdapter.ViewHolder target) {
    target.mBody = null;
    target.mComments = null;
    target.mPhoto = null;
    target.mCameraIcon = null;
    target.mAvatar = null;
    target.mTitle = null;
  }
}
