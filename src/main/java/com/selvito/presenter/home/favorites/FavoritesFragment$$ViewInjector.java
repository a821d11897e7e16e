/*
 * Binds three views from a layout to FavoritesFragment fields and clears them again. inject looks
 * up each view by resource ID through the given Finder, fails if any view is missing, and casts it
 * to the field's type. reset nulls the same three fields.
 */
package com.selvito.presenter.home.favorites;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.selvito.R;

public class FavoritesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.home.favorites.FavoritesFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.favorites_recycle_view);
    // Every lookup is mandatory. A missing view stops injection with IllegalStateException instead
    // of leaving the field null, and any field assigned earlier in the method stays set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624366' for field 'mRecyclerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findById(source, R.id.favorites_notification_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624367' for field 'mNotificationLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotificationLayout = (FrameLayout) view;
    view = finder.findById(source, R.id.favorites_swipe_refresh_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624365' for field 'mSwipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  /**
   * Only clears the references, so the fragment stops holding views from a destroyed layout. The
   * views themselves are not touched.
   */
  public static void reset(com.selvito.presenter.home.favorites.FavoritesFragment target) {
    target.mRecyclerView = null;
    target.mNotificationLayout = null;
    target.mSwipeRefreshLayout = null;
  }
}
