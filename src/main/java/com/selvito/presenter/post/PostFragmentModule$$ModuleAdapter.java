/*
 * Tells Dagger which members PostFragmentModule can inject and which modules it includes.
 * getBindings registers adapters for the fragment's child FragmentManager, the fragment itself and
 * its LifecycleProvider. Each adapter's get calls the module method on the instance it was built
 * with. Only the LifecycleProvider adapter is marked singleton, so that object is created once per
 * graph while the other two are looked up on each request.
 */
package com.selvito.presenter.post;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link PostFragmentModule}.
 */
public final class PostFragmentModule$$ModuleAdapter extends ModuleAdapter<PostFragmentModule> {
  /**
   * Only PostFragment's members can be injected through this module.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.PostFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GlideFragmentModule.class, };

  public PostFragmentModule$$ModuleAdapter() {
    // The final false means the module is not a library, unlike PostActivityModule.
    super(PostFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, PostFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    // The key uses the binary name with a dollar sign because LifecycleProvider is a nested type.
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
  }

  /**
   * A {@code Provides<T>} implementation which satisfies Dagger's infrastructure
   * requirements including:
   *
   * <ul>
   * <li>Implementing Provider</li>
   * <li>Being a {@code Binding<T>}</li>
   * </ul>
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final PostFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(PostFragmentModule module) {
      // True marks this binding as singleton, matching the @Singleton annotation on the module
      // method.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.post.PostFragmentModule", "provideLifecycleProvider");
      this.module = module;
      // Not a library binding, so the graph checks that it is actually used.
      setLibrary(false);
    }

    @Override
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * A {@code Provides<T>} implementation which satisfies Dagger's infrastructure
   * requirements including:
   *
   * <ul>
   * <li>Implementing Provider</li>
   * <li>Being a {@code Binding<T>}</li>
   * </ul>
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final PostFragmentModule module;

    public ProvideFragmentProvidesAdapter(PostFragmentModule module) {
      // False here means each request calls provideFragment again.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.post.PostFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * A {@code Provides<T>} implementation which satisfies Dagger's infrastructure
   * requirements including:
   *
   * <ul>
   * <li>Implementing Provider</li>
   * <li>Being a {@code Binding<T>}</li>
   * </ul>
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final PostFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(PostFragmentModule module) {
      // Not a singleton; each request asks the fragment for its child manager again.
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.post.PostFragmentModule", "provideFragmentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }
}
