/*
 * Binds a follow item's views to a FollowViewHolder. It looks up each required view by id in the
 * source, stores the icon and title in the holder's fields, and wires click listeners that forward
 * to onAvatarClick or onFollowClick. inject must run before the holder reads its fields; reset
 * later drops the two stored view references.
 */
package com.selvito.presenter.home.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class FollowViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final FollowViewHolder target, Object source) {
    View view;
    // The icon is both stored and clickable, so one lookup serves the field and its listener.
    view = finder.findById(source, R.id.staggered_user_icon);
    if (view == null) {
      // A missing view fails here with IllegalStateException rather than leaving a null field to
      // break later in bind.
      throw new IllegalStateException("Required view with id '2131624736' for field 'mUserIcon' and method 'onAvatarClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserIcon = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onAvatarClick(p0);
      }
    });
    view = finder.findById(source, R.id.staggered_user_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624737' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextView = (TextView) view;
    // The content view is never stored; it only gets a listener that shares onAvatarClick with the
    // icon, so tapping either reaches the same handler.
    view = finder.findById(source, R.id.staggered_user_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624738' for method 'onAvatarClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onAvatarClick(p0);
      }
    });
    // The follow button is also only wired to a handler, not kept in a field.
    view = finder.findById(source, R.id.staggered_item_top_follow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624739' for method 'onFollowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onFollowClick(p0);
      }
    });
  }

  /**
   * Clears only the two view fields that inject assigned.
   */
  public static void reset(FollowViewHolder target) {
    target.mUserIcon = null;
    target.mTextView = null;
  }
}
