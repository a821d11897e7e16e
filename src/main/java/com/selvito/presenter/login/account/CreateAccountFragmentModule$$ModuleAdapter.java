/*
 * Lists the bindings that CreateAccountFragmentModule provides, for Dagger's runtime graph. The
 * constructor passes the fragment's members key as the injects entry, no static injections, and
 * FragmentModule as an include. getBindings registers two provider adapters under their type keys.
 * Each adapter calls the matching method on the module instance it was given.
 */
package com.selvito.presenter.login.account;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for CreateAccountFragmentModule.
 */
public final class CreateAccountFragmentModule$$ModuleAdapter extends ModuleAdapter<CreateAccountFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.login.account.CreateAccountFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      FragmentModule.class,
  };

  public CreateAccountFragmentModule$$ModuleAdapter() {
    // The flags say the module overrides no other bindings (false), is complete (true), and is a
    // library (true), so bindings nobody requests are not reported.
    super(CreateAccountFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, CreateAccountFragmentModule module) {
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
  }


  /**
   * A {@code @Provides} method binding for
   * {@link CreateAccountFragmentModule#provideLifecycleProvider()}
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final CreateAccountFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(CreateAccountFragmentModule module) {
      // The true flag makes this a singleton binding, matching @Singleton on
      // provideLifecycleProvider, so the graph creates one lifecycle provider and reuses it.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.login.account.CreateAccountFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * A {@code @Provides} method binding for
   * {@link CreateAccountFragmentModule#provideFragment()}
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final CreateAccountFragmentModule module;

    public ProvideFragmentProvidesAdapter(CreateAccountFragmentModule module) {
      // The false flag makes this binding unscoped, so each get calls provideFragment again, and
      // that method returns the stored fragment.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.login.account.CreateAccountFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Fragment get() {
      return module.provideFragment();
    }
  }
}
