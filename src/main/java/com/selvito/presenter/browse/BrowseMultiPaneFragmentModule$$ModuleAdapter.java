/*
 * Registers BrowseMultiPaneFragmentModule with Dagger. INJECTS lists members keys for both
 * BrowseFragment and BrowseMultiPaneFragment, and INCLUDES adds GlideFragmentModule. getBindings
 * contributes two provides bindings, one for the OnInterestSelectedListener key and one for the
 * Fragment key, each forwarding get to the matching module method. Both methods return the
 * module's BrowseMultiPaneFragment, so a BrowseFragment injected from this graph receives the
 * multi-pane fragment as its listener.
 */
package com.selvito.presenter.browse;

import android.support.v4.app.Fragment;

import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and plugin loader for {@code BrowseMultiPaneFragmentModule}.
 */
public final class BrowseMultiPaneFragmentModule$$ModuleAdapter extends ModuleAdapter<BrowseMultiPaneFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.browse.BrowseFragment", "members/com.selvito.presenter.browse.BrowseMultiPaneFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GlideFragmentModule.class, };

  public BrowseMultiPaneFragmentModule$$ModuleAdapter() {
    // overrides is true, so Dagger lets these bindings take precedence over other bindings with
    // the same keys.
    super(com.selvito.presenter.browse.BrowseMultiPaneFragmentModule.class, INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES /*includes*/, true /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, BrowseMultiPaneFragmentModule module) {
    // The nested interface's key uses the binary name with "$", matching the key that
    // BrowseFragment's adapter requests.
    map.contributeProvidesBinding("com.selvito.presenter.browse.BrowseFragment$OnInterestSelectedListener", new ProvidesOnInterestSelectedListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * A {@code Binding<InjectionType>} implementation which satisfies Dagger's required API contract.
   */
  public static final class ProvidesOnInterestSelectedListenerProvidesAdapter extends ProvidesBinding<BrowseFragment.OnInterestSelectedListener> implements Provider<BrowseFragment.OnInterestSelectedListener> {
    /**
     * The shared module instance, whose method answers every get.
     */
    private final BrowseMultiPaneFragmentModule module;

    public ProvidesOnInterestSelectedListenerProvidesAdapter(BrowseMultiPaneFragmentModule module) {
      // Binds the listener key as not singleton, recording the module class and the provides
      // method's name.
      super("com.selvito.presenter.browse.BrowseFragment$OnInterestSelectedListener", false, "com.selvito.presenter.browse.BrowseMultiPaneFragmentModule", "providesOnInterestSelectedListener");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public BrowseFragment.OnInterestSelectedListener get() {
      // Delegates on every call, so the listener is always the fragment the module was built with.
      return module.providesOnInterestSelectedListener();
    }
  }

  /**
   * A {@code Binding<InjectionType>} implementation which satisfies Dagger's required API contract.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final BrowseMultiPaneFragmentModule module;

    public ProvideFragmentProvidesAdapter(BrowseMultiPaneFragmentModule module) {
      // Same shape as the listener adapter, but bound to the Fragment key.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.browse.BrowseMultiPaneFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      // Returns the same BrowseMultiPaneFragment that the listener binding returns.
      return module.provideFragment();
    }
  }
}
