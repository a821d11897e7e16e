/*
 * Registers GlideFragmentModule's two provides methods with Dagger's runtime graph, using the
 * module's not-complete, library flags. getBindings adds one binding for the unqualified
 * RequestManagerProvider and one for OverlayTransform, each of them a nested adapter that holds
 * the module instance. Each adapter requests its one dependency from the linker in attach (the
 * Fragment and the DimTransform), reports it in getDependencies, and in get passes its current
 * value to the matching module method. Both bindings are non-singleton, so the module method runs
 * again on each injection.
 */
package com.selvito.dagger;

import android.support.v4.app.Fragment;

import com.qualarel.helper.DimTransform;
import com.qualarel.helper.OverlayTransform;
import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link GlideFragmentModule}.
 */
public final class GlideFragmentModule$$ModuleAdapter extends ModuleAdapter<GlideFragmentModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public GlideFragmentModule$$ModuleAdapter() {
    super(GlideFragmentModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public GlideFragmentModule newModule() {
    return new GlideFragmentModule();
  }

  @Override public void getBindings(BindingsGroup map, GlideFragmentModule module) {
    // This key has no qualifier, unlike the ForActivity one in GlideActivityModule, so the two
    // modules' providers live under separate keys.
    map.contributeProvidesBinding("com.selvito.dagger.annotation.RequestManagerProvider", new ProvideRequestManagerProviderProvidesAdapter(module));
    // The OverlayTransform binding hands out the DimTransform that the graph supplies, as
    // provideOverlayTransform returns its argument unchanged.
    map.contributeProvidesBinding("com.qualarel.helper.OverlayTransform", new ProvideOverlayTransformProvidesAdapter(module));
  }

  public static final class ProvideRequestManagerProviderProvidesAdapter extends ProvidesBinding<RequestManagerProvider>
      implements Provider<RequestManagerProvider> {
    private final GlideFragmentModule module;
    private Binding<Fragment> fragment;

    public ProvideRequestManagerProviderProvidesAdapter(GlideFragmentModule module) {
      // False means a new RequestManagerProvider wrapper on each injection, as the module method
      // has no @Singleton.
      super("com.selvito.dagger.annotation.RequestManagerProvider", false, "com.selvito.dagger.GlideFragmentModule", "provideRequestManagerProvider");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // An unqualified Fragment key; the module that includes this one has to bind the Fragment,
      // or linking fails.
      fragment = (Binding<Fragment>) linker.requestBinding("android.support.v4.app.Fragment", GlideFragmentModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fragment);
    }

    @Override public RequestManagerProvider get() {
      return module.provideRequestManagerProvider(fragment.get());
    }
  }

  public static final class ProvideOverlayTransformProvidesAdapter extends ProvidesBinding<OverlayTransform>
      implements Provider<OverlayTransform> {
    private final GlideFragmentModule module;
    private Binding<DimTransform> dimTransform;

    public ProvideOverlayTransformProvidesAdapter(GlideFragmentModule module) {
      // Not a singleton, so each injection calls provideOverlayTransform again with whatever
      // DimTransform binding the graph yields at that moment.
      super("com.qualarel.helper.OverlayTransform", false, "com.selvito.dagger.GlideFragmentModule", "provideOverlayTransform");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // Requests DimTransform by its plain type; the graph has to supply that binding, since this
      // module does not.
      dimTransform = (Binding<DimTransform>) linker.requestBinding("com.qualarel.helper.DimTransform", GlideFragmentModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dimTransform);
    }

    @Override public OverlayTransform get() {
      return module.provideOverlayTransform(dimTransform.get());
    }
  }
}
