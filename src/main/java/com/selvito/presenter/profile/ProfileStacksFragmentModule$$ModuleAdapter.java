/*
 * Lets Dagger 1 use ProfileStacksFragmentModule without reflection. The static arrays describe
 * what the module injects and includes, and getBindings contributes its single provider. That
 * provider answers the Fragment key by calling provideFragment on the module instance passed in.
 */
package com.selvito.presenter.profile;

import android.support.v4.app.Fragment;

import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ProfileStacksFragmentModule$$ModuleAdapter extends ModuleAdapter<ProfileStacksFragmentModule> {
	/**
	 * Members key of the fragment, matching the module's injects list.
	 */
	private static final String[] INJECTS = { "members/com.selvito.presenter.profile.ProfileStacksFragment" };
	private static final Class<?>[] STATIC_INJECTIONS = {  };
	private static final Class<?>[] INCLUDES = { FragmentModule.class, GlideFragmentModule.class, ErrorMessagePresenterModule.class };

  public ProfileStacksFragmentModule$$ModuleAdapter() {
    // Flags are overrides true, so this module's bindings win over same-key bindings; complete
    // true; and not a library module.
    super(/*className*/ProfileStacksFragmentModule.class, INJECTS, STATIC_INJECTIONS, /*overrides*/ true, INCLUDES, true, /*library*/ false);
  }

  @Override public void getBindings(BindingsGroup map, ProfileStacksFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final ProfileStacksFragmentModule module;

    public ProvideFragmentProvidesAdapter(ProfileStacksFragmentModule module) {
      // Not a singleton, so every get calls provideFragment again, and the module returns the same
      // fragment each time.
      super("android.support.v4.app.Fragment", /* singleton= */ false, "com.selvito.presenter.profile.ProfileStacksFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override public Fragment get() {
      return module.provideFragment();
    }
  }
}
