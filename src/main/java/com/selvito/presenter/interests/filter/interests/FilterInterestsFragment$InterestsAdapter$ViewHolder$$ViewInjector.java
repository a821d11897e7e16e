/*
 * Binds the checkbox of one interest row into a ViewHolder and clears it again on reset; the
 * checkbox is required, so a row layout without it throws IllegalStateException.
 */
package com.selvito.presenter.interests.filter.interests;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.interests.filter.interests.FilterInterestsFragment.InterestsAdapter.ViewHolder;

public class FilterInterestsFragment$InterestsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.filter_interests_item_checkbox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624314' for field 'mCheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The found view is cast to CheckBox, so a view of another type under this id fails with
    // ClassCastException.
    target.mCheckBox = (CheckBox) view;
  }

  public static void reset(ViewHolder target) {
    target.mCheckBox = null;
  }
}
