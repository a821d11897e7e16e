package com.selvito.presenter.home.favorites;

import android.support.v4.app.Fragment;

import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Dagger adapter for {@link FavoritesFragmentModule}.
 */
public final class FavoritesFragmentModule$$ModuleAdapter
    extends ModuleAdapter<FavoritesFragmentModule> {
  /**
   * The "members/" key asks for field injection of FavoritesFragment; moving or renaming that
   * class must keep this string in step.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.home.favorites.FavoritesFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      GlideFragmentModule.class,
  };

  public FavoritesFragmentModule$$ModuleAdapter() {
    // The flags are, in order: not an overriding module, complete, and not a library module.
    super(FavoritesFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, FavoritesFragmentModule module) {
    // The unqualified class name is the key, matching the unannotated return type of
    // provideFragment.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Fragment>} backed by {@link FavoritesFragmentModule#provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final FavoritesFragmentModule module;
    public ProvideFragmentProvidesAdapter(FavoritesFragmentModule module) {
      // The false marks the binding as not a singleton, so each get() calls provideFragment again.
      // The last two arguments name the providing method.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.home.favorites.FavoritesFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override public Fragment get() {
      return module.provideFragment();
    }
  }
}
