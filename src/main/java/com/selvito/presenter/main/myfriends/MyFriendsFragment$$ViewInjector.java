/*
 * Binds the two views of the friends layout to the fragment's fields. inject looks up each id
 * through the Finder, throws IllegalStateException if that view is missing, then casts and stores
 * it. reset sets both fields back to null so the fragment stops holding views that are gone.
 */
package com.selvito.presenter.main.myfriends;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.tab.SlidingTabLayout;

public class MyFriendsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyFriendsFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.my_friends_tab_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624430' for field 'mSlidingTabLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view with this id is of another type.
    target.mSlidingTabLayout = (SlidingTabLayout) view;
    view = finder.findById(source, R.id.my_friends_view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624431' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(MyFriendsFragment target) {
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
