/*
 * Registers FilterInterestsFragmentModule's one binding with Dagger's runtime graph. getBindings
 * contributes a ProvidesBinding for OnInterestCheckboxClick that delegates to the module's
 * provideOnInterestCheckboxClick. The adapter names FilterInterestsFragment as its injection
 * target and includes no modules.
 */
package com.selvito.presenter.interests.filter.interests;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for FilterInterestsFragmentModule.
 */
public final class FilterInterestsFragmentModule$$ModuleAdapter extends ModuleAdapter<FilterInterestsFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.interests.filter.interests.FilterInterestsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FilterInterestsFragmentModule$$ModuleAdapter() {
    // The flags say the module does not override, is complete and, unlike the activity module, is
    // not a library.
    super(FilterInterestsFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup bindings, FilterInterestsFragmentModule module) {
    bindings.contributeProvidesBinding("com.selvito.presenter.interests.filter.interests.OnInterestCheckboxClick", new ProvideOnInterestCheckboxClickProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's link to the graph.
   */
  public static final class ProvideOnInterestCheckboxClickProvidesAdapter extends ProvidesBinding<OnInterestCheckboxClick> implements Provider<OnInterestCheckboxClick> {
    private final FilterInterestsFragmentModule module;

    public ProvideOnInterestCheckboxClickProvidesAdapter(FilterInterestsFragmentModule module) {
      // The key is unqualified and the binding is not a singleton, so each lookup calls the module
      // again, which returns the same fragment.
      super("com.selvito.presenter.interests.filter.interests.OnInterestCheckboxClick", false, "com.selvito.presenter.interests.filter.interests.FilterInterestsFragmentModule", "provideOnInterestCheckboxClick");
      this.module = module;
      // Matches the module's non-library flag, so this binding is not exempt from unused-binding
      // checks.
      setLibrary(false);
    }

    @Override
    public OnInterestCheckboxClick get() {
      return module.provideOnInterestCheckboxClick();
    }
  }
}
