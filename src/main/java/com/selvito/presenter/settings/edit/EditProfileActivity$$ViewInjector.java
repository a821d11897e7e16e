/*
 * Binds the edit-profile activity's toolbar field to the view found by the toolbar id in the given
 * source, and nulls it again on reset.
 */
package com.selvito.presenter.settings.edit;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class EditProfileActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.settings.edit.EditProfileActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.toolbar);
    // A missing toolbar is fatal here, so a layout without that id fails during inject rather than
    // later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624121' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toolbar = (Toolbar) view;
  }

  public static void reset(com.selvito.presenter.settings.edit.EditProfileActivity target) {
    target.toolbar = null;
  }
}
