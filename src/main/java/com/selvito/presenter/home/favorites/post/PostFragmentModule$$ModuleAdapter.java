/*
 * Registers the three providers of PostFragmentModule with Dagger's object graph: the pager
 * colorizer, the child FragmentManager and the fragment itself. Each adapter keeps the module
 * instance and calls its method on get(). The module includes GlideFragmentModule.
 */
package com.selvito.presenter.home.favorites.post;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.post.AbsPostFragment;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link PostFragmentModule}.
 */
public final class PostFragmentModule$$ModuleAdapter extends ModuleAdapter<PostFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.home.favorites.post.PostFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GlideFragmentModule.class, };

  public PostFragmentModule$$ModuleAdapter() {
    // The arguments are overrides=false, the included GlideFragmentModule, complete=true and
    // library=false, so unused bindings here are reported during validation.
    super(PostFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, PostFragmentModule module) {
    // The nested type AdapterColorizer is keyed with "$", the binary name for a nested class.
    map.contributeProvidesBinding("com.selvito.presenter.base.post.AbsPostFragment$AdapterColorizer", new ProvideViewPagerColorizerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProviedFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * Adapter for {@link PostFragmentModule#provideViewPagerColorizer()}.
   * <p> on {@link PostFragmentModule}
   */
  public static final class ProvideViewPagerColorizerProvidesAdapter extends ProvidesBinding<AbsPostFragment.AdapterColorizer>
      implements Provider<AbsPostFragment.AdapterColorizer> {
    private final PostFragmentModule module;

    public ProvideViewPagerColorizerProvidesAdapter(PostFragmentModule module) {
      // Passing true makes the colorizer a singleton. The first value from the fragment is kept
      // for the life of the graph.
      super("com.selvito.presenter.base.post.AbsPostFragment$AdapterColorizer", true, "com.selvito.presenter.home.favorites.post.PostFragmentModule", "provideViewPagerColorizer");
      this.module = module;
      setLibrary(false);
    }

    @Override public AbsPostFragment.AdapterColorizer get() {
      return module.provideViewPagerColorizer();
    }
  }

  /**
   * Adapter for {@link PostFragmentModule#proviedFragmentManager()}.
   * <p> on {@link PostFragmentModule}
   */
  public static final class ProviedFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager>
      implements Provider<FragmentManager> {
    private final PostFragmentModule module;

    public ProviedFragmentManagerProvidesAdapter(PostFragmentModule module) {
      // The method name string is given exactly as the module spells it.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.home.favorites.post.PostFragmentModule", "proviedFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override public FragmentManager get() {
      // Not cached, so each request asks the fragment for its child FragmentManager again.
      return module.proviedFragmentManager();
    }
  }

  /**
   * Adapter for {@link PostFragmentModule#provideFragment()}.
   * <p> on {@link PostFragmentModule}
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final PostFragmentModule module;

    public ProvideFragmentProvidesAdapter(PostFragmentModule module) {
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.home.favorites.post.PostFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Returns the module's fragment as a plain support Fragment.
     */
    @Override public Fragment get() {
      return module.provideFragment();
    }
  }
}
