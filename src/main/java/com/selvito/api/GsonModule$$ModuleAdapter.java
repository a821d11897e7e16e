package com.selvito.api;

import com.google.gson.Gson;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Must stay in step with GsonModule's annotation: no injects or includes, a library module,
 * complete on its own.
 */
public final class GsonModule$$ModuleAdapter extends ModuleAdapter<GsonModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public GsonModule$$ModuleAdapter() {
    super(GsonModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*library*/, true /*complete*/);
  }

  @Override public GsonModule newModule() {
    return new GsonModule();
  }

  @Override public void getBindings(BindingsGroup map, GsonModule module) {
    // The key is the fully qualified type name and must equal the key consumers request, as in
    // SelvitoApiModule's adapter.
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
  }

  /**
   * A binding for a typed method from {@link GsonModule} annotated with {@link dagger.Provides}.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    private final GsonModule module;

    public ProvideGsonProvidesAdapter(GsonModule module) {
      // True marks the binding singleton, matching @Singleton on provideGson.
      super("com.google.gson.Gson", true, "com.selvito.api.GsonModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override public Gson get() {
      return module.provideGson();
    }
  }
}
