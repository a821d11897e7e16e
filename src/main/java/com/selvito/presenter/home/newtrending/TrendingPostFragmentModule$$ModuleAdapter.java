/*
 * Maps each provider method of TrendingPostFragmentModule to a Dagger object graph binding so the
 * graph can hand out the fragment's collaborators. When the module is loaded, getBindings
 * registers five adapters under type-name keys. Each adapter keeps the same module instance and
 * forwards get() to one module method, so every value traces back to the one fragment the module
 * wraps. Two of the bindings are flagged as singletons, so the graph keeps their first result and
 * reuses it.
 */
package com.selvito.presenter.home.newtrending;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.newstream.NewPostFragment;
import com.selvito.presenter.newstream.NewPostsViewPagerAdapter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for TrendingPostFragmentModule.
 */
public final class TrendingPostFragmentModule$$ModuleAdapter extends ModuleAdapter<TrendingPostFragmentModule> {
  /**
   * Keys with the "members/" prefix name types whose fields this module may inject; only
   * TrendingPostFragment is listed, matching the module annotation's injects list.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.home.newtrending.TrendingPostFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * The graph also loads GlideFragmentModule whenever this module is loaded, so its bindings are
   * available to the fragment without being listed here.
   */
  private static final Class<?>[] INCLUDES = {
      GlideFragmentModule.class,
  };

  public TrendingPostFragmentModule$$ModuleAdapter() {
    // Overrides false means these bindings may not replace bindings with the same key, complete
    // true asks that every dependency resolve within the graph, and library false matches the
    // module declaration.
    super(TrendingPostFragmentModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, TrendingPostFragmentModule module) {
    // Each key is the fully qualified type name, with "$" for nested types; a request for that
    // exact key is served by the adapter registered here.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NewPostFragment$AdapterColorizer", new ProvideViewPagerColorizerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NewPostsViewPagerAdapter$NewPostsItemListener", new ProvideNewPostItemListenerProvidesAdapter(module));
  }

  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final TrendingPostFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(TrendingPostFragmentModule module) {
      // The arguments are the binding key, the singleton flag (false, so each request calls the
      // module again), and the declaring class and method name used to identify the binding.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.home.newtrending.TrendingPostFragmentModule", "provideFragmentManager");
      this.module = module;
      // Marks the binding as not belonging to a library module, in line with the module's own
      // library flag.
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final TrendingPostFragmentModule module;

    public ProvideFragmentProvidesAdapter(TrendingPostFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.home.newtrending.TrendingPostFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }

  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final TrendingPostFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(TrendingPostFragmentModule module) {
      // The singleton flag is true here, as for the colorizer binding below, matching @Singleton
      // on the module method, so the graph reuses the first LifecycleProvider instead of building
      // a new one each time.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.home.newtrending.TrendingPostFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  public static final class ProvideViewPagerColorizerProvidesAdapter extends ProvidesBinding<NewPostFragment.AdapterColorizer> implements Provider<NewPostFragment.AdapterColorizer> {
    private final TrendingPostFragmentModule module;

    public ProvideViewPagerColorizerProvidesAdapter(TrendingPostFragmentModule module) {
      super("com.selvito.presenter.newstream.NewPostFragment$AdapterColorizer", true, "com.selvito.presenter.home.newtrending.TrendingPostFragmentModule", "provideViewPagerColorizer");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public NewPostFragment.AdapterColorizer get() {
      return module.provideViewPagerColorizer();
    }
  }

  public static final class ProvideNewPostItemListenerProvidesAdapter extends ProvidesBinding<NewPostsViewPagerAdapter.NewPostsItemListener> implements Provider<NewPostsViewPagerAdapter.NewPostsItemListener> {
    private final TrendingPostFragmentModule module;

    public ProvideNewPostItemListenerProvidesAdapter(TrendingPostFragmentModule module) {
      // Not a singleton, but the module method always returns the same fragment, so every request
      // still yields one object.
      super("com.selvito.presenter.newstream.NewPostsViewPagerAdapter$NewPostsItemListener", false, "com.selvito.presenter.home.newtrending.TrendingPostFragmentModule", "provideNewPostItemListener");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public NewPostsViewPagerAdapter.NewPostsItemListener get() {
      return module.provideNewPostItemListener();
    }
  }
}
