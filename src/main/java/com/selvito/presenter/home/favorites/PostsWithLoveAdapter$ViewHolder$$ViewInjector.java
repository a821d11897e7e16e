package com.selvito.presenter.home.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

/**
 * Wires the ViewHolder's views and click handlers from the inflated item layout. Every view here
 * is required; a missing id throws IllegalStateException naming the field or method.
 */
public class PostsWithLoveAdapter$ViewHolder$$ViewInjector {
  /**
   * Runs from the ViewHolder constructor, before mAvatar and mTitle are read for the
   * shared-element list.
   */
  public static void inject(final ButterKnife.Finder finder, final com.selvito.presenter.home.favorites.PostsWithLoveAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.staggered_item_post_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624301' for field 'mBody' and method 'onBodyClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBody = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onBodyClick(p0);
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
        @Override public void onClick(
          View p0
        ) {
          target.onPhotoClick(p0);
        }
      });
    // Kept as a plain View, since only its visibility is changed.
    view = finder.findById(source, R.id.staggered_item_camera);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624298' for field 'mCameraIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCameraIcon = view;
    view = finder.findById(source, R.id.staggered_item_post_love_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624305' for field 'mLoveTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoveTextView = (TextView) view;
    view = finder.findById(source, R.id.staggered_item_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624735' for field 'mAvatar' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mAvatar = (ImageView) view;
    // Both the avatar and the title route to onHeaderClick. That handler reports the same
    // shared-element pairs whichever one was tapped.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onHeaderClick(p0);
        }
      });
    view = finder.findById(source, R.id.staggered_item_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624734' for field 'mTitle' and method 'onHeaderClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTitle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onHeaderClick(p0);
        }
      });
    // The stack, comments button and love views are click-only, so no field is stored for them.
    view = finder.findById(source, R.id.staggered_item_post_stack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624698' for method 'onStackClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onStackClick(p0);
        }
      });
    view = finder.findById(source, R.id.staggered_item_post_comments_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624302' for method 'onCommentsClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onCommentsClick(p0);
        }
      });
    // onLoveClick hands the listener mLoveTextView rather than this clicked view.
    view = finder.findById(source, R.id.staggered_item_post_love);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624304' for method 'onLoveClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onLoveClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared. Click listeners already set on the views stay attached.
   */
  public static void reset(com.selvito.presenter.home.favorites.PostsWithLoveAdapter.ViewHolder target) {
    target.mBody = null;
    target.mComments = null;
    target.mPhoto = null;
    target.mCameraIcon = null;
    target.mLoveTextView = null;
    target.mAvatar = null;
    target.mTitle = null;
  }
}
