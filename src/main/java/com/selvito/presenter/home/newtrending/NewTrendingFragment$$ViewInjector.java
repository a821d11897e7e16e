/*
 * Butter Knife view binder for NewTrendingFragment. inject looks up four views by id through the
 * Finder, fails fast when one is missing, casts each to its field type and stores it on the
 * fragment. reset sets the same four fields back to null.
 */
package com.selvito.presenter.home.newtrending;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.selvito.R;

public class NewTrendingFragment$$ViewInjector {
  /**
   * source is whatever object the Finder searches; the lookups run in field order, so the first
   * missing id throws and leaves the remaining fields unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.home.newtrending.NewTrendingFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.new_trending_fragment_recycle_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624484' for field 'recycleView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout uses another widget type under this id; the
    // snackBar field needs no cast because it is declared as a plain View.
    target.recycleView = (RecyclerView) view;
    view = finder.findById(source, R.id.new_trending_fragment_error_view_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624485' for field 'errorView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.errorView = (FrameLayout) view;
    view = finder.findById(source, R.id.new_trending_snackbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624486' for field 'snackBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.snackBar = view;
    view = finder.findById(source, R.id.new_trending_fragment_swipe_refresh_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624483' for field 'swipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  /**
   * Clears every field that inject set, so the fragment keeps no references to the old views.
   */
  public static void reset(com.selvito.presenter.home.newtrending.NewTrendingFragment target) {
    target.recycleView = null;
    target.errorView = null;
    target.snackBar = null;
    target.swipeRefreshLayout = null;
  }
}
