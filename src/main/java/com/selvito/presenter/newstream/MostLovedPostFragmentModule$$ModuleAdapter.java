/*
 * Connects MostLovedPostFragmentModule to the dependency graph. The graph calls getBindings with
 * one module instance, and getBindings registers one binding per provides method under a string
 * key. Each nested adapter keeps that same module and forwards get() straight to the matching
 * module method, so every binding here reads from the one fragment the module holds. Key strings
 * must match the keys that injection sites ask for exactly, including the $ form used for nested
 * types.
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
 * A manager of modules and provides adaption between users of bindings and providers of bindings.
 */
public final class MostLovedPostFragmentModule$$ModuleAdapter extends ModuleAdapter<MostLovedPostFragmentModule> {
  /**
   * Members-injection key: the "members/" prefix means the graph fills the injected fields of
   * MostLovedFanPostFragment, rather than providing that type.
   */
  private static final String[] INJECTS = {"members/com.selvito.presenter.newstream.MostLovedFanPostFragment"};

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * Bindings of GlideFragmentModule join this module's bindings in the same graph.
   */
  private static final Class<?>[] INCLUDES = {
      GlideFragmentModule.class,
  };

  public MostLovedPostFragmentModule$$ModuleAdapter() {
    // Arguments in order are module class, injection keys, static injections, overrides=false,
    // includes, complete=true and library=false.
    super(MostLovedPostFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Each key is paired with one adapter, so a provides method added to the module needs its own
   * line here, or the graph has no binding for that type.
   */
  @Override
  public void getBindings(BindingsGroup map, MostLovedPostFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NewPostFragment$AdapterColorizer", new ProvideViewPagerColorizerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NewPostsViewPagerAdapter$NewPostsItemListener", new ProvideNewPostItemListenerProvidesAdapter(module));
  }

  /**
   * A provides-method binding for {@link MostLovedPostFragmentModule#provideFragmentManager()}
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final MostLovedPostFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(MostLovedPostFragmentModule module) {
      // The false second argument marks the binding as not singleton, so each get() calls
      // provideFragmentManager again and returns the fragment's child manager at that moment.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.newstream.MostLovedPostFragmentModule", "provideFragmentManager");
      this.module = module;
      // Not a library binding, so Dagger's unused-binding check still covers it.
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  /**
   * A provides-method binding for {@link MostLovedPostFragmentModule#provideFragment()}
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final MostLovedPostFragmentModule module;

    public ProvideFragmentProvidesAdapter(MostLovedPostFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.newstream.MostLovedPostFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * A provides-method binding for {@link MostLovedPostFragmentModule#provideLifecycleProvider()}
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final MostLovedPostFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(MostLovedPostFragmentModule module) {
      // The true second argument mirrors @Singleton on provideLifecycleProvider, so the graph
      // calls get() once and reuses that LifecycleProviderFragment for later requests.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.newstream.MostLovedPostFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * A provides-method binding for {@link MostLovedPostFragmentModule#provideViewPagerColorizer()}
   */
  public static final class ProvideViewPagerColorizerProvidesAdapter extends ProvidesBinding<NewPostFragment.AdapterColorizer> implements Provider<NewPostFragment.AdapterColorizer> {
    private final MostLovedPostFragmentModule module;

    public ProvideViewPagerColorizerProvidesAdapter(MostLovedPostFragmentModule module) {
      // Singleton as well, so the first colorizer returned by the fragment is cached and reused.
      super("com.selvito.presenter.newstream.NewPostFragment$AdapterColorizer", true, "com.selvito.presenter.newstream.MostLovedPostFragmentModule", "provideViewPagerColorizer");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public NewPostFragment.AdapterColorizer get() {
      return module.provideViewPagerColorizer();
    }
  }

  /**
   * A provides-method binding for {@link MostLovedPostFragmentModule#provideNewPostItemListener()}
   */
  public static final class ProvideNewPostItemListenerProvidesAdapter extends ProvidesBinding<NewPostsViewPagerAdapter.NewPostsItemListener> implements Provider<NewPostsViewPagerAdapter.NewPostsItemListener> {
    private final MostLovedPostFragmentModule module;

    public ProvideNewPostItemListenerProvidesAdapter(MostLovedPostFragmentModule module) {
      // Not singleton, but the module always returns the fragment itself, so each request gives
      // the same object cast to the listener type.
      super("com.selvito.presenter.newstream.NewPostsViewPagerAdapter$NewPostsItemListener", false, "com.selvito.presenter.newstream.MostLovedPostFragmentModule", "provideNewPostItemListener");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public NewPostsViewPagerAdapter.NewPostsItemListener get() {
      return module.provideNewPostItemListener();
    }
  }
}
