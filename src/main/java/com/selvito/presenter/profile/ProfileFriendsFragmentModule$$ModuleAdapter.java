/*
 * Registers the two providers of ProfileFriendsFragmentModule, FragmentManager and Fragment, with
 * a Dagger 1 object graph, each as a binding that forwards get() to the module. Because the module
 * is declared with overrides, these bindings replace the same keys from ProfileFragmentModule in
 * the parent graph, so code injected here receives the friends fragment and its child manager.
 * Neither binding has dependencies, so neither needs an attach step.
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

public final class ProfileFriendsFragmentModule$$ModuleAdapter extends ModuleAdapter<ProfileFriendsFragmentModule> {
  /**
   * Lets graphs built with this module inject fields of ProfileFriendsFragment.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.profile.ProfileFriendsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
    FragmentModule.class, 
    GlideFragmentModule.class, 
    ErrorMessagePresenterModule.class, 
  };

  public ProfileFriendsFragmentModule$$ModuleAdapter() {
    // The flags are overrides true, complete true, library false; unlike the profile module,
    // unused bindings here would be reported by full-graph checks.
    super(ProfileFriendsFragmentModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ProfileFriendsFragmentModule module) {
    // These are the same keys the parent ProfileFragmentModule registers, and overrides lets these
    // bindings win instead of raising a duplicate-binding error.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * Delegate to method {@link ProfileFriendsFragmentModule#provideFragmentManager()}.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final ProfileFriendsFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(ProfileFriendsFragmentModule module) {
      // Not singleton, so every get() asks the module again, which returns the fragment's current
      // child manager.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.profile.ProfileFriendsFragmentModule", "provideFragmentManager");
      this.module = module;
      // Not a library binding, so it counts toward the unused-binding check.
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  /**
   * Delegate to method {@link ProfileFriendsFragmentModule#provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final ProfileFriendsFragmentModule module;

    public ProvideFragmentProvidesAdapter(ProfileFriendsFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.profile.ProfileFriendsFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }
}
