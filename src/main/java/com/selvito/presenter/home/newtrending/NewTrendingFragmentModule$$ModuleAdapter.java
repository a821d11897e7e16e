/*
 * Registers the four provider methods of NewTrendingFragmentModule with Dagger's object graph,
 * each under a string key, so the graph can hand out the fragment's child FragmentManager, the
 * fragment itself, a lifecycle provider and a post-item listener. The constructor passes the
 * module's static description to ModuleAdapter: what it injects, what it includes, and whether it
 * is complete or a library. getBindings then contributes one ProvidesBinding per key. Each nested
 * binding keeps the module instance it was built with and forwards get() to the matching module
 * method, so every value is taken from that one module's fragment.
 */
package com.selvito.presenter.home.newtrending;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class NewTrendingFragmentModule$$ModuleAdapter extends ModuleAdapter<NewTrendingFragmentModule> {
  /**
   * The "members/" prefix marks a key for injecting into an existing NewTrendingFragment rather
   * than constructing one; it must agree with the module's injects attribute.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.home.newtrending.NewTrendingFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  /**
   * Mirrors the module's includes list, so the bindings of these two modules join the graph
   * whenever this module is added.
   */
  private static final Class<?>[] INCLUDES = { GlideFragmentModule.class, ErrorMessagePresenterModule.class, };

  public NewTrendingFragmentModule$$ModuleAdapter() {
    // complete true and library false tell graph validation to check this module strictly, both
    // for missing dependencies and for bindings nothing uses.
    super(NewTrendingFragmentModule.class, INJECTS, STATIC_INJECTIONS,
        false /* overrides */,
        INCLUDES,
        true /* complete */,
        false /* library */);
  }

  @Override
  public void getBindings(BindingsGroup map, NewTrendingFragmentModule module) {
    // Keys are fully qualified type names and must match exactly what injection sites request, or
    // the binding is not found.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    // The nested type is written with "$", its binary name, so the key matches requests for
    // LifecycleMainObservable.LifecycleProvider.
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.home.newtrending.NewPostsItemListener", new ProvideNewTrendingPostListenerProvidesAdapter(module));
  }

  /**
   * Provides bindings for {@code @Provides} methods.
   */
  public static final class ProvideNewTrendingPostListenerProvidesAdapter extends ProvidesBinding<NewPostsItemListener> implements Provider<NewPostsItemListener> {
    private final NewTrendingFragmentModule module;

    public ProvideNewTrendingPostListenerProvidesAdapter(NewTrendingFragmentModule module) {
      // Arguments are the key, the singleton flag, the module class name and the method name;
      // false means get() calls the module on every request, though the module always returns the
      // same fragment.
      super("com.selvito.presenter.home.newtrending.NewPostsItemListener", false, "com.selvito.presenter.home.newtrending.NewTrendingFragmentModule", "provideNewTrendingPostListener");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public NewPostsItemListener get() {
      return module.provideNewTrendingPostListener();
    }
  }

  /**
   * Provides bindings for {@code @Provides} methods.
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final NewTrendingFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(NewTrendingFragmentModule module) {
      // Here the singleton flag is true, matching @Singleton on provideLifecycleProvider, so one
      // LifecycleProviderFragment is reused instead of a new one being made per request.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.home.newtrending.NewTrendingFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * Provides bindings for {@code @Provides} methods.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final NewTrendingFragmentModule module;

    public ProvideFragmentProvidesAdapter(NewTrendingFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.home.newtrending.NewTrendingFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * Provides bindings for {@code @Provides} methods.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final NewTrendingFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(NewTrendingFragmentModule module) {
      // Not a singleton, so each get() asks the fragment again for its child fragment manager.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.home.newtrending.NewTrendingFragmentModule", "provideFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }
}
