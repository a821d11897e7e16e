/*
 * Binds the email EditText found in a view tree to EditEmailDialogFragment.mEmailEt through
 * ButterKnife, and reset clears that field again.
 */
package com.selvito.presenter.settings.email;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selvito.R;

public class EditEmailDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.settings.email.EditEmailDialogFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.edit_email_email_et);
    // The view is required, so a layout without it throws here at injection time instead of
    // leaving mEmailEt null until first use.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
        "2131624216" + "' for field 'mEmailEt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mEmailEt = (android.widget.EditText) view;
  }

  public static void reset(com.selvito.presenter.settings.email.EditEmailDialogFragment target) {
    target.mEmailEt = null;
  }
}
