/*
 * Registers each @Provides method of NetworkModule with Dagger's object graph under a string key,
 * and wraps each method in a small binding class that resolves the method's arguments and then
 * calls it. The constructor declares the module as a library that is not complete on its own and
 * that includes SelvitoApiModule, so keys such as UserPreferences, Scheduler and the application
 * Context can come from other modules. Dagger calls getBindings first, then attach on each binding
 * to look up its dependencies by key, then getDependencies for graph checks. Only after that does
 * it call get, which passes the resolved values into the module method.
 */
package com.selvito.dagger;

import android.content.Context;

import com.qualarel.cache.Scheduler;
import com.qualarel.cache.SyncExecutor;
import com.google.api.client.http.HttpTransport;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.squareup.okhttp.OkHttpClient;
import com.selvito.amazon.S3Server;
import com.selvito.api.AuthTokenFactory;
import com.selvito.api.Server;
import com.selvito.api.UserAgentFactory;
import com.selvito.api.SelvitoApiModule;
import com.selvito.content.UserPreferences;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

import retrofit.client.Client;

/**
 * A manifest of {@code @Provides} methods for {@link NetworkModule}.
 */
public final class NetworkModule$$ModuleAdapter extends ModuleAdapter<NetworkModule> {

  /**
   * Empty: this module names no types for members injection.
   */
  private static final String[] INJECTS = {
  };

  /**
   * Empty: no class receives static field injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * Modules that are added to the graph along with this one.
   */
  private static final Class<?>[] INCLUDES = {
      SelvitoApiModule.class,
  };

  public NetworkModule$$ModuleAdapter() {
    // overrides=false means these bindings cannot replace others with the same key. complete=false
    // allows keys to stay unresolved within this module alone. library=true keeps bindings that
    // nothing uses from being reported.
    super(NetworkModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public NetworkModule newModule() {
    // Used when the graph is given the module class instead of an instance; getBindings then
    // passes this one object to every adapter.
    return new NetworkModule();
  }

  @Override
  public void getBindings(BindingsGroup map, NetworkModule module) {
    // Each key is the fully qualified type name and must match, character for character, the key a
    // consumer passes to requestBinding. Server and S3Server are the keys an overriding
    // StagingServerModule replaces.
    map.contributeProvidesBinding("com.selvito.api.Server", new ProvidesServerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.amazon.S3Server", new ProvidesS3ServerProvidesAdapter(module));
    // The @Named("OkHttp") qualifier is part of the key, so only requests with the same qualifier
    // resolve to this factory, such as the one in ProvideOkHttpClientProvidesAdapter.attach. An
    // unqualified SSLSocketFactory request does not match it.
    map.contributeProvidesBinding("@javax.inject.Named(value=OkHttp)/javax.net.ssl.SSLSocketFactory", new ProvideSSLSocketFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.UserAgentFactory", new ProvidesUserAgentFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.api.client.http.HttpTransport", new ProvideHttpTransportProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.client.Client", new ProvideClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.AuthTokenFactory", new ProvidesAuthTokenFactoryProvidesAdapter(module));
    // The ThreadPoolExecutor binding is backed by the module method named provides. The
    // ListeningExecutorService binding depends on it, and SyncExecutor depends on that, forming a
    // three-step chain.
    map.contributeProvidesBinding("java.util.concurrent.ThreadPoolExecutor", new ProvidesProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.common.util.concurrent.ListeningExecutorService", new ProvideListeningExecutorServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.qualarel.cache.SyncExecutor", new ProvideSyncExecutorProvidesAdapter(module));
  }

  /**
   * A {@code Binding<SyncExecutor>} implementation which satisfies
   * Dagger's required API contract.
   */
  public static final class ProvideSyncExecutorProvidesAdapter extends ProvidesBinding<SyncExecutor> implements Provider<SyncExecutor> {
    private final NetworkModule module;
    /**
     * Filled in by attach and null until then, so get must not run before the linker has attached
     * this binding.
     */
    private Binding<ListeningExecutorService> executor;
    private Binding<Scheduler> scheduler;

    public ProvideSyncExecutorProvidesAdapter(NetworkModule module) {
      // The arguments are the provided key, true for singleton scope to match @Singleton on the
      // module method, and the module class and method name that describe the binding.
      super("com.qualarel.cache.SyncExecutor", true, "com.selvito.dagger.NetworkModule", "provideSyncExecutor");
      this.module = module;
      // Marks the binding as library so the graph does not flag it when nothing injects
      // SyncExecutor.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // No binding registered in getBindings supplies Scheduler, so it has to come from another
      // module in the graph.
      executor = (Binding<ListeningExecutorService>) linker.requestBinding("com.google.common.util.concurrent.ListeningExecutorService", NetworkModule.class, getClass().getClassLoader());
      scheduler = (Binding<Scheduler>) linker.requestBinding("com.qualarel.cache.Scheduler", NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting both dependencies lets Dagger check that the graph can satisfy them, and find
      // cycles, before any get call.
      getBindings.add(executor);
      getBindings.add(scheduler);
    }

    @Override
    public SyncExecutor get() {
      // Each call resolves both dependencies and invokes the module method. The singleton flag
      // passed to the constructor makes the graph reuse the first result.
      return module.provideSyncExecutor(executor.get(), scheduler.get());
    }
  }

  /**
   * A {@code Binding<ListeningExecutorService>} implementation which satisfies
   * Dagger's required API contract.
   */
  public static final class ProvideListeningExecutorServiceProvidesAdapter extends ProvidesBinding<ListeningExecutorService> implements Provider<ListeningExecutorService> {
    private final NetworkModule module;
    private Binding<ThreadPoolExecutor> threadPoolExecutor;

    public ProvideListeningExecutorServiceProvidesAdapter(NetworkModule module) {
      super("com.google.common.util.concurrent.ListeningExecutorService", true, "com.selvito.dagger.NetworkModule", "provideListeningExecutorService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The executor is looked up under the ThreadPoolExecutor key, so the listening service runs
      // its tasks on that same pool.
      threadPoolExecutor = (Binding<ThreadPoolExecutor>) linker.requestBinding("java.util.concurrent.ThreadPoolExecutor", NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(threadPoolExecutor);
    }

    @Override
    public ListeningExecutorService get() {
      return module.provideListeningExecutorService(threadPoolExecutor.get());
    }
  }

  /**
   * A {@code Binding<ThreadPoolExecutor>} implementation which satisfies
   * Dagger's required API contract.
   */
  public static final class ProvidesProvidesAdapter extends ProvidesBinding<ThreadPoolExecutor> implements Provider<ThreadPoolExecutor> {
    private final NetworkModule module;

    public ProvidesProvidesAdapter(NetworkModule module) {
      // The recorded method name is provides, matching the module method that builds the pool.
      super("java.util.concurrent.ThreadPoolExecutor", true, "com.selvito.dagger.NetworkModule", "provides");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ThreadPoolExecutor get() {
      // Has no dependencies, so this binding overrides neither attach nor getDependencies.
      return module.provides();
    }
  }

  /**
   * A {@code Binding<AuthTokenFactory>} implementation which satisfies
   * Dagger's required API contract.
   */
  public static final class ProvidesAuthTokenFactoryProvidesAdapter extends ProvidesBinding<AuthTokenFactory> implements Provider<AuthTokenFactory> {
    private final NetworkModule module;
    private Binding<UserPreferences> userPreferences;

    public ProvidesAuthTokenFactoryProvidesAdapter(NetworkModule module) {
      super("com.selvito.api.AuthTokenFactory", true, "com.selvito.dagger.NetworkModule", "providesAuthTokenFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // UserPreferences is not registered here and must be bound by another module in the graph.
      userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.selvito.content.UserPreferences", NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userPreferences);
    }

    @Override
    public AuthTokenFactory get() {
      return module.providesAuthTokenFactory(userPreferences.get());
    }
  }

  /**
   * A {@code Binding<Client>} implementation which satisfies
   * Dagger's required API contract.
   */
  public static final class ProvideClientProvidesAdapter extends ProvidesBinding<Client> implements Provider<Client> {
    private final NetworkModule module;
    private Binding<OkHttpClient> client;

    public ProvideClientProvidesAdapter(NetworkModule module) {
      super("retrofit.client.Client", true, "com.selvito.dagger.NetworkModule", "provideClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // This binding and the HttpTransport binding both request the same OkHttpClient key, so with
      // singleton scope they share one client.
      client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
    }

    @Override
    public Client get() {
      return module.provideClient(client.get());
    }
  }

  /**
   * A {@code Binding<HttpTransport>} implementation which satisfies
   * Dagger's required API contract.
   */
  public static final class ProvideHttpTransportProvidesAdapter extends ProvidesBinding<HttpTransport> implements Provider<HttpTransport> {
    private final NetworkModule module;
    private Binding<OkHttpClient> okHttpClient;

    public ProvideHttpTransportProvidesAdapter(NetworkModule module) {
      super("com.google.api.client.http.HttpTransport", true, "com.selvito.dagger.NetworkModule", "provideHttpTransport");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(okHttpClient);
    }

    @Override
    public HttpTransport get() {
      return module.provideHttpTransport(okHttpClient.get());
    }
  }

  /**
   * A {@code Binding<OkHttpClient>} implementation which satisfies
   * Dagger's required API contract.
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    private final NetworkModule module;
    private Binding<Context> context;
    private Binding<SSLSocketFactory> sslSocketFactory;

    public ProvideOkHttpClientProvidesAdapter(NetworkModule module) {
      super("com.squareup.okhttp.OkHttpClient", true, "com.selvito.dagger.NetworkModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The Context key carries the ForApplication qualifier, so only a Context bound with that
      // qualifier satisfies it.
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", NetworkModule.class, getClass().getClassLoader());
      // This string must equal the key registered in getBindings for the SSL factory; otherwise
      // the dependency stays unresolved at link time.
      sslSocketFactory = (Binding<SSLSocketFactory>) linker.requestBinding("@javax.inject.Named(value=OkHttp)/javax.net.ssl.SSLSocketFactory", NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(sslSocketFactory);
    }

    @Override
    public OkHttpClient get() {
      // Arguments follow the module method's signature: context first, SSL factory second.
      return module.provideOkHttpClient(context.get(), sslSocketFactory.get());
    }
  }

  /**
   * A {@code Binding<UserAgentFactory>} implementation which satisfies
   * Dagger's required API contract.
   */
  public static final class ProvidesUserAgentFactoryProvidesAdapter extends ProvidesBinding<UserAgentFactory> implements Provider<UserAgentFactory> {
    private final NetworkModule module;
    private Binding<Context> context;

    public ProvidesUserAgentFactoryProvidesAdapter(NetworkModule module) {
      super("com.selvito.api.UserAgentFactory", true, "com.selvito.dagger.NetworkModule", "providesUserAgentFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Uses the same qualified application Context key as the OkHttpClient binding.
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public UserAgentFactory get() {
      return module.providesUserAgentFactory(context.get());
    }
  }

  /**
   * A {@code Binding<SSLSocketFactory>} implementation which satisfies
   * Dagger's required API contract.
   */
  public static final class ProvideSSLSocketFactoryProvidesAdapter extends ProvidesBinding<SSLSocketFactory> implements Provider<SSLSocketFactory> {
    private final NetworkModule module;

    public ProvideSSLSocketFactoryProvidesAdapter(NetworkModule module) {
      super("@javax.inject.Named(value=OkHttp)/javax.net.ssl.SSLSocketFactory", true, "com.selvito.dagger.NetworkModule", "provideSSLSocketFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SSLSocketFactory get() {
      // No dependencies; the module builds the factory itself.
      return module.provideSSLSocketFactory();
    }
  }

  /**
   * A {@code Binding<S3Server>} implementation which satisfies
   * Dagger's required API contract.
   */
  public static final class ProvidesS3ServerProvidesAdapter extends ProvidesBinding<S3Server> implements Provider<S3Server> {
    private final NetworkModule module;

    public ProvidesS3ServerProvidesAdapter(NetworkModule module) {
      super("com.selvito.amazon.S3Server", true, "com.selvito.dagger.NetworkModule", "providesS3Server");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public S3Server get() {
      return module.providesS3Server();
    }
  }

  /**
   * A {@code Binding<Server>} implementation which satisfies
   * Dagger's required API contract.
   */
  public static final class ProvidesServerProvidesAdapter extends ProvidesBinding<Server> implements Provider<Server> {
    private final NetworkModule module;

    public ProvidesServerProvidesAdapter(NetworkModule module) {
      super("com.selvito.api.Server", true, "com.selvito.dagger.NetworkModule", "providesServer");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Server get() {
      // Returns whatever the module's providesServer builds; an overriding module can replace this
      // key.
      return module.providesServer();
    }
  }
}
