/*
 * Binds the five views of one comment row to the ViewHolder fields and throws
 * IllegalStateException at the first id not found in the row. reset nulls the same five fields.
 * ViewHolder.newView reaches inject through ButterKnife.inject right after inflating the row, so
 * every lookup searches only that row.
 */
package com.selvito.presenter.post.comments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class CommentsFragment$CommentsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommentsFragment.CommentsAdapter.ViewHolder target, Object source) {
    View view;
    // Each cast to ImageView or TextView throws ClassCastException if the row layout holds a
    // different widget type under that id.
    view = finder.findById(source, R.id.comment_item_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624198' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImageView = (ImageView) view;
    view = finder.findById(source, R.id.comments_item_author);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624199' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextView = (TextView) view;
    view = finder.findById(source, R.id.comments_item_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624200' for field 'mDateTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDateTextView = (TextView) view;
    view = finder.findById(source, R.id.comments_item_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624201' for field 'mBodyTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBodyTextView = (TextView) view;
    view = finder.findById(source, R.id.comments_item_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624202' for field 'mProgressView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Kept as a plain View because bindView only toggles its visibility.
    target.mProgressView = view;
  }

  /**
   * Clears only the view references; the injected inflater and helpers on the holder are left in
   * place.
   */
  public static void reset(CommentsFragment.CommentsAdapter.ViewHolder target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mDateTextView = null;
    target.mBodyTextView = null;
    target.mProgressView = null;
  }
}
