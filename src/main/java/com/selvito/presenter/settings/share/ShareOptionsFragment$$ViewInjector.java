/*
 * Binds ShareOptionsFragment's mAutoIncludeSwitch to the R.id.sharing_options_auto_include_switch
 * view in the given source, throwing IllegalStateException when the view is missing; reset sets
 * the field back to null.
 */
package com.selvito.presenter.settings.share;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.selvito.R;

public class ShareOptionsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.settings.share.ShareOptionsFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.sharing_options_auto_include_switch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624589' for field 'mAutoIncludeSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mAutoIncludeSwitch = (CompoundButton) view;
  }

  public static void reset(com.selvito.presenter.settings.share.ShareOptionsFragment target) {
    // Clears the reference held by the fragment.
    target.mAutoIncludeSwitch = null;
  }
}
