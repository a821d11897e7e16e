/*
 * Describes PostFragmentModule to Dagger's runtime graph: it injects PostFragment, includes
 * GlideFragmentModule and binds three keys. getBindings registers one adapter per key, and each
 * adapter's get forwards to the matching module method. Only the colorizer binding is marked
 * singleton, so the graph keeps the first colorizer, while FragmentManager and Fragment are
 * fetched again on every request. Unlike the activity module, this one is not in library mode, so
 * its bindings are not exempt from unused-binding checks.
 */
package com.selvito.presenter.stack.post;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.post.AbsPostFragment;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides a way to recursively configure the
 * internal representation of a module and its includes.
 */
public final class PostFragmentModule$$ModuleAdapter extends ModuleAdapter<PostFragmentModule> {
  /**
   * Member-injection key for PostFragment, the only type this module declares it injects.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.stack.post.PostFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GlideFragmentModule.class, };

  public PostFragmentModule$$ModuleAdapter() {
    // The booleans are overrides false, complete true and library false, matching the defaults
    // left on the module's annotation.
    super(PostFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, PostFragmentModule module) {
    // The key uses the binary name with a dollar sign for the nested AdapterColorizer type; a
    // dotted name would not match.
    map.contributeProvidesBinding("com.selvito.presenter.base.post.AbsPostFragment$AdapterColorizer", new ProvideViewPagerColorizerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} which implements {@link javax.inject.Provider}.
   */
  public static final class ProvideViewPagerColorizerProvidesAdapter extends ProvidesBinding<AbsPostFragment.AdapterColorizer>
      implements Provider<AbsPostFragment.AdapterColorizer> {
    private final PostFragmentModule module;

    public ProvideViewPagerColorizerProvidesAdapter(PostFragmentModule module) {
      // The true argument marks this binding as singleton, matching @Singleton on the module
      // method, so provideViewPagerColorizer runs at most once per graph.
      super("com.selvito.presenter.base.post.AbsPostFragment$AdapterColorizer", true, "com.selvito.presenter.stack.post.PostFragmentModule", "provideViewPagerColorizer");
      this.module = module;
      // Not library, so an unused colorizer binding would be reported.
      setLibrary(false);
    }

    @Override public AbsPostFragment.AdapterColorizer get() {
      return module.provideViewPagerColorizer();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link javax.inject.Provider}.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager>
      implements Provider<FragmentManager> {
    private final PostFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(PostFragmentModule module) {
      // Not singleton: each request calls getChildFragmentManager again.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.stack.post.PostFragmentModule", "provideFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link javax.inject.Provider}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final PostFragmentModule module;

    public ProvideFragmentProvidesAdapter(PostFragmentModule module) {
      // Binds the fragment under the support-library Fragment type, not the framework one.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.stack.post.PostFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override public Fragment get() {
      return module.provideFragment();
    }
  }
}
