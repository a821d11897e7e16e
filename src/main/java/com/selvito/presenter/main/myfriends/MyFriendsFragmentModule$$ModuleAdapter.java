/*
 * Tells Dagger what MyFriendsFragmentModule offers. INJECTS names the MyFriendsFragment members
 * key it may inject, and getBindings registers one provider under the FragmentManager key, backed
 * by ProvideFragmentManagerProvidesAdapter. That adapter keeps the module instance and forwards
 * each get to provideFragmentManager. As a result, the manager comes from whichever fragment the
 * module was built with.
 */
package com.selvito.presenter.main.myfriends;

import android.support.v4.app.FragmentManager;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link MyFriendsFragmentModule}.
 */
public final class MyFriendsFragmentModule$$ModuleAdapter extends ModuleAdapter<MyFriendsFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.main.myfriends.MyFriendsFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MyFriendsFragmentModule$$ModuleAdapter() {
    super(MyFriendsFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, MyFriendsFragmentModule module) {
    // The key is the bare class name with no qualifier, matching the key that MyFriendsAdapter's
    // binding requests for its constructor argument.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
  }

  /**
   * A {@link Binding} implementation which provides
   * {@link android.support.v4.app.FragmentManager} to the
   * {@code Provides} method {@link MyFriendsFragmentModule#provideFragmentManager()}.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager>
      implements Provider<FragmentManager> {
    private final MyFriendsFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(MyFriendsFragmentModule module) {
      // The false flag means no singleton, so each get calls provideFragmentManager again.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.main.myfriends.MyFriendsFragmentModule", "provideFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      // Delegates to the module instance given at construction, so results depend on that module's
      // fragment.
      return module.provideFragmentManager();
    }
  }
}
