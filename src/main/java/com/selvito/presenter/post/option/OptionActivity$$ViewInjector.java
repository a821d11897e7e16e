/*
 * Binds OptionActivity's toolbar field to the view with id option_toolbar found in source, and
 * throws IllegalStateException when the layout lacks that view. reset sets the field back to null
 * so the activity stops holding the view.
 */
package com.selvito.presenter.post.option;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class OptionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.post.option.OptionActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.option_toolbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.option_toolbar 
        + "' for field 'fragmentReportToolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fragmentReportToolbar = (Toolbar) view;
  }

  public static void reset(com.selvito.presenter.post.option.OptionActivity target) {
    target.fragmentReportToolbar = null;
  }
}
