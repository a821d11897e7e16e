/*
 * Describes TakePhotoFragmentModule to the graph: which members it injects, which modules it pulls
 * in, and how its two @Provides methods are exposed. getBindings registers one adapter per
 * provided type under its key, and each adapter's get delegates straight to the module instance
 * passed in. Neither adapter resolves further dependencies, so they need no attach step.
 */
package com.selvito.presenter.login.avatar.photo;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link TakePhotoFragmentModule}.
 */
public final class TakePhotoFragmentModule$$ModuleAdapter extends ModuleAdapter<TakePhotoFragmentModule> {
  /**
   * Members key for TakePhotoFragment, matching the key used by the fragment's own inject adapter.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.login.avatar.photo.TakePhotoFragment", };

  /**
   * Empty: the module requests no static-field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };

  /**
   * Modules whose bindings are merged in whenever this module is used, mirroring the module's
   * includes list.
   */
  private static final Class<?>[] INCLUDES = {
    FragmentModule.class,
    GlideFragmentModule.class,
  };

  public TakePhotoFragmentModule$$ModuleAdapter() {
    // complete true means every dependency must resolve within this graph; library false means
    // unused bindings are reported.
    super(TakePhotoFragmentModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, TakePhotoFragmentModule module) {
    // Keys are the fully qualified type names, with a nested class written using $, so injected
    // fields must use exactly these types.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
  }

  /**
   * A {@code Binding<LifecycleProvider>} which implements
   * {@link javax.inject.Provider}, allowing the direct invocation of
   * {@link TakePhotoFragmentModule#provideLifecycleProvider()}.
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider>
      implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final TakePhotoFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(TakePhotoFragmentModule module) {
      // The second argument true makes this binding a singleton, so the lifecycle provider is
      // built once per graph and shared.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.login.avatar.photo.TakePhotoFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * A {@code Binding<Fragment>} which implements
   * {@link javax.inject.Provider}, allowing the direct invocation of
   * {@link TakePhotoFragmentModule#provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final TakePhotoFragmentModule module;

    public ProvideFragmentProvidesAdapter(TakePhotoFragmentModule module) {
      // Not a singleton, but each call still returns the same fragment held by the module.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.login.avatar.photo.TakePhotoFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }
}
