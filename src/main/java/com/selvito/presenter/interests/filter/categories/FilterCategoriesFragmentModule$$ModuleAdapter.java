/*
 * Registers FilterCategoriesFragmentModule's single binding with Dagger's runtime graph. The
 * adapter names FilterCategoriesFragment as its injection target and GlideFragmentModule as an
 * included module, and getBindings gives the graph one ProvidesBinding for Fragment that calls
 * back into the module instance.
 */
package com.selvito.presenter.interests.filter.categories;

import android.support.v4.app.Fragment;

import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for FilterCategoriesFragmentModule.
 */
public final class FilterCategoriesFragmentModule$$ModuleAdapter extends ModuleAdapter<FilterCategoriesFragmentModule> {
  /**
   * The "members/" prefix is the key under which the graph injects FilterCategoriesFragment's
   * fields.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.interests.filter.categories.FilterCategoriesFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GlideFragmentModule.class, };

  public FilterCategoriesFragmentModule$$ModuleAdapter() {
    // The flags, in order, say the module does not override, is complete and is not a library.
    super(FilterCategoriesFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup bindings, FilterCategoriesFragmentModule module) {
    bindings.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's link to the graph.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final FilterCategoriesFragmentModule module;

    public ProvideFragmentProvidesAdapter(FilterCategoriesFragmentModule module) {
      // The Fragment key is unqualified and not a singleton, so each lookup calls provideFragment
      // again, which returns the same fragment each time.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.interests.filter.categories.FilterCategoriesFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }
}
