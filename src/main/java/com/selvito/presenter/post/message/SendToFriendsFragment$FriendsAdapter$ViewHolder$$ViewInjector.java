/*
 * Finds the avatar image and the name text inside one friend grid item and stores them in a
 * ViewHolder. inject throws IllegalStateException if either view is missing from source.
 */
package com.selvito.presenter.post.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.checkable.CheckableOverlayImageView;

public class SendToFriendsFragment$FriendsAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final SendToFriendsFragment.FriendsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.send_to_fiends_item_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624727' for field 'mCheckableOverlayImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCheckableOverlayImageView = (CheckableOverlayImageView) view;
    view = finder.findById(source, R.id.send_to_fiends_item_friend);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624728' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextView = (TextView) view;
  }

  /**
   * Clears both view references; the holder stays usable only after inject runs again on a new
   * item view.
   */
  public static void reset(SendToFriendsFragment.FriendsAdapter.ViewHolder target) {
    target.mCheckableOverlayImageView = null;
    target.mTextView = null;
  }
}
