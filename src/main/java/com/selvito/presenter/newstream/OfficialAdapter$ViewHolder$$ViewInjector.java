/*
 * Binds seven views of a post row to the fields of OfficialAdapter.ViewHolder, and clears them
 * again. The lookups run in field order and stop at the first missing id; fields assigned before
 * that point keep their views. The four text and image fields are cast, and the other three are
 * stored as plain View.
 */
package com.selvito.presenter.newstream;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class OfficialAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.newstream.OfficialAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.staggered_item_post_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624301' for field 'body' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.body = (TextView) view;
    view = finder.findById(source, R.id.staggered_item_post_comments_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624303' for field 'comments' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.comments = (TextView) view;
    view = finder.findById(source, R.id.staggered_item_post_love_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624305' for field 'loveTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loveTextView = (TextView) view;
    view = finder.findById(source, R.id.staggered_item_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624297' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (ImageView) view;
    view = finder.findById(source, R.id.staggered_item_camera);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624298' for field 'cameraIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    // No cast here, so cameraIcon, loveButton and stackButton accept any View subclass the layout
    // uses.
    target.cameraIcon = view;
    view = finder.findById(source, R.id.staggered_item_post_love);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624304' for field 'loveButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loveButton = view;
    view = finder.findById(source, R.id.staggered_item_post_stack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624698' for field 'stackButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.stackButton = view;
  }

  /**
   * Nulls all seven fields, including the uncast ones, releasing every view that inject stored.
   */
  public static void reset(com.selvito.presenter.newstream.OfficialAdapter.ViewHolder target) {
    target.body = null;
    target.comments = null;
    target.loveTextView = null;
    target.photo = null;
    target.cameraIcon = null;
    target.loveButton = null;
    target.stackButton = null;
  }
}
