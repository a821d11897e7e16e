/*
 * Registers the two provider methods of FriendsSearchFragmentModule with Dagger's runtime.
 * getBindings adds one binding for FragmentManager and one for Fragment, and each binding's get
 * calls the matching module method on every request. The INCLUDES list brings in the Glide and
 * error-message modules that the fragment module declares.
 */
package com.selvito.presenter.friends;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class FriendsSearchFragmentModule$$ModuleAdapter extends ModuleAdapter<FriendsSearchFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.friends.FriendsSearchFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      GlideFragmentModule.class,
      ErrorMessagePresenterModule.class,
  };

  public FriendsSearchFragmentModule$$ModuleAdapter() {
    // The module is complete but not a library, which matches its annotation's defaults, so its
    // bindings are not exempt from unused-binding checks.
    super(FriendsSearchFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, FriendsSearchFragmentModule module) {
    // Neither binding is a singleton, so each injection asks the module again; for FragmentManager
    // that means a new getChildFragmentManager call.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager>
      implements Provider<FragmentManager> {
    private final FriendsSearchFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(FriendsSearchFragmentModule module) {
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.friends.FriendsSearchFragmentModule", "provideFragmentManager");
      this.module = module;
      // setLibrary is false here, unlike in the activity module's adapters, because this module is
      // not declared as a library.
      setLibrary(false);
    }

    @Override public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final FriendsSearchFragmentModule module;

    public ProvideFragmentProvidesAdapter(FriendsSearchFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.friends.FriendsSearchFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override public Fragment get() {
      return module.provideFragment();
    }
  }
}
