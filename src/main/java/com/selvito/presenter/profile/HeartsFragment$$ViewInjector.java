/*
 * Binds the four view fields of a HeartsFragment by looking up each id in the given source through
 * the ButterKnife finder, and fails on the first view that is missing; reset clears the same four
 * fields.
 */
package com.selvito.presenter.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.selvito.R;

/**
 * Used by butterknife to inject views in lieu of reflection.
 */
public class HeartsFragment$$ViewInjector {
  /**
   * Views are looked up in the order recycler, progress, error, empty, and the first missing one
   * throws IllegalStateException. The fields assigned before that view stay set, and the ones
   * after it stay unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final HeartsFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.uploads_recycle_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624646' for field 'recycleView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.recycleView = (RecyclerView) view;
    view = finder.findById(source, R.id.uploads_progress_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624648' for field 'progressView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressView = (ProgressBar) view;
    view = finder.findById(source, R.id.uploads_error_view_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624647' for field 'errorView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.errorView = (FrameLayout) view;
    view = finder.findById(source, R.id.empty_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624649' for field 'emptyView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // emptyView is declared as a plain View, so this assignment needs no cast.
    target.emptyView = view;
  }

  /**
   * Nulls only the view references; the fragment's injected dependencies are left in place.
   */
  public static void reset(HeartsFragment target) {
    target.recycleView = null;
    target.progressView = null;
    target.errorView = null;
    target.emptyView = null;
  }
}
