/*
 * Binds eleven views of a fan post row holder to its fields, looking each one up by resource id in
 * the source passed in. Every view is required: the first null lookup throws an
 * IllegalStateException with the id and field name, leaving earlier fields assigned and later ones
 * untouched. reset undoes inject by nulling the same eleven fields, so the holder releases its
 * view references.
 */
package com.selvito.presenter.home.newtrending;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class NewPostsAdapter$FansPostItemViewHolder$$ViewInjector {
  /**
   * The finder searches source for each id; in NewPostsAdapter the source is the row's inflated
   * view passed to ButterKnife.inject.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.home.newtrending.NewPostsAdapter.FansPostItemViewHolder target, Object source) {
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
    // cameraIcon and loveButton are stored as plain View with no cast, so any widget type under
    // these ids is accepted.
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
    // The fan avatar and fan name ids are what set this holder apart from the official post
    // holder, so a layout inflated for fan rows must contain both or binding throws here.
    view = finder.findById(source, R.id.post_fan_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.post_fan_avatar + "' for field 'fanImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fanImageView = (ImageView) view;
    view = finder.findById(source, R.id.post_fan_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.post_fan_name + "' for field 'fanTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fanTextView = (TextView) view;
    view = finder.findById(source, R.id.staggered_item_post_more);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_post_more + "' for field 'moreButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // moreButton must be an ImageButton; any other widget under this id fails the cast.
    target.moreButton = (ImageButton) view;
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
   * Nulls the same eleven fields inject assigns; a field added to one method without the other
   * leaves a stale view reference after reset.
   */
  public static void reset(com.selvito.presenter.home.newtrending.NewPostsAdapter.FansPostItemViewHolder target) {
    target.body = null;
    target.comments = null;
    target.loveTextView = null;
    target.photo = null;
    target.cameraIcon = null;
    target.loveButton = null;
    target.fanImageView = null;
    target.fanTextView = null;
    target.moreButton = null;
    target.avatar = null;
    target.title = null;
  }
}
