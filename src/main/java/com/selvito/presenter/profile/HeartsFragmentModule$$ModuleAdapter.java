/*
 * Dagger 1 module adapter for HeartsFragmentModule: it records the module's metadata (what it may
 * inject, what it includes, its flags) and turns each of its four @Provides methods into a binding
 * keyed by the provided type's name. getBindings hands the object graph one adapter per method,
 * and each adapter's get() calls straight back into the one module instance it was built with. All
 * values therefore come from the HeartsFragment held by that module. Only the LifecycleProvider
 * binding is marked singleton, so the graph caches it while the other three are fetched again on
 * each request.
 */
package com.selvito.presenter.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.home.newtrending.NewPostsItemListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for HeartsFragmentModule.
 */
public final class HeartsFragmentModule$$ModuleAdapter extends ModuleAdapter<HeartsFragmentModule> {
  private static final String[] INJECTS = {
      "members/com.selvito.presenter.profile.HeartsFragment", 
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * Same modules as the annotation's includes list, so their bindings join this graph whenever
   * this module is added.
   */
  private static final Class<?>[] INCLUDES = {
      FragmentModule.class, 
      GlideFragmentModule.class, 
      ErrorMessagePresenterModule.class, 
  };

  public HeartsFragmentModule$$ModuleAdapter() {
    // Arguments in order: no static injections, overrides = true (these bindings take precedence
    // over same-key bindings elsewhere in the graph), complete = true and library = false,
    // matching the @Module annotation.
    super(HeartsFragmentModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, true, false);
  }

  /**
   * Each binding is keyed by the fully qualified type name; the LifecycleProvider key uses '$'
   * because it is a nested type.
   */
  @Override public void getBindings(BindingsGroup bindings, HeartsFragmentModule module) {
    bindings.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.selvito.presenter.home.newtrending.NewPostsItemListener", new ProvideNewTrendingPostListenrProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
  }

  /**
   * A {@code Binding<FragmentManager>} which was generated for {@link HeartsFragmentModule#provideFragmentManager()}.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final HeartsFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(HeartsFragmentModule module) {
      // The false argument marks the binding as not singleton, so every request calls
      // provideFragmentManager again.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.profile.HeartsFragmentModule", "provideFragmentManager");
      this.module = module;
      // Non-library binding, in line with the module's library = false.
      setLibrary(false);
    }

    @Override public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  /**
   * A {@code Binding<Fragment>} which was generated for {@link HeartsFragmentModule#provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final HeartsFragmentModule module;

    public ProvideFragmentProvidesAdapter(HeartsFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.profile.HeartsFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * A {@code Binding<NewPostsItemListener>} which was generated for {@link HeartsFragmentModule#provideNewTrendingPostListenr()}.
   */
  public static final class ProvideNewTrendingPostListenrProvidesAdapter extends ProvidesBinding<NewPostsItemListener> implements Provider<NewPostsItemListener> {
    private final HeartsFragmentModule module;

    public ProvideNewTrendingPostListenrProvidesAdapter(HeartsFragmentModule module) {
      super("com.selvito.presenter.home.newtrending.NewPostsItemListener", false, "com.selvito.presenter.profile.HeartsFragmentModule", "provideNewTrendingPostListenr");
      this.module = module;
      setLibrary(false);
    }

    @Override public NewPostsItemListener get() {
      return module.provideNewTrendingPostListenr();
    }
  }

  /**
   * A {@code Binding<LifecycleMainObservable.LifecycleProvider>} which was generated for {@link HeartsFragmentModule#provideLifecycleProvider()}.
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final HeartsFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(HeartsFragmentModule module) {
      // true marks this binding as singleton, matching @Singleton on provideLifecycleProvider.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.profile.HeartsFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override public LifecycleMainObservable.LifecycleProvider get() {
      // Because the binding is singleton, the graph caches the first result, so one
      // LifecycleProvider is built per graph and shared by every consumer.
      return module.provideLifecycleProvider();
    }
  }
}
