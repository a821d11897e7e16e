/*
 * Binds the three views that MyFavoritesFragment uses, looking each up by resource id. inject
 * finds each view in the source through the ButterKnife finder and casts it into the matching
 * field. It fails fast if a view is missing. reset clears the same three fields.
 */
package com.selvito.presenter.main.myfavorites;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.selvito.R;

public class MyFavoritesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.main.myfavorites.MyFavoritesFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.my_favorites_recycle_view);
    // A missing view throws here instead of leaving the field null, because the fragment later
    // uses these fields without null checks.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624417' for field 'mRecyclerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findById(source, R.id.my_favorites_notification_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624418' for field 'mNotificationLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotificationLayout = (FrameLayout) view;
    view = finder.findById(source, R.id.my_favorites_swipe_refresh_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624416' for field 'mSwipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  /**
   * Nulls the view fields so the fragment drops its references to views from a destroyed layout.
   */
  public static void reset(com.selvito.presenter.main.myfavorites.MyFavoritesFragment target) {
    target.mRecyclerView = null;
    target.mNotificationLayout = null;
    target.mSwipeRefreshLayout = null;
  }
}
