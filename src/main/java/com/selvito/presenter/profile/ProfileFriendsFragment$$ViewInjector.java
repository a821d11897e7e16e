/*
 * Binds the fragment's list and notification views by resource id through ButterKnife's Finder,
 * throwing IllegalStateException if either is missing. reset sets both back to null.
 */
package com.selvito.presenter.profile;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class ProfileFriendsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.profile.ProfileFriendsFragment target, Object source) {
    View view;
    // Each view is assigned as soon as it is found, so if the second lookup fails, mListView is
    // already set when the exception is thrown.
    view = finder.findById(source, R.id.profile_friends_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624539' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListView = (com.selvito.view.observable.ObservableListView) view;
    view = finder.findById(source, R.id.profile_friends_notifications);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624540' for field 'mNotificationsLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotificationsLayout = (android.widget.FrameLayout) view;
  }

  public static void reset(com.selvito.presenter.profile.ProfileFriendsFragment target) {
    target.mListView = null;
    target.mNotificationsLayout = null;
  }
}
