/*
 * Binds nine views of an official post row holder to its fields by resource id. Lookups run in a
 * fixed order and the first missing view throws an IllegalStateException naming the id and field,
 * leaving earlier fields already set. reset nulls all nine fields again so the holder drops its
 * view references between uses.
 */
package com.selvito.presenter.home.newtrending;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class NewPostsAdapter$OfficialPostItemViewHolder$$ViewInjector {
  /**
   * Uses the same body, comments, love, photo, camera, avatar and title ids as the fan holder; the
   * stack button is the one view only this holder requires.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.home.newtrending.NewPostsAdapter.OfficialPostItemViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.staggered_item_post_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_post_body + "' for field 'body' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.body = (TextView) view;
    view = finder.findById(source, R.id.staggered_item_post_comments_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_post_comments_text + "' for field 'comments' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.comments = (TextView) view;
    view = finder.findById(source, R.id.staggered_item_post_love_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_post_love_text + "' for field 'loveTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loveTextView = (TextView) view;
    view = finder.findById(source, R.id.staggered_item_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_photo + "' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (ImageView) view;
    view = finder.findById(source, R.id.staggered_item_camera);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_camera + "' for field 'cameraIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cameraIcon = view;
    view = finder.findById(source, R.id.staggered_item_post_love);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_post_love + "' for field 'loveButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loveButton = view;
    // stackButton is required, so a layout lacking this id throws here instead of leaving the
    // field null.
    view = finder.findById(source, R.id.staggered_item_post_stack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_post_stack + "' for field 'stackButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Stored as plain View with no cast, so any widget type under this id is accepted.
    target.stackButton = view;
    view = finder.findById(source, R.id.staggered_item_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_avatar + "' for field 'avatar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.avatar = (ImageView) view;
    view = finder.findById(source, R.id.staggered_item_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_title + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
  }

  /**
   * Clears exactly the nine fields inject assigns.
   */
  public static void reset(com.selvito.presenter.home.newtrending.NewPostsAdapter.OfficialPostItemViewHolder target) {
    target.body = null;
    target.comments = null;
    target.loveTextView = null;
    target.photo = null;
    target.cameraIcon = null;
    target.loveButton = null;
    target.stackButton = null;
    target.avatar = null;
    target.title = null;
  }
}
