/*
 * Binds one search row's views into its ViewHolder. inject finds the icon, the name text and the
 * follow button by id and stores them, and makes a click on the button call the holder's onClick.
 * reset drops the three references. A missing id throws IllegalStateException naming the field,
 * and a view of the wrong type fails the cast.
 */
package com.selvito.presenter.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.checkable.CheckableImageButton;

public class FriendsSearchFragment$SearchAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final FriendsSearchFragment.SearchAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.friend_search_user_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624658" + "' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImageView = (ImageView) view;
    view = finder.findById(source, R.id.friend_search_user_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624659" + "' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextView = (TextView) view;
    view = finder.findById(source, R.id.friend_search_user_button);
    if (view == null) {
      // This message names both the field and the method, because the one view serves both.
      throw new IllegalStateException("Required view with id '" + "2131624660" + "' for field 'mCheckableImageButton' and method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The button is stored in a field as well as given the listener, because onClick reads its
    // checked state.
    target.mCheckableImageButton = (CheckableImageButton) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        // The listener captures target, so the button keeps calling this holder for as long as the
        // row view lives.
        target.onClick(p0);
      }
    });
  }

  /**
   * The button's click listener still points at the holder after reset; only the field references
   * are cleared.
   */
  public static void reset(FriendsSearchFragment.SearchAdapter.ViewHolder target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mCheckableImageButton = null;
  }
}
