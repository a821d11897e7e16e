/*
 * Binds a friend row's seven views by resource id into a ViewHolder, and reset nulls them again.
 * Each lookup fails fast with an IllegalStateException naming the missing field, so a row layout
 * lacking any of these ids cannot be bound. The adapter calls ButterKnife.inject with the holder
 * and the freshly inflated friends_item view, so source is that row.
 */
package com.selvito.presenter.profile;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class ProfileFriendsFragment$FriendsAdapter$ViewHolder$$ViewInjector {
  /**
   * Fields are filled in lookup order. A failure partway leaves the earlier fields set and the
   * later ones null.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.profile.ProfileFriendsFragment.FriendsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.profile_friends_item_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624651' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImageView = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.profile_friends_item_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624652' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextView = (android.widget.TextView) view;
    view = finder.findById(source, R.id.friends_item_counters);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624653' for field 'mCounters' was not found. If this view is optional add '@Optional' annotation.");
    }
    // mCounters is typed only as ViewGroup. The adapter and the listener just toggle its
    // visibility, so no narrower container type is needed.
    target.mCounters = (android.view.ViewGroup) view;
    view = finder.findById(source, R.id.friends_item_counter_stacks);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624654' for field 'mStacksCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mStacksCounter = (android.widget.TextView) view;
    view = finder.findById(source, R.id.friends_item_counter_stars);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624655' for field 'mStarsCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mStarsCounter = (android.widget.TextView) view;
    view = finder.findById(source, R.id.friends_item_counter_friends);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624656' for field 'mFiendsCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    // mFiendsCounter is bound to the friends_item_counter_friends id and later displays the
    // friends count.
    target.mFiendsCounter = (android.widget.TextView) view;
    view = finder.findById(source, R.id.friends_item_counter_loves);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624657' for field 'mLovesCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLovesCounter = (android.widget.TextView) view;
  }

  /**
   * Only the seven view fields are cleared; mNumber, mListener and the injected helpers keep their
   * values.
   */
  public static void reset(com.selvito.presenter.profile.ProfileFriendsFragment.FriendsAdapter.ViewHolder target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mCounters = null;
    target.mStacksCounter = null;
    target.mStarsCounter = null;
    target.mFiendsCounter = null;
    target.mLovesCounter = null;
  }
}
