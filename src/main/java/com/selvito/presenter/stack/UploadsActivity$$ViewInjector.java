/*
 * Finds the toolbar view by id in the given source and assigns it to UploadsActivity, and reset
 * clears that field again. A missing toolbar throws IllegalStateException rather than leaving the
 * field null.
 */
package com.selvito.presenter.stack;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class UploadsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.stack.UploadsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.toolbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624121' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toolbar = (Toolbar) view;
  }

  public static void reset(com.selvito.presenter.stack.UploadsActivity target) {
    target.toolbar = null;
  }
}
