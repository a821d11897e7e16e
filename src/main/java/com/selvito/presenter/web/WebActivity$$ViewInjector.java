/*
 * Binds WebActivity's toolbar field to the view with id R.id.toolbar found in the given source,
 * and throws IllegalStateException when the layout lacks that view. reset sets the field back to
 * null.
 */
package com.selvito.presenter.web;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class WebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.web.WebActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.toolbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624121' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toolbar = (Toolbar) view;
  }

  public static void reset(com.selvito.presenter.web.WebActivity target) {
    target.toolbar = null;
  }
}
