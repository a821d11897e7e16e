/*
 * Registers the two providers of AmazonModule with Dagger under their type keys, and links each
 * one to the bindings it needs so that get() can call the module method with resolved arguments.
 * S3NameProvider is built from S3Server, and AmazonApi from HttpTransport and the S3NameProvider
 * binding, so the second depends on the first. Neither S3Server nor HttpTransport is provided
 * here, which is why the module is declared incomplete and its keys must come from another module
 * in the graph.
 */
package com.selvito.amazon;

import com.google.api.client.http.HttpTransport;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link AmazonModule}.
 */
public final class AmazonModule$$ModuleAdapter extends ModuleAdapter<AmazonModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AmazonModule$$ModuleAdapter() {
    // Incomplete allows keys this module cannot resolve; library keeps its unused bindings from
    // being reported as errors.
    super(AmazonModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public AmazonModule newModule() {
    return new AmazonModule();
  }

  @Override public void getBindings(BindingsGroup map, AmazonModule module) {
    // The keys are fully qualified type names and must match the strings passed to requestBinding.
    map.contributeProvidesBinding("com.selvito.amazon.S3NameProvider", new ProvideS3NameProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.amazon.AmazonApi", new ProvideAmazonApiProvidesAdapter(module));
  }

  /**
   * A {@code Binding<S3NameProvider>} implementing {@link AmazonModule#provideS3NameProvider}.
   */
  public static final class ProvideS3NameProviderProvidesAdapter extends ProvidesBinding<S3NameProvider>
      implements Provider<S3NameProvider> {
    private final AmazonModule module;
    private Binding<S3Server> s3Server;

    public ProvideS3NameProviderProvidesAdapter(AmazonModule module) {
      // The true argument marks the binding as a singleton, matching the @Singleton on the module
      // method.
      super("com.selvito.amazon.S3NameProvider", true, "com.selvito.amazon.AmazonModule", "provideS3NameProvider");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      // Resolved when the graph links; get() relies on attach having run first.
      s3Server = (Binding<S3Server>) linker.requestBinding("com.selvito.amazon.S3Server", AmazonModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported so graph validation knows this binding needs S3Server.
      getBindings.add(s3Server);
    }

    @Override public S3NameProvider get() {
      return module.provideS3NameProvider(s3Server.get());
    }
  }

  /**
   * A {@code Binding<AmazonApi>} implementing {@link AmazonModule#provideAmazonApi}.
   */
  public static final class ProvideAmazonApiProvidesAdapter extends ProvidesBinding<AmazonApi>
      implements Provider<AmazonApi> {
    private final AmazonModule module;
    private Binding<HttpTransport> httpTransport;
    private Binding<S3NameProvider> s3NameProvider;

    public ProvideAmazonApiProvidesAdapter(AmazonModule module) {
      super("com.selvito.amazon.AmazonApi", true, "com.selvito.amazon.AmazonModule", "provideAmazonApi");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      httpTransport = (Binding<HttpTransport>) linker.requestBinding("com.google.api.client.http.HttpTransport", AmazonModule.class, getClass().getClassLoader());
      // Resolves to the S3NameProvider binding registered above, so the uploader builds the same
      // URLs the name provider returns.
      s3NameProvider = (Binding<S3NameProvider>) linker.requestBinding("com.selvito.amazon.S3NameProvider", AmazonModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(httpTransport);
      getBindings.add(s3NameProvider);
    }

    @Override public AmazonApi get() {
      // Both arguments come from bindings attached earlier, in the order the module method
      // declares.
      return module.provideAmazonApi(httpTransport.get(), s3NameProvider.get());
    }
  }
}
