/*
 * Describes ProfileFavoritesFragmentModule to the Dagger 1 runtime. The constructor records what
 * the module injects (the fragment's members key), which modules it includes, and its flags:
 * overrides on, complete on, library off. getBindings adds two provides bindings, keyed by the
 * FragmentManager and Fragment types. Each binding holds the module instance and calls the
 * matching module method on every get().
 */
package com.selvito.presenter.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ProfileFavoritesFragmentModule$$ModuleAdapter extends ModuleAdapter<ProfileFavoritesFragmentModule> {
  /**
   * Must match the members key that the fragment's inject adapter registers.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.profile.ProfileFavoritesFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      FragmentModule.class,
      GlideFragmentModule.class,
      ErrorMessagePresenterModule.class,
  };

  public ProfileFavoritesFragmentModule$$ModuleAdapter() {
    // With overrides set, these bindings replace same-keyed bindings from the graph this module is
    // added to. With complete set, every dependency must be resolvable in the graph.
    super(ProfileFavoritesFragmentModule.class, INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup bindings, ProfileFavoritesFragmentModule module) {
    // Keys are plain type names with no qualifier annotation.
    bindings.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * Binding for
   * {@code com.selvito.presenter.profile.ProfileFavoritesFragmentModule.provideFragmentManager()}.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final ProfileFavoritesFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(ProfileFavoritesFragmentModule module) {
      // The false flag means the binding is not a singleton, so the module method is called again
      // on each get().
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.profile.ProfileFavoritesFragmentModule", "provideFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      // Delegates to the module's method, which returns the fragment's child FragmentManager.
      return module.provideFragmentManager();
    }
  }

  /**
   * Binding for
   * {@code com.selvito.presenter.profile.ProfileFavoritesFragmentModule.provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final ProfileFavoritesFragmentModule module;

    public ProvideFragmentProvidesAdapter(ProfileFavoritesFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.profile.ProfileFavoritesFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      // Returns the fragment instance that the module was constructed with.
      return module.provideFragment();
    }
  }
}
