/*
 * Registers the two provider methods of HomeFragmentModule with Dagger's runtime: a
 * FragmentManager binding and a FavoritesFragment.StartPostActivity binding. Each binding's get
 * delegates to the matching module method. The module has no includes, and neither binding is a
 * singleton, so every injection of these types makes a new get call.
 */
package com.selvito.presenter.home;

import android.support.v4.app.FragmentManager;

import com.selvito.presenter.home.favorites.FavoritesFragment;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class HomeFragmentModule$$ModuleAdapter extends ModuleAdapter<HomeFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.home.HomeFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
  };

  public HomeFragmentModule$$ModuleAdapter() {
    // The module overrides no other bindings, is complete, and is a library, so its bindings may
    // go unused without failing graph checks.
    super(HomeFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, HomeFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvidesFragmentManagerProvidesAdapter(module));
    // The key uses the nested type's binary name with '$', which is how these string keys name
    // nested classes.
    map.contributeProvidesBinding("com.selvito.presenter.home.favorites.FavoritesFragment$StartPostActivity", new ProvideStartPostActivityProvidesAdapter(module));
  }

  public static final class ProvidesFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager>
      implements Provider<FragmentManager> {
    private final HomeFragmentModule module;

    public ProvidesFragmentManagerProvidesAdapter(HomeFragmentModule module) {
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.home.HomeFragmentModule", "providesFragmentManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public FragmentManager get() {
      // Each call asks the module, which calls getChildFragmentManager on the home fragment again.
      return module.providesFragmentManager();
    }
  }

  public static final class ProvideStartPostActivityProvidesAdapter extends ProvidesBinding<FavoritesFragment.StartPostActivity>
      implements Provider<FavoritesFragment.StartPostActivity> {
    private final HomeFragmentModule module;

    public ProvideStartPostActivityProvidesAdapter(HomeFragmentModule module) {
      super("com.selvito.presenter.home.favorites.FavoritesFragment$StartPostActivity", false, "com.selvito.presenter.home.HomeFragmentModule", "provideStartPostActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public FavoritesFragment.StartPostActivity get() {
      return module.provideStartPostActivity();
    }
  }
}
