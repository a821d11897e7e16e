/*
 * Registers StagingServerModule's two providers with Dagger under the same Server and S3Server
 * keys that NetworkModule uses. Each provider is wrapped in a binding whose get calls the module
 * method. The constructor marks the module as overriding, complete and a library. So when it is
 * added alongside NetworkModule, its bindings take the place of the production ones, and it needs
 * nothing from other modules because neither method takes arguments.
 */
package com.selvito.dagger;

import com.selvito.amazon.S3Server;
import com.selvito.api.Server;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link StagingServerModule}.
 */
public final class StagingServerModule$$ModuleAdapter extends ModuleAdapter<StagingServerModule> {

  private static final String[] INJECTS = {
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public StagingServerModule$$ModuleAdapter() {
    // overrides=true lets these keys replace existing bindings instead of counting as duplicates.
    // complete=true holds because neither provider has dependencies.
    super(StagingServerModule.class, INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, true /*complete*/, true /*library*/);
  }

  @Override
  public StagingServerModule newModule() {
    return new StagingServerModule();
  }

  @Override
  public void getBindings(BindingsGroup map, StagingServerModule module) {
    // These keys must match NetworkModule's exactly for the override to take effect.
    map.contributeProvidesBinding("com.selvito.api.Server", new ProvideServerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.amazon.S3Server", new ProvidesS3ServerProvidesAdapter(module));
  }

  /**
   * A {@code Binding<S3Server>} implementation which satisfies
   * Dagger's required API contract.
   */
  public static final class ProvidesS3ServerProvidesAdapter extends ProvidesBinding<S3Server> implements Provider<S3Server> {
    private final StagingServerModule module;

    public ProvidesS3ServerProvidesAdapter(StagingServerModule module) {
      // true requests singleton scope, matching @Singleton on the module method.
      super("com.selvito.amazon.S3Server", true, "com.selvito.dagger.StagingServerModule", "providesS3Server");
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
  public static final class ProvideServerProvidesAdapter extends ProvidesBinding<Server> implements Provider<Server> {
    private final StagingServerModule module;

    public ProvideServerProvidesAdapter(StagingServerModule module) {
      super("com.selvito.api.Server", true, "com.selvito.dagger.StagingServerModule", "provideServer");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Server get() {
      return module.provideServer();
    }
  }
}
