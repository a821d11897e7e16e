/*
 * Exposes FirebaseModule's one provider to a Dagger 1 graph. Its binding asks the Linker for the
 * ForApplication Context during attach and hands it to provideFirebase on each get. The module is
 * marked incomplete, so that Context must come from another module in the same graph, and
 * newModule builds the module without arguments.
 */
package com.selvito.dagger;

import android.content.Context;

import com.firebase.client.Firebase;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link FirebaseModule}.
 */
public final class FirebaseModule$$ModuleAdapter extends ModuleAdapter<FirebaseModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FirebaseModule$$ModuleAdapter() {
    super(FirebaseModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public FirebaseModule newModule() {
    return new FirebaseModule();
  }

  @Override public void getBindings(BindingsGroup map, FirebaseModule module) {
    map.contributeProvidesBinding("com.firebase.client.Firebase", new ProvideFirebaseProvidesAdapter(module));
  }

  /**
   * Not a singleton (false), so every injection of Firebase reruns provideFirebase and gets a new
   * client.
   */
  public static final class ProvideFirebaseProvidesAdapter extends ProvidesBinding<Firebase>
      implements Provider<Firebase> {
    private final FirebaseModule module;
    private Binding<Context> context;

    public ProvideFirebaseProvidesAdapter(FirebaseModule module) {
      super("com.firebase.client.Firebase", false, "com.selvito.dagger.FirebaseModule", "provideFirebase");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // The key must include the ForApplication qualifier to match ApplicationModule's Context
      // binding; a plain Context key would not resolve to it.
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", FirebaseModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public Firebase get() {
      return module.provideFirebase(context.get());
    }
  }
}
