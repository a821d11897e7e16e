/*
 * Dagger module, layered on the FilterInterestsActivityModule graph, that exposes the fragment it
 * is built with as the OnInterestCheckboxClick callback.
 */
package com.selvito.presenter.interests.filter.interests;

import dagger.Module;
import dagger.Provides;

@Module(addsTo = FilterInterestsActivityModule.class,
        injects = FilterInterestsFragment.class)
public class FilterInterestsFragmentModule {
  final FilterInterestsFragment mFragment;

  public FilterInterestsFragmentModule(FilterInterestsFragment fragment) {
    mFragment = fragment;
  }

  @Provides
  OnInterestCheckboxClick provideOnInterestCheckboxClick() {
    return mFragment;
  }
}
