/*
 * Registers FakeLoginModule with Dagger's object graph. The adapter creates the module, and
 * getBindings adds one binding under the AuthTokenFactory key whose get calls
 * provideAuthTokenFactory on that module instance. The binding is singleton-scoped, so the graph
 * builds the factory once, and both adapter and binding carry the library flag.
 */
package com.selvito.api.test.dagger;

import com.selvito.api.AuthTokenFactory;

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
public final class FakeLoginModule$$ModuleAdapter extends ModuleAdapter<FakeLoginModule> {
    private static final String[] INJECTS = {  };
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    private static final Class<?>[] INCLUDES = {  };

    public FakeLoginModule$$ModuleAdapter() {
        // Arguments in order: module class, no entry points, no static injections, overrides off,
        // no included modules, complete, library.
        super(FakeLoginModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
    }

    @Override public FakeLoginModule newModule() {
        return new FakeLoginModule();
    }

    @Override public void getBindings(BindingsGroup map, FakeLoginModule module) {
        // The key is the type's fully qualified name with no qualifier, so unqualified
        // AuthTokenFactory requests resolve to this binding.
        map.contributeProvidesBinding("com.selvito.api.AuthTokenFactory", new ProvideAuthTokenFactoryProvidesAdapter(module));
    }

    /**
     * Returns {@link AuthTokenFactory} by delegating to {@link FakeLoginModule#provideAuthTokenFactory()}.
     */
    public static final class ProvideAuthTokenFactoryProvidesAdapter extends ProvidesBinding<AuthTokenFactory>
        implements Provider<AuthTokenFactory> {
        private final FakeLoginModule module;

        public ProvideAuthTokenFactoryProvidesAdapter(FakeLoginModule module) {
            // The true marks the binding as singleton, matching @Singleton on the provider method.
            super("com.selvito.api.AuthTokenFactory", true, "com.selvito.api.test.dagger.FakeLoginModule", "provideAuthTokenFactory");
            this.module = module;
            setLibrary(true);
        }

        @Override public AuthTokenFactory get() {
            return module.provideAuthTokenFactory();
        }
    }
}
