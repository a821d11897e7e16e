/*
 * ButterKnife view binder for MyFollowersFragment. inject looks up two views by id in the source
 * and assigns them to the fragment's fields, and it throws if either view is missing. reset sets
 * both fields back to null.
 */
package com.selvito.presenter.main.myfriends.followers;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.base.bottomactivity.InterceptableFrameLayout;
import com.selvito.view.observable.ObservableListView;

public class MyFollowersFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.main.myfriends.followers.MyFollowersFragment target, Object source) {
    View view;
    // The Finder lets the same lookup run against a View, an Activity or a Dialog source.
    view = finder.findById(source, R.id.my_follow_ing_ers_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.my_follow_ing_ers_content + "' for field 'mFrameLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails with a ClassCastException if the layout declares a view of a different type
    // under this id.
    target.mFrameLayout = (InterceptableFrameLayout) view;
    view = finder.findById(source, R.id.my_follow_ing_ers_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.my_follow_ing_ers_list + "' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListView = (ObservableListView) view;
  }

  /**
   * Clearing the fields keeps the fragment from holding views after its view hierarchy is gone.
   */
  public static void reset(com.selvito.presenter.main.myfriends.followers.MyFollowersFragment target) {
    target.mFrameLayout = null;
    target.mListView = null;
  }
}
