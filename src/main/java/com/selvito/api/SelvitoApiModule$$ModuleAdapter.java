/*
 * Wires SelvitoApiModule into Dagger's runtime graph by string keys rather than reflection.
 * getBindings registers one ProvidesBinding per provider method. An adapter that needs inputs
 * resolves them by key in attach, reports them in getDependencies so the graph can be checked, and
 * then calls the module method with their values in get. Each nested adapter holds the module
 * passed to getBindings, so every provider call lands on that one module object.
 */
package com.selvito.api;

import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;
import com.google.gson.Gson;
import com.selvito.api.content.GsonHttpContent;
import com.selvito.api.validator.ValidatorModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers SelvitoApiModule's bindings with Dagger by key. It must list the same entry points,
 * includes and provider methods as the module.
 */
public final class SelvitoApiModule$$ModuleAdapter extends ModuleAdapter<SelvitoApiModule> {
  /**
   * The "members/" prefix requests members injection of SelvitoApi.
   */
  private static final String[] INJECTS = { "members/com.selvito.api.SelvitoApi" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Including GsonModule brings in the Gson binding that two of the adapters below request by key.
   */
  private static final Class<?>[] INCLUDES = { GsonModule.class, ValidatorModule.class };

  public SelvitoApiModule$$ModuleAdapter() {
    // Also passes the INJECTS entry point and the INCLUDES list, so the included modules load
    // together with this one.
    super(SelvitoApiModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*library*/, true /*complete*/);
  }

  @Override public SelvitoApiModule newModule() {
    return new SelvitoApiModule();
  }

  @Override public void getBindings(BindingsGroup map, SelvitoApiModule module) {
    // Each key must be the fully qualified name of the type the provider returns, because
    // consumers look bindings up by that exact string.
    map.contributeProvidesBinding("com.selvito.api.content.GsonHttpContent", new ProvideGsonHttpContentProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.api.client.http.HttpUnsuccessfulResponseHandler", new ProvidesHttpUnsuccessfulResponseHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.api.client.http.HttpRequestFactory", new ProvidesHttpRequestFactoryProvidesAdapter(module));
  }

  /**
   * A binding for a typed method from {@link SelvitoApiModule} annotated with {@link dagger.Provides}.
   */
  public static final class ProvidesHttpRequestFactoryProvidesAdapter extends ProvidesBinding<HttpRequestFactory> implements Provider<HttpRequestFactory> {
    private final SelvitoApiModule module;

    // Bindings
    private Binding<Gson> gson;
    private Binding<HttpTransport> httpTransport;
    private Binding<AuthTokenFactory> authTokenFactory;
    private Binding<UserAgentFactory> userAgentFactory;
    private Binding<HttpUnsuccessfulResponseHandler> errorHandler;

    public ProvidesHttpRequestFactoryProvidesAdapter(SelvitoApiModule module) {
      // true marks the binding as a singleton, matching @Singleton on the module method, so Dagger
      // keeps the first result instead of calling get() again.
      super("com.google.api.client.http.HttpRequestFactory", true, "com.selvito.api.SelvitoApiModule", "providesHttpRequestFactory");
      this.module = module;
      // Library bindings are exempt from Dagger's unused-binding check.
      setLibrary(true);
    }

    /**
     * This runs at link time, before get(). Until then the Binding fields are null. The
     * HttpTransport, AuthTokenFactory and UserAgentFactory keys must be contributed by another
     * module in the graph, because neither this adapter nor GsonModule's contributes them.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", SelvitoApiModule.class, getClass().getClassLoader());
      httpTransport = (Binding<HttpTransport>) linker.requestBinding("com.google.api.client.http.HttpTransport", SelvitoApiModule.class, getClass().getClassLoader());
      authTokenFactory = (Binding<AuthTokenFactory>) linker.requestBinding("com.selvito.api.AuthTokenFactory", SelvitoApiModule.class, getClass().getClassLoader());
      userAgentFactory = (Binding<UserAgentFactory>) linker.requestBinding("com.selvito.api.UserAgentFactory", SelvitoApiModule.class, getClass().getClassLoader());
      errorHandler = (Binding<HttpUnsuccessfulResponseHandler>) linker.requestBinding("com.google.api.client.http.HttpUnsuccessfulResponseHandler", SelvitoApiModule.class, getClass().getClassLoader());
    }

    /**
     * Must list every binding that attach requested, so graph validation sees all five inputs.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(gson);
      getBindings.add(httpTransport);
      getBindings.add(authTokenFactory);
      getBindings.add(userAgentFactory);
      getBindings.add(errorHandler);
    }

    @Override public HttpRequestFactory get() {
      // The argument order must match the module method's parameters: gson, transport, auth token
      // factory, user agent factory, error handler.
      return module.providesHttpRequestFactory(gson.get(), httpTransport.get(), authTokenFactory.get(), userAgentFactory.get(), errorHandler.get());
    }
  }

  /**
   * A binding for a typed method from {@link SelvitoApiModule} annotated with {@link dagger.Provides}.
   */
  public static final class ProvidesHttpUnsuccessfulResponseHandlerProvidesAdapter extends ProvidesBinding<HttpUnsuccessfulResponseHandler> implements Provider<HttpUnsuccessfulResponseHandler> {
    private final SelvitoApiModule module;

    public ProvidesHttpUnsuccessfulResponseHandlerProvidesAdapter(SelvitoApiModule module) {
      super("com.google.api.client.http.HttpUnsuccessfulResponseHandler", true, "com.selvito.api.SelvitoApiModule", "providesHttpUnsuccessfulResponseHandler");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Takes no inputs, so this adapter overrides neither attach nor getDependencies.
     */
    @Override public HttpUnsuccessfulResponseHandler get() {
      return module.providesHttpUnsuccessfulResponseHandler();
    }
  }

  /**
   * A binding for a typed method from {@link SelvitoApiModule} annotated with {@link dagger.Provides}.
   */
  public static final class ProvideGsonHttpContentProvidesAdapter extends ProvidesBinding<GsonHttpContent> implements Provider<GsonHttpContent> {
    private final SelvitoApiModule module;

    // Binding
    private Binding<Gson> gson;

    public ProvideGsonHttpContentProvidesAdapter(SelvitoApiModule module) {
      // Also a singleton, so a single StreamingGsonHttpContent is shared by every consumer.
      super("com.selvito.api.content.GsonHttpContent", true, "com.selvito.api.SelvitoApiModule", "provideGsonHttpContent");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resolves the same Gson key as the request factory adapter, so both receive the one
      // singleton Gson.
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", SelvitoApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(gson);
    }

    @Override public GsonHttpContent get() {
      return module.provideGsonHttpContent(gson.get());
    }
  }
}
