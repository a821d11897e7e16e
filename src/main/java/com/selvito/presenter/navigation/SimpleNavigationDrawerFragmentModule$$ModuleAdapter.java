/*
 * Registers one module's binding with the Dagger 1 object graph. The constructor tells the
 * framework which members-injection key the module serves and which modules it includes.
 * getBindings then contributes a single provides binding for Fragment, whose get() calls back into
 * the module instance passed in.
 */
package com.selvito.presenter.navigation;

import android.support.v4.app.Fragment;

import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SimpleNavigationDrawerFragmentModule$$ModuleAdapter extends ModuleAdapter<SimpleNavigationDrawerFragmentModule> {
  /**
   * Keys prefixed with members/ ask for field injection into that class rather than for a provided
   * instance.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.navigation.SimpleNavigationDrawerFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Listed so that the bindings of these two modules are pulled into the same graph as this
   * module's.
   */
  private static final Class<?>[] INCLUDES = { FragmentModule.class, GlideFragmentModule.class };

  public SimpleNavigationDrawerFragmentModule$$ModuleAdapter() {
    // Arguments in order: module class, injects keys, static injections, overrides false,
    // includes, complete true, library false.
    super(SimpleNavigationDrawerFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map,
      SimpleNavigationDrawerFragmentModule module) {
    // The key is the plain type name with no qualifier, so an unqualified Fragment dependency in
    // the graph resolves to this binding.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final SimpleNavigationDrawerFragmentModule module;

    public ProvideFragmentProvidesAdapter(SimpleNavigationDrawerFragmentModule module) {
      // The false flag makes this a non-singleton binding; the two trailing strings identify the
      // provider method by module class and method name.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.navigation.SimpleNavigationDrawerFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override public Fragment get() {
      // Each call goes to provideFragment, which returns the fragment the module was built with,
      // so repeated calls yield the same object.
      return module.provideFragment();
    }
  }
}
