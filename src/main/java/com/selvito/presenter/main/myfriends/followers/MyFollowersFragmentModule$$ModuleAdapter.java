/*
 * Dagger 1 adapter describing MyFollowersFragmentModule to the runtime. It declares the members
 * key the module can inject, the two included modules and the module's flags. getBindings
 * contributes one binding under the Fragment key, which calls provideFragment on the module
 * instance.
 */
package com.selvito.presenter.main.myfriends.followers;

import android.support.v4.app.Fragment;

import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Describes {@link MyFollowersFragmentModule} and contributes its provides bindings.
 */
public final class MyFollowersFragmentModule$$ModuleAdapter extends ModuleAdapter<MyFollowersFragmentModule> {
  /**
   * The same members key that MyFollowersFragment$$InjectAdapter declares, which ties this module
   * to that adapter.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.main.myfriends.followers.MyFollowersFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
     GlideFragmentModule.class, 
     ErrorMessagePresenterModule.class, 
     };

  public MyFollowersFragmentModule$$ModuleAdapter() {
    // complete true makes Dagger's validation require every dependency of the injected types to be
    // satisfied, counting the graph this module is added to.
    super(MyFollowersFragmentModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        false /*library*/);
  }

  /**
   * A {@link dagger.internal.Binding} that provides the fragment through
   * {@link MyFollowersFragmentModule#provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final MyFollowersFragmentModule module;

    public ProvideFragmentProvidesAdapter(MyFollowersFragmentModule module) {
      // Not a singleton, so each get calls provideFragment again; the module still returns the
      // same stored fragment every time.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.main.myfriends.followers.MyFollowersFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }

  @Override
  public void getBindings(BindingsGroup map, MyFollowersFragmentModule module) {
    // Registered under the plain Fragment key, so any Fragment dependency in this graph resolves
    // to the stored MyFollowersFragment.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }
}
