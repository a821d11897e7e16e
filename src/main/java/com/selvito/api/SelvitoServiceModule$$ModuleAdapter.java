/*
 * Registers the one provider method of SelvitoServiceModule with Dagger's object graph under the
 * key "com.selvito.api.SelvitoService". The linker first calls attach on
 * ProvideSelvitoServiceProvidesAdapter, which looks up the bindings for the five values that
 * method takes. getDependencies then reports those bindings so the graph can check them. Each get
 * call reads the current value of every binding and passes them in order to provideSelvitoService.
 * get depends on attach having run first, because until then the binding fields are null.
 */
package com.selvito.api;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * A manifest of {@code @Provides} methods for {@link SelvitoServiceModule}.
 */
public final class SelvitoServiceModule$$ModuleAdapter extends ModuleAdapter<SelvitoServiceModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SelvitoServiceModule$$ModuleAdapter() {
    // The module is not complete and is a library module, matching its annotation: the five
    // dependencies must come from other modules.
    super(SelvitoServiceModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public SelvitoServiceModule newModule() {
    return new SelvitoServiceModule();
  }

  @Override public void getBindings(BindingsGroup map, SelvitoServiceModule module) {
    // The key string has to match the fully qualified name that injection sites ask for, or the
    // binding is never found.
    map.contributeProvidesBinding("com.selvito.api.SelvitoService", new ProvideSelvitoServiceProvidesAdapter(module));
  }

  /**
   * A {@code Binding<SelvitoService>} implementing {@link SelvitoServiceModule#provideSelvitoService}.
   */
  public static final class ProvideSelvitoServiceProvidesAdapter extends ProvidesBinding<SelvitoService>
      implements Provider<SelvitoService> {
    private final SelvitoServiceModule module;
    private Binding<Server> server;
    private Binding<Client> client;
    private Binding<Gson> gson;
    private Binding<AuthTokenFactory> authTokenFactory;
    private Binding<UserAgentFactory> userAgentFactory;

    public ProvideSelvitoServiceProvidesAdapter(SelvitoServiceModule module) {
      // The second argument marks the binding as singleton, matching @Singleton on the provider
      // method.
      super("com.selvito.api.SelvitoService", true, "com.selvito.api.SelvitoServiceModule", "provideSelvitoService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      server = (Binding<Server>) linker.requestBinding("com.selvito.api.Server", SelvitoServiceModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", SelvitoServiceModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", SelvitoServiceModule.class, getClass().getClassLoader());
      authTokenFactory = (Binding<AuthTokenFactory>) linker.requestBinding("com.selvito.api.AuthTokenFactory", SelvitoServiceModule.class, getClass().getClassLoader());
      userAgentFactory = (Binding<UserAgentFactory>) linker.requestBinding("com.selvito.api.UserAgentFactory", SelvitoServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(server);
      getBindings.add(client);
      getBindings.add(gson);
      getBindings.add(authTokenFactory);
      getBindings.add(userAgentFactory);
    }

    @Override public SelvitoService get() {
      // The argument order must follow the parameter order of provideSelvitoService.
      return module.provideSelvitoService(server.get(), client.get(), gson.get(), authTokenFactory.get(), userAgentFactory.get());
    }
  }
}
