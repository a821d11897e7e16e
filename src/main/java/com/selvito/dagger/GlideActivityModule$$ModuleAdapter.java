/*
 * Registers GlideActivityModule's one provides method with Dagger's runtime graph, with the same
 * not-complete, library flags as its @Module annotation. getBindings adds one binding under the
 * ForActivity-qualified RequestManagerProvider key. In attach, that binding looks up the Activity,
 * lists it as its dependency, and in get passes it to provideRequestManagerProvider.
 */
package com.selvito.dagger;

import android.app.Activity;

import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link GlideActivityModule}.
 */
public final class GlideActivityModule$$ModuleAdapter extends ModuleAdapter<GlideActivityModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public GlideActivityModule$$ModuleAdapter() {
    super(GlideActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public GlideActivityModule newModule() {
    return new GlideActivityModule();
  }

  @Override public void getBindings(BindingsGroup map, GlideActivityModule module) {
    // The key includes the ForActivity qualifier, so an injection point has to ask for a
    // @ForActivity RequestManagerProvider to receive this binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/com.selvito.dagger.annotation.RequestManagerProvider", new ProvideRequestManagerProviderProvidesAdapter(module));
  }

  public static final class ProvideRequestManagerProviderProvidesAdapter extends ProvidesBinding<RequestManagerProvider>
      implements Provider<RequestManagerProvider> {
    private final GlideActivityModule module;
    private Binding<Activity> activity;

    public ProvideRequestManagerProviderProvidesAdapter(GlideActivityModule module) {
      // False means not a singleton, matching the module method, which has no @Singleton: each
      // injection calls provideRequestManagerProvider again and gets a new wrapper.
      super("@com.selvito.dagger.annotation.ForActivity()/com.selvito.dagger.annotation.RequestManagerProvider", false, "com.selvito.dagger.GlideActivityModule", "provideRequestManagerProvider");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // The Activity key has no qualifier, so whatever module includes this one has to bind a
      // plain Activity, or linking fails.
      activity = (Binding<Activity>) linker.requestBinding("android.app.Activity", GlideActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(activity);
    }

    @Override public RequestManagerProvider get() {
      return module.provideRequestManagerProvider(activity.get());
    }
  }
}
