/*
 * Registers GlideApplicationModule's one provides method with Dagger's runtime graph, using the
 * same not-complete, library flags that the module declares. getBindings adds one binding under
 * the ForApplication-qualified RequestManager key. That binding asks the linker for the
 * ForApplication Context in attach, names it as its only dependency, and in get passes it to
 * provideRequestManager.
 */
package com.selvito.dagger;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link GlideApplicationModule}.
 */
public final class GlideApplicationModule$$ModuleAdapter extends ModuleAdapter<GlideApplicationModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public GlideApplicationModule$$ModuleAdapter() {
    super(GlideApplicationModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public GlideApplicationModule newModule() {
    return new GlideApplicationModule();
  }

  @Override public void getBindings(BindingsGroup map, GlideApplicationModule module) {
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForApplication()/com.bumptech.glide.RequestManager", new ProvideRequestManagerProvidesAdapter(module));
  }

  public static final class ProvideRequestManagerProvidesAdapter extends ProvidesBinding<RequestManager>
      implements Provider<RequestManager> {
    private final GlideApplicationModule module;
    private Binding<Context> context;

    public ProvideRequestManagerProvidesAdapter(GlideApplicationModule module) {
      // True marks the binding as a singleton, in line with @Singleton on provideRequestManager,
      // so every injection of the ForApplication RequestManager gets the same instance.
      super("@com.selvito.dagger.annotation.ForApplication()/com.bumptech.glide.RequestManager", true, "com.selvito.dagger.GlideApplicationModule", "provideRequestManager");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // Only a Context bound with the ForApplication qualifier matches this key; get reads the
      // field, so attach has to run first.
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", GlideApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public RequestManager get() {
      return module.provideRequestManager(context.get());
    }
  }
}
