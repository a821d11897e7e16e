/*
 * Registers the bindings of LatestPostFragmentModule with the dependency graph under string keys,
 * with one small adapter class per provider method. getBindings creates each adapter around the
 * caller's module instance. Each adapter's get simply calls the matching module method, so the
 * module's code decides what is returned. The static arrays and constructor flags mirror the
 * module annotation: the member-injection target, the included GlideFragmentModule, and the
 * complete and library settings.
 */
package com.selvito.presenter.newstream;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides a mechanism to access the object graph.
 *
 * Modules are not instantiated or retained by this ModuleAdapter. Therefore, a new module instance
 * is required when creating an object graph.
 */
public final class LatestPostFragmentModule$$ModuleAdapter extends ModuleAdapter<LatestPostFragmentModule> {

  /**
   * The members/ prefix requests field injection of LatestFanPostFragment, matching the module's
   * injects entry.
   */
  private static final java.lang.String[] INJECTS = { "members/com.selvito.presenter.newstream.LatestFanPostFragment" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  /**
   * Included modules are loaded with this one, so their bindings join the same graph.
   */
  private static final Class<?>[] INCLUDES = {
      GlideFragmentModule.class,
  };

  /**
   * Passes complete as true and library as false, matching the annotation defaults. With library
   * false, graph validation treats a binding that no consumer uses as an error.
   */
  public LatestPostFragmentModule$$ModuleAdapter() {
    super(LatestPostFragmentModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        false /*library*/ );
  }

  /**
   * Each key is the fully qualified type name, with $ separating a nested class from its outer
   * class. A qualified binding would put the qualifier in front of a slash. A key that differs
   * from the one a consumer asks for leaves that dependency unresolved.
   */
  @Override public void getBindings(BindingsGroup map,
      LatestPostFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager",
        new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment",
        new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider",
        new ProvideLifecycleProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NewPostFragment$AdapterColorizer",
        new ProvideViewPagerColorizerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NewPostsViewPagerAdapter$NewPostsItemListener",
        new ProvideNewPostItemListenerProvidesAdapter(module));
  }

  /**
   * A {@code Binding<FragmentManager>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link LatestPostFragmentModule#provideFragmentManager()}.
   *
   * The contributed binding key is <code>android.support.v4.app.FragmentManager</code>.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final LatestPostFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(LatestPostFragmentModule module) {
      // The second argument, false, marks the binding as unscoped, so each get calls
      // provideFragmentManager again and returns the child fragment manager the fragment has at
      // that moment. The last two arguments name the backing module class and method.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.newstream.LatestPostFragmentModule", "provideFragmentManager");
      this.module = module;
      // Mirrors the library flag the constructor above passes for the whole module.
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  /**
   * A {@code Binding<Fragment>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link LatestPostFragmentModule#provideFragment()}.
   *
   * The contributed binding key is <code>android.support.v4.app.Fragment</code>.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final LatestPostFragmentModule module;

    public ProvideFragmentProvidesAdapter(LatestPostFragmentModule module) {
      // Also unscoped, but every request still returns the same fragment object, because the
      // module method returns its stored field.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.newstream.LatestPostFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * A {@code Binding<LifecycleProvider>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link LatestPostFragmentModule#provideLifecycleProvider()}.
   *
   * The contributed binding key is <code>com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider</code>.
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final LatestPostFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(LatestPostFragmentModule module) {
      // true marks this binding as a singleton, matching @Singleton on provideLifecycleProvider.
      // The first get builds the lifecycle wrapper, and the graph reuses that instance for later
      // requests.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.newstream.LatestPostFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * A {@code Binding<AdapterColorizer>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link LatestPostFragmentModule#provideViewPagerColorizer()}.
   *
   * The contributed binding key is <code>com.selvito.presenter.newstream.NewPostFragment$AdapterColorizer</code>.
   */
  public static final class ProvideViewPagerColorizerProvidesAdapter extends ProvidesBinding<NewPostFragment.AdapterColorizer> implements Provider<NewPostFragment.AdapterColorizer> {
    private final LatestPostFragmentModule module;

    public ProvideViewPagerColorizerProvidesAdapter(LatestPostFragmentModule module) {
      // Also a singleton, so getViewPagerColorizer is called once per graph and its result is
      // shared.
      super("com.selvito.presenter.newstream.NewPostFragment$AdapterColorizer", true, "com.selvito.presenter.newstream.LatestPostFragmentModule", "provideViewPagerColorizer");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public NewPostFragment.AdapterColorizer get() {
      return module.provideViewPagerColorizer();
    }
  }

  /**
   * A {@code Binding<NewPostsItemListener>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link LatestPostFragmentModule#provideNewPostItemListener()}.
   *
   * The contributed binding key is <code>com.selvito.presenter.newstream.NewPostsViewPagerAdapter$NewPostsItemListener</code>.
   */
  public static final class ProvideNewPostItemListenerProvidesAdapter extends ProvidesBinding<NewPostsViewPagerAdapter.NewPostsItemListener> implements Provider<NewPostsViewPagerAdapter.NewPostsItemListener> {
    private final LatestPostFragmentModule module;

    public ProvideNewPostItemListenerProvidesAdapter(LatestPostFragmentModule module) {
      // Unscoped, but the fragment itself is returned each time.
      super("com.selvito.presenter.newstream.NewPostsViewPagerAdapter$NewPostsItemListener", false, "com.selvito.presenter.newstream.LatestPostFragmentModule", "provideNewPostItemListener");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public NewPostsViewPagerAdapter.NewPostsItemListener get() {
      return module.provideNewPostItemListener();
    }
  }
}
