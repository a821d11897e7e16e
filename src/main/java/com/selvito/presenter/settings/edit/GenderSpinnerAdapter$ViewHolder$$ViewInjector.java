/*
 * Binds the ViewHolder's gender text field to the view with the spinner-text id in the given
 * source, and nulls it on reset.
 */
package com.selvito.presenter.settings.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class GenderSpinnerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.settings.edit.GenderSpinnerAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.edit_profile_gender_spinner_text);
    // Both row layouts the adapter inflates need this id, or building a ViewHolder throws.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624333' for field 'genderTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.genderTv = (TextView) view;
  }

  public static void reset(com.selvito.presenter.settings.edit.GenderSpinnerAdapter.ViewHolder target) {
    target.genderTv = null;
  }
}
