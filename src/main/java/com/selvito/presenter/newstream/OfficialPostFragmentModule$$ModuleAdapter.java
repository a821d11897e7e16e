/*
 * Registers the five bindings of OfficialPostFragmentModule with the Dagger 1 object graph, under
 * string keys that write nested types with $, as in their binary names. getBindings builds one
 * adapter per provider method, and each adapter's get calls that method on the module instance it
 * was given. Two adapters, for the lifecycle provider and the view-pager colorizer, are flagged as
 * singletons, so the graph keeps the first value they return. The other three call through on
 * every request. Unlike in the activity module's adapter, none of these bindings is marked as a
 * library binding.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfficialPostFragmentModule$$ModuleAdapter extends ModuleAdapter<OfficialPostFragmentModule> {
  // The members/ key injects the fragment's fields, matching injects =
  // OfficialFanPostFragment.class.
  private static final String[] INJECTS = { "members/com.selvito.presenter.newstream.OfficialFanPostFragment", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  // Mirrors includes = GlideFragmentModule.class, whose bindings join this graph.
  private static final Class<?>[] INCLUDES = {
    GlideFragmentModule.class,
  };

  public OfficialPostFragmentModule$$ModuleAdapter() {
    // Same argument order as the activity module's adapter, except library is false, so a binding
    // that no injected class uses can be reported during graph validation.
    super(OfficialPostFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, OfficialPostFragmentModule module) {
    // Keys use $ for nested types, the form Class.getName gives, for example
    // LifecycleMainObservable$LifecycleProvider. A key written with a dot would not match these.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NewPostFragment$AdapterColorizer", new ProvideViewPagerColorizerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NewPostsViewPagerAdapter$NewPostsItemListener", new ProvideNewPostItemListenerProvidesAdapter(module));
  }

  /**
   * Provides a binding to {@code android.support.v4.app.FragmentManager}.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager>
      implements Provider<FragmentManager> {
    private final OfficialPostFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(OfficialPostFragmentModule module) {
      // Singleton flag false, so each request calls getChildFragmentManager again.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.newstream.OfficialPostFragmentModule", "provideFragmentManager");
      this.module = module;
      // Library false follows the module, whose annotation has no library = true.
      setLibrary(false);
    }

    @Override public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  /**
   * Provides a binding to {@code android.support.v4.app.Fragment}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final OfficialPostFragmentModule module;

    public ProvideFragmentProvidesAdapter(OfficialPostFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.newstream.OfficialPostFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * Provides a binding to {@code com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider}.
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider>
      implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final OfficialPostFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(OfficialPostFragmentModule module) {
      // Singleton flag true, matching @Singleton on provideLifecycleProvider. The graph calls get
      // once and afterwards hands out that same LifecycleProviderFragment.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.newstream.OfficialPostFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * Provides a binding to {@code com.selvito.presenter.newstream.NewPostFragment$AdapterColorizer}.
   */
  public static final class ProvideViewPagerColorizerProvidesAdapter extends ProvidesBinding<NewPostFragment.AdapterColorizer>
      implements Provider<NewPostFragment.AdapterColorizer> {
    private final OfficialPostFragmentModule module;

    public ProvideViewPagerColorizerProvidesAdapter(OfficialPostFragmentModule module) {
      // Also a singleton, so the colorizer is read from the fragment only once. A later change to
      // what getViewPagerColorizer returns is not seen through this binding.
      super("com.selvito.presenter.newstream.NewPostFragment$AdapterColorizer", true, "com.selvito.presenter.newstream.OfficialPostFragmentModule", "provideViewPagerColorizer");
      this.module = module;
      setLibrary(false);
    }

    @Override public NewPostFragment.AdapterColorizer get() {
      return module.provideViewPagerColorizer();
    }
  }

  /**
   * Provides a binding to {@code com.selvito.presenter.newstream.NewPostsViewPagerAdapter$NewPostsItemListener}.
   */
  public static final class ProvideNewPostItemListenerProvidesAdapter extends ProvidesBinding<NewPostsViewPagerAdapter.NewPostsItemListener>
      implements Provider<NewPostsViewPagerAdapter.NewPostsItemListener> {
    private final OfficialPostFragmentModule module;

    public ProvideNewPostItemListenerProvidesAdapter(OfficialPostFragmentModule module) {
      // Not a singleton, but the module returns the same fragment object on every call anyway.
      super("com.selvito.presenter.newstream.NewPostsViewPagerAdapter$NewPostsItemListener", false, "com.selvito.presenter.newstream.OfficialPostFragmentModule", "provideNewPostItemListener");
      this.module = module;
      setLibrary(false);
    }

    @Override public NewPostsViewPagerAdapter.NewPostsItemListener get() {
      return module.provideNewPostItemListener();
    }
  }
}
