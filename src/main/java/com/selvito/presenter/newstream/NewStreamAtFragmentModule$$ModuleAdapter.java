/*
 * Registers with Dagger's runtime the four bindings that NewStreamAtFragmentModule supplies, so
 * that a graph built from that module can inject NewStreamAtFragment. The constructor passes the
 * module's metadata to ModuleAdapter: what it injects, what it includes, and its completeness and
 * library flags. getBindings then adds one ProvidesBinding per @Provides method, keyed by type
 * name. Each binding holds the module instance and forwards get() to the matching method. The
 * Dimensions binding is the only one with a dependency: it asks the Linker for a Resources binding
 * in attach and reads it only in get.
 */
package com.selvito.presenter.newstream;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.base.HeaderHelper;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link NewStreamAtFragmentModule}.
 */
public final class NewStreamAtFragmentModule$$ModuleAdapter extends ModuleAdapter<NewStreamAtFragmentModule> {
  /**
   * The "members/" prefix makes this a members-injection key, so the graph fills the fields of an
   * existing NewStreamAtFragment rather than constructing one.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.newstream.NewStreamAtFragment", };

  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {
      FragmentModule.class, GlideFragmentModule.class, 
  };

  public NewStreamAtFragmentModule$$ModuleAdapter() {
    // The arguments after the static injections are: overrides false, the included modules,
    // complete true, and library true. Library mirrors library = true on the module, so bindings
    // that nothing consumes are not reported as errors.
    super(NewStreamAtFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, NewStreamAtFragmentModule module) {
    // Each key is the fully qualified type name, and nested types use '$', as in
    // LifecycleMainObservable$LifecycleProvider. A consumer's requested key must match it exactly
    // or the binding is not found.
    map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.base.HeaderHelper$Dimensions", new ProvideDimensionsProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Fragment>} which implements
   * {@link NewStreamAtFragmentModule#provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
      implements Provider<Fragment> {
    private final NewStreamAtFragmentModule module;

    public ProvideFragmentProvidesAdapter(NewStreamAtFragmentModule module) {
      // The arguments are the key, singleton false (so each get() calls provideFragment again),
      // then the module class and method name that identify the source method.
      super("android.support.v4.app.Fragment", false, "com.selvito.presenter.newstream.NewStreamAtFragmentModule", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public Fragment get() {
      return module.provideFragment();
    }
  }

  /**
   * A {@code Binding<LifecycleProvider>} which implements
   * {@link NewStreamAtFragmentModule#provideLifecycleProvider()}.
   */
  public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider>
      implements Provider<LifecycleMainObservable.LifecycleProvider> {
    private final NewStreamAtFragmentModule module;

    public ProvideLifecycleProviderProvidesAdapter(NewStreamAtFragmentModule module) {
      // Singleton true matches @Singleton on provideLifecycleProvider, so the graph calls it once
      // and hands every consumer the same LifecycleProviderFragment.
      super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.newstream.NewStreamAtFragmentModule", "provideLifecycleProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override public LifecycleMainObservable.LifecycleProvider get() {
      return module.provideLifecycleProvider();
    }
  }

  /**
   * A {@code Binding<FragmentManager>} which implements
   * {@link NewStreamAtFragmentModule#provideFragmentManager()}.
   */
  public static final class ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager>
      implements Provider<FragmentManager> {
    private final NewStreamAtFragmentModule module;

    public ProvideFragmentManagerProvidesAdapter(NewStreamAtFragmentModule module) {
      super("android.support.v4.app.FragmentManager", false, "com.selvito.presenter.newstream.NewStreamAtFragmentModule", "provideFragmentManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public FragmentManager get() {
      return module.provideFragmentManager();
    }
  }

  /**
   * A {@code Binding<Dimensions>} which implements
   * {@link NewStreamAtFragmentModule#provideDimensions(Resources)}.
   */
  public static final class ProvideDimensionsProvidesAdapter extends ProvidesBinding<HeaderHelper.Dimensions>
      implements Provider<HeaderHelper.Dimensions> {
    private final NewStreamAtFragmentModule module;
    private Binding<Resources> resources;

    public ProvideDimensionsProvidesAdapter(NewStreamAtFragmentModule module) {
      super("com.selvito.presenter.base.HeaderHelper$Dimensions", false, "com.selvito.presenter.newstream.NewStreamAtFragmentModule", "provideDimensions");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resources is not provided by this module, so the Linker resolves it from elsewhere in the
      // graph and names NewStreamAtFragmentModule as the requester if it is missing. This must run
      // before get(), which reads the field.
      resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", NewStreamAtFragmentModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring Resources as a get-dependency lets graph validation check that it is bound and
      // link it before this binding is used.
      getBindings.add(resources);
    }

    @Override public HeaderHelper.Dimensions get() {
      // The binding is not a singleton, so each injection builds a fresh MyDimensions from the
      // current Resources.
      return module.provideDimensions(resources.get());
    }
  }
}
