/*
 * Registers FacebookModule's one provides method with Dagger's runtime graph. The constructor
 * passes the flags that the module's @Module annotation declares (not complete, library),
 * newModule creates the module, and getBindings adds a single binding keyed by the SessionTracker
 * type. In attach, that binding asks the linker for the application Context, reports it as its
 * only dependency, and calls provideSessionTracker with it in get.
 */
package com.selvito.dagger;

import android.content.Context;

import com.facebook.internal.SessionTracker;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link FacebookModule}.
 */
public final class FacebookModule$$ModuleAdapter extends ModuleAdapter<FacebookModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FacebookModule$$ModuleAdapter() {
    super(FacebookModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public FacebookModule newModule() {
    return new FacebookModule();
  }

  @Override public void getBindings(BindingsGroup map, FacebookModule module) {
    map.contributeProvidesBinding("com.facebook.internal.SessionTracker", new ProvideSessionTrackerProvidesAdapter(module));
  }

  public static final class ProvideSessionTrackerProvidesAdapter extends ProvidesBinding<SessionTracker>
      implements Provider<SessionTracker> {
    private final FacebookModule module;
    private Binding<Context> context;

    public ProvideSessionTrackerProvidesAdapter(FacebookModule module) {
      // The true argument marks the binding as a singleton, matching @Singleton on
      // provideSessionTracker, so the graph reuses the first tracker it obtains.
      super("com.facebook.internal.SessionTracker", true, "com.selvito.dagger.FacebookModule", "provideSessionTracker");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // The key includes the ForApplication qualifier, so only a Context bound with that qualifier
      // satisfies it; attach must run before get, which reads this field.
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", FacebookModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public SessionTracker get() {
      return module.provideSessionTracker(context.get());
    }
  }
}
