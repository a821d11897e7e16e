/*
 * Binds the two views of an ApiLoaderFragment. inject() looks each id up in source through the
 * finder and stores the result in the target's field. reset() sets both fields back to null.
 */
package com.selvito.presenter.base;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.selvito.R;

public class ApiLoaderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.base.ApiLoaderFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.api_base_content);
    // A missing view stops binding with IllegalStateException, so the second lookup is never made.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624315' for field 'mBaseContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view with this id is not a FrameLayout.
    target.mBaseContent = (FrameLayout) view;
    view = finder.findById(source, R.id.api_loader_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624316' for field 'mContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mContent = view;
  }

  public static void reset(com.selvito.presenter.base.ApiLoaderFragment target) {
    target.mBaseContent = null;
    target.mContent = null;
  }
}
