/*
 * Binds the toolbar found in a view tree to EditPasswordActivity.toolbar through ButterKnife, and
 * reset clears that field again.
 */
package com.selvito.presenter.settings.email;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class EditPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.settings.email.EditPasswordActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.toolbar);
    // The view is required, so a layout without it throws here at injection time instead of
    // leaving toolbar null for setSupportActionBar.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
        "2131624121" + "' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toolbar = (android.support.v7.widget.Toolbar) view;
  }

  public static void reset(com.selvito.presenter.settings.email.EditPasswordActivity target) {
    target.toolbar = null;
  }
}
