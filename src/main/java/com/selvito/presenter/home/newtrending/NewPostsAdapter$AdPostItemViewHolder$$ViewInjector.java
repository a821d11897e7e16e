/*
 * Binds the five views of an ad row holder to its fields by looking each one up by resource id in
 * the given source. inject fails fast: the first lookup that returns null throws an
 * IllegalStateException naming the id and the field, and fields assigned before the failure stay
 * set. reset nulls every field that inject sets, so the holder no longer references the row's
 * views.
 */
package com.selvito.presenter.home.newtrending;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class NewPostsAdapter$AdPostItemViewHolder$$ViewInjector {
  /**
   * Lookups run in a fixed order and each result is cast to the field's widget type, so a layout
   * that puts a different widget class under one of these ids fails with a ClassCastException
   * rather than the missing-view message.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.home.newtrending.NewPostsAdapter.AdPostItemViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.staggered_item_post_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_post_body + "' for field 'body' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.body = (TextView) view;
    view = finder.findById(source, R.id.ad_call_to_action);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.ad_call_to_action + "' for field 'callToActionButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.callToActionButton = (Button) view;
    view = finder.findById(source, R.id.staggered_item_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.staggered_item_photo + "' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (ImageView) view;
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
   * Clears exactly the five fields inject assigns; a field added to one method but not the other
   * would leave a stale view reference.
   */
  public static void reset(com.selvito.presenter.home.newtrending.NewPostsAdapter.AdPostItemViewHolder target) {
    target.body = null;
    target.callToActionButton = null;
    target.photo = null;
    target.avatar = null;
    target.title = null;
  }
}
