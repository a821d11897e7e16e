package com.selvito.presenter.interests.filter.interests;

import android.widget.CompoundButton;

import com.selvito.api.model.ResponseInterests;

/**
 * Implemented by FilterInterestsFragment, which its module provides under this interface to
 * injected collaborators.
 */
public interface OnInterestCheckboxClick {
  /**
   * Callback for checkbox click. It will be called, when user clicks checkbox for specified interest.
   *
   * @param checkbox   CompoundButton, for which callback is called
   * @param interest   Interest model, for which this checkbox is set
   * @param isSelected whether the checkbox is checked
   */
  void onInterestCheckboxClick(CompoundButton checkbox, ResponseInterests.CategoryType.InterestType interest, boolean isSelected);
}
