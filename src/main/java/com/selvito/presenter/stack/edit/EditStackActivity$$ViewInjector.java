/*
 * Fills the activity's toolbar field from the view with id toolbar in the given source, and sets
 * it back to null on reset.
 */
package com.selvito.presenter.stack.edit;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class EditStackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.stack.edit.EditStackActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.toolbar);
    // A missing toolbar fails at once with an IllegalStateException instead of leaving a null
    // field for onCreate's setSupportActionBar to use.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624121' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toolbar = (Toolbar) view;
  }

  public static void reset(com.selvito.presenter.stack.edit.EditStackActivity target) {
    target.toolbar = null;
  }
}
