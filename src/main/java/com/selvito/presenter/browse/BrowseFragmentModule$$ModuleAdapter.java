/*
 * Registers BrowseFragmentModule with Dagger. The static arrays declare that the module injects
 * BrowseFragment members and includes GlideFragmentModule. getBindings contributes one binding,
 * which resolves the Fragment key by calling the module's provideFragment.
 */
package com.selvito.presenter.browse;

import android.support.v4.app.Fragment;

import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and plugin loader for {@code BrowseFragmentModule}.
 */
public final class BrowseFragmentModule$$ModuleAdapter extends ModuleAdapter<BrowseFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.browse.BrowseFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GlideFragmentModule.class, };

  public BrowseFragmentModule$$ModuleAdapter() {
    // overrides is false here, while BrowseMultiPaneFragmentModule passes true. The module is
    // marked complete and is not a library.
    super(com.selvito.presenter.browse.BrowseFragmentModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES /*includes*/, true /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, BrowseFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * A {@code Binding<InjectionType>} implementation which satisfies Dagger's required API contract.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    /**
     * Holds the module instance, so each get calls into the same module and returns the fragment
     * that module was built with.
     */
    private final BrowseFragmentModule module;

    public ProvideFragmentProvidesAdapter(BrowseFragmentModule module) {
      // Binds the Fragment key as not singleton, and records the owning module class and the name
      // of the method behind it.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.browse.BrowseFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      // Delegates on every call; no value is cached in this adapter.
      return module.provideFragment();
    }
  }
}
