/*
 * Registers the single binding that MyFollowingFragmentModule offers with the dependency graph, so
 * that any request for the plain Fragment type is answered by the module's provideFragment method.
 * The constructor hands the graph the module class, the members-injection key for
 * MyFollowingFragment and the two included modules. getBindings then adds one
 * ProvideFragmentProvidesAdapter under the Fragment key, and that adapter forwards every get()
 * call to the module instance it was given.
 */
package com.selvito.presenter.main.myfriends.following;

import android.support.v4.app.Fragment;

import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link MyFollowingFragmentModule}.
 */
public final class MyFollowingFragmentModule$$ModuleAdapter extends ModuleAdapter<MyFollowingFragmentModule> {
  /**
   * The "members/" prefix marks a members-injection key, so the graph accepts MyFollowingFragment
   * for field injection through this module.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.main.myfriends.following.MyFollowingFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * The graph also loads these modules, so their bindings become reachable wherever this module is
   * used.
   */
  private static final Class<?>[] INCLUDES = {
      GlideFragmentModule.class,
      ErrorMessagePresenterModule.class,
  };

  public MyFollowingFragmentModule$$ModuleAdapter() {
    super(MyFollowingFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, MyFollowingFragmentModule module) {
    // This key string must match the key passed to the adapter's super constructor and the type
    // that dependents request; if they differ, the lookup fails when the graph is linked.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Fragment>} which was declared on {@link MyFollowingFragmentModule}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final MyFollowingFragmentModule module;

    public ProvideFragmentProvidesAdapter(MyFollowingFragmentModule module) {
      // The false flag leaves the binding unscoped, so each get() calls provideFragment again;
      // that method returns the same stored fragment every time anyway.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.main.myfriends.following.MyFollowingFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Delegates to the module instance that getBindings supplied.
     */
    @Override public Fragment get() {
      return module.provideFragment();
    }
  }
}
