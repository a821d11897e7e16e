/*
 * Describes MyFavoritesFragmentModule to Dagger 1 at runtime. The static arrays list the class the
 * module injects and the included GlideFragmentModule. getBindings adds one binding that answers
 * requests for android.support.v4.app.Fragment by calling the module's provideFragment.
 */
package com.selvito.presenter.main.myfavorites;

import android.support.v4.app.Fragment;

import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MyFavoritesFragmentModule$$ModuleAdapter extends ModuleAdapter<com.selvito.presenter.main.myfavorites.MyFavoritesFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.main.myfavorites.MyFavoritesFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GlideFragmentModule.class, };

  public MyFavoritesFragmentModule$$ModuleAdapter() {
    // The arrays are passed in the order the module annotation declares them: injected types,
    // static injections, then included modules.
    super(com.selvito.presenter.main.myfavorites.MyFavoritesFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, com.selvito.presenter.main.myfavorites.MyFavoritesFragmentModule module) {
    // The key is the Fragment type with no qualifier, so any unqualified Fragment dependency in
    // this graph resolves to this binding.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final com.selvito.presenter.main.myfavorites.MyFavoritesFragmentModule module;

    public ProvideFragmentProvidesAdapter(com.selvito.presenter.main.myfavorites.MyFavoritesFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.main.myfavorites.MyFavoritesFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      // Each call returns whatever provideFragment returns; for this module that is the one
      // fragment passed to its constructor.
      return module.provideFragment();
    }
  }
}
