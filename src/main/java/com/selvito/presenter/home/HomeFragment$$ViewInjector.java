/*
 * Binds HomeFragment's two view fields by looking up the tab layout and the view pager by id in
 * the given source, then casting each view to its field's type.
 */
package com.selvito.presenter.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.tab.SlidingTabLayout;

public class HomeFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.home_tab_layout);
    // A missing view fails at once with an IllegalStateException that names the field, rather than
    // leaving the field null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624385' for field 'mSlidingTabLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSlidingTabLayout = (SlidingTabLayout) view;
    view = finder.findById(source, R.id.home_view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624386' for field 'mViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewPager = (ViewPager) view;
  }

  /**
   * Clears both view references, so the fragment no longer holds the old views.
   */
  public static void reset(final HomeFragment target) {
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
