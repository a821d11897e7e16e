/*
 * Registers with Dagger's object graph the four bindings that NewStreamMostLovedFragmentModule
 * supplies, together with the module's metadata: the fragment class it may inject and the modules
 * it includes. getBindings adds one ProvidesBinding per @Provides method, keyed by the bound
 * type's binary name. Each binding holds the module instance passed to getBindings, and its get()
 * calls back into that instance, so every value comes from that one module object.
 */
package com.selvito.presenter.newstream;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and plugin entry points.
 */
public final class NewStreamMostLovedFragmentModule$$ModuleAdapter extends ModuleAdapter<NewStreamMostLovedFragmentModule> {
  /**
   * The "members/" prefix marks a members-injection key: the graph may inject the fields of
   * NewStreamMostLovedFragment, matching the module's injects list.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.newstream.NewStreamMostLovedFragment" };
  /**
   * Empty, so no class gets static-field injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[0];
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      FragmentModule.class, GlideFragmentModule.class,
  };

  public NewStreamMostLovedFragmentModule$$ModuleAdapter() {
    // This module overrides no other bindings. Complete means its dependencies are expected to
    // resolve within the graph. Not being a library means graph validation may report bindings
    // that nothing uses.
    super(NewStreamMostLovedFragmentModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, NewStreamMostLovedFragmentModule module) {
    // Keys are binary class names, so nested types use '$', as in
    // LifecycleMainObservable$LifecycleProvider. A key that does not match the requested type's
    // name would leave that dependency unbound.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NewStreamPostListener", new ProvideNewStreamPostListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.newstream.FansAdapter$Listener", new ProvideFanAdapterListenerProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's link.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
    private final NewStreamMostLovedFragmentModule module;

    public ProvideFragmentProvidesAdapter(NewStreamMostLovedFragmentModule module) {
      // The false argument marks the binding as unscoped, so provideFragment runs on every
      // request; it returns the same fragment field each time.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.newstream.NewStreamMostLovedFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(false);
    }

    @Override public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * A {@code @Provides} method's link.
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final NewStreamMostLovedFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(NewStreamMostLovedFragmentModule module) {
      // The true argument matches @Singleton on provideLifecycleProvider, so the graph keeps the
      // first LifecycleProviderFragment and shares it with every consumer instead of building one
      // per request.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.newstream.NewStreamMostLovedFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * A {@code @Provides} method's link.
   */
  public static final class ProvideNewStreamPostListenerProvidesAdapter extends ProvidesBinding<NewStreamPostListener> implements Provider<NewStreamPostListener> {
    private final NewStreamMostLovedFragmentModule module;

    public ProvideNewStreamPostListenerProvidesAdapter(NewStreamMostLovedFragmentModule module) {
      // This binding is unscoped like the Fragment binding, and each request returns whatever the
      // module returns, which is the fragment itself.
      super("com.selvito.presenter.newstream.NewStreamPostListener", false, "com.selvito.presenter.newstream.NewStreamMostLovedFragmentModule", "provideNewStreamPostListener");
      this.module = module;
      setLibrary(false);
    }

    @Override public NewStreamPostListener get() {
      return module.provideNewStreamPostListener();
    }
  }

  /**
   * A {@code @Provides} method's link.
   */
  public static final class ProvideFanAdapterListenerProvidesAdapter extends ProvidesBinding<FansAdapter.Listener> implements Provider<FansAdapter.Listener> {
    private final NewStreamMostLovedFragmentModule module;

    public ProvideFanAdapterListenerProvidesAdapter(NewStreamMostLovedFragmentModule module) {
      // The key names FansAdapter$Listener, while the method is provideFanAdapterListener. The
      // key, not the method name, decides which dependency this binding satisfies.
      super("com.selvito.presenter.newstream.FansAdapter$Listener", false, "com.selvito.presenter.newstream.NewStreamMostLovedFragmentModule", "provideFanAdapterListener");
      this.module = module;
      setLibrary(false);
    }

    @Override public FansAdapter.Listener get() {
      return module.provideFanAdapterListener();
    }
  }
}
