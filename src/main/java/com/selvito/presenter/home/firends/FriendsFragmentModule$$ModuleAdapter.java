/*
 * Tells Dagger 1 at runtime what FriendsFragmentModule injects, includes and provides. The module
 * injects FriendsFragment's members and includes the Glide and error-message modules. getBindings
 * registers two provides bindings under type keys, and each one forwards get to the matching
 * method on the module instance.
 */
package com.selvito.presenter.home.firends;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class FriendsFragmentModule$$ModuleAdapter extends ModuleAdapter<FriendsFragmentModule> {
  /**
   * The "members/" key is the same one FriendsFragment's inject adapter registers, which is how
   * this module is tied to that fragment.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.home.firends.FriendsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      GlideFragmentModule.class,
      ErrorMessagePresenterModule.class,
  };

  public FriendsFragmentModule$$ModuleAdapter() {
    super(FriendsFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, FriendsFragmentModule module) {
    // These key strings must match the keys that consumers request, or their lookup fails.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final FriendsFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(FriendsFragmentModule module) {
      // Arguments: the provided key, false for not a singleton (so each get calls the module
      // method again), and the module class and method name the binding stands for.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.home.firends.FriendsFragmentModule", "provideFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      // Forwards to the module, which returns the fragment's child FragmentManager.
      return module.provideFragmentManager();
    }
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final FriendsFragmentModule module;

    public ProvideFragmentProvidesAdapter(FriendsFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.home.firends.FriendsFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }
}
