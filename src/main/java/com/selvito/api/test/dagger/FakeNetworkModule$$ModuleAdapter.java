/*
 * Registers FakeNetworkModule with Dagger's object graph under two unqualified keys,
 * UserAgentFactory and Server. Each binding holds the module instance from newModule and calls the
 * matching provider method in get. Both bindings are singleton-scoped and flagged as library. The
 * module is complete with no includes, so it can be installed on its own.
 */
package com.selvito.api.test.dagger;

import com.selvito.api.Server;
import com.selvito.api.UserAgentFactory;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * It contains:
 * <ul>
 *   <li>A concrete subclass of {@link dagger.internal.ModuleAdapter}
 * parameterized with the module.
 *   <li>Concrete subclasses of {@link dagger.internal.ProvidesBinding}
 *   for each method annotated with @Provides.
 * </ul>
 */
public final class FakeNetworkModule$$ModuleAdapter extends ModuleAdapter<FakeNetworkModule> {
    private static final String[] INJECTS = {  };
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    private static final Class<?>[] INCLUDES = {  };

    public FakeNetworkModule$$ModuleAdapter() {
        // Same argument layout as the other adapters: module class, empty entry points and static
        // injections, overrides false, no includes, complete true, library true.
        super(FakeNetworkModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
    }

    @Override public FakeNetworkModule newModule() {
        return new FakeNetworkModule();
    }

    @Override public void getBindings(BindingsGroup map, FakeNetworkModule module) {
        // Registration order does not matter here: neither provider method takes parameters, so
        // neither binding overrides attach or getDependencies.
        map.contributeProvidesBinding("com.selvito.api.UserAgentFactory", new ProvideUserAgentFactoryProvidesAdapter(module));
        map.contributeProvidesBinding("com.selvito.api.Server", new ProvideServerProvidesAdapter(module));
    }

    /**
     * Returns {@link Server} by delegating to {@link FakeNetworkModule#provideServer()}.
     */
    public static final class ProvideServerProvidesAdapter extends ProvidesBinding<Server>
        implements Provider<Server> {
        private final FakeNetworkModule module;

        public ProvideServerProvidesAdapter(FakeNetworkModule module) {
            // Singleton flag true, so every dependent shares one Server instance.
            super("com.selvito.api.Server", true, "com.selvito.api.test.dagger.FakeNetworkModule", "provideServer");
            this.module = module;
            setLibrary(true);
        }

        @Override public Server get() {
            return module.provideServer();
        }
    }

    /**
     * Returns {@link UserAgentFactory} by delegating to {@link FakeNetworkModule#provideUserAgentFactory()}.
     */
    public static final class ProvideUserAgentFactoryProvidesAdapter extends ProvidesBinding<UserAgentFactory>
        implements Provider<UserAgentFactory> {
        private final FakeNetworkModule module;

        public ProvideUserAgentFactoryProvidesAdapter(FakeNetworkModule module) {
            // Singleton flag true as for Server; setLibrary keeps the binding from being reported
            // as unused when nothing injects it.
            super("com.selvito.api.UserAgentFactory", true, "com.selvito.api.test.dagger.FakeNetworkModule", "provideUserAgentFactory");
            this.module = module;
            setLibrary(true);
        }

        @Override public UserAgentFactory get() {
            return module.provideUserAgentFactory();
        }
    }
}
