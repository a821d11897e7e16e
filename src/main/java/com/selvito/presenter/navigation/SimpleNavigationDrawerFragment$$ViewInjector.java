/*
 * Binds SimpleNavigationDrawerFragment's view fields and click handlers from the inflated layout,
 * and clears those fields again. inject looks up each id through the ButterKnife Finder, which
 * hides whether the source is a view or an activity. Every lookup is required: a missing id throws
 * IllegalStateException, and the message names the field or method that needed it. Fields assigned
 * before the failing lookup stay set. reset nulls each field that inject assigns.
 */
package com.selvito.presenter.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class SimpleNavigationDrawerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SimpleNavigationDrawerFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.navigation_drawer_user_icon);
    // A null result means the layout lacks this id; the binding stops here instead of leaving a
    // null field behind.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.navigation_drawer_user_icon + "' for field 'mUserImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view at this id is not an ImageView.
    target.mUserImageView = (ImageView) view;
    view = finder.findById(source, R.id.navigation_drawer_user_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.navigation_drawer_user_text + "' for field 'mUserTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUserTextView = (TextView) view;
    view = finder.findById(source, R.id.navigation_drawer_user_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.navigation_drawer_user_button + "' for field 'mUserButton' and method 'onUserButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Kept as a plain View because only visibility and clicks are used on it.
    target.mUserButton = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onUserButtonClick(p0);
        }
      });
    view = finder.findById(source, R.id.navigation_drawer_create_account);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.navigation_drawer_create_account + "' for field 'mCreateAccountButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Only stored, with no listener attached.
    target.mCreateAccountButton = view;
    view = finder.findById(source, R.id.navigation_drawer_settings);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.navigation_drawer_settings + "' for field 'mSeetingsButton' and method 'onSettingsButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The field name is used exactly as the fragment declares it.
    target.mSeetingsButton = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSettingsButtonClick(p0);
        }
      });
    view = finder.findById(source, R.id.navigation_drawer_counter);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.navigation_drawer_counter + "' for field 'mNavigationDrawerCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast requires a TextView, since the fragment writes badge text into it.
    target.mNavigationDrawerCounter = (TextView) view;
    view = finder.findById(source, R.id.navigation_drawer_notifications_counter);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.navigation_drawer_notifications_counter + "' for field 'mNavigationDrawerNotificationsCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNavigationDrawerNotificationsCounter = (TextView) view;
    // The info view is required only for its click handler and is never stored in a field.
    view = finder.findById(source, R.id.navigation_drawer_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.navigation_drawer_info + "' for method 'onInfoButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onInfoButtonClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared; the listeners set in inject stay on their views.
   */
  public static void reset(SimpleNavigationDrawerFragment target) {
    target.mUserImageView = null;
    target.mUserTextView = null;
    target.mUserButton = null;
    target.mCreateAccountButton = null;
    target.mSeetingsButton = null;
    target.mNavigationDrawerCounter = null;
    // The info view has no field, so there is nothing to clear for it.
    target.mNavigationDrawerNotificationsCounter = null;
  }
}
