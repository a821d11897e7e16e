/*
 * Dagger binding that builds SelvitoPartnersExecutorManager instances. The linker calls attach to
 * resolve bindings for the three constructor arguments and for members injection of the
 * SelvitoExecutorManager supertype, and getDependencies reports them to the graph. get constructs
 * from the resolved bindings and then injects the supertype's members, so attach must come before
 * get or injectMembers.
 */
package com.selvito.api.async;

import com.qualarel.cache.SyncExecutor;
import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.selvito.api.async.SelvitoPartnersExecutorManager}. Injects its
 * constructor dependencies and the members of its supertype.
 */
public final class SelvitoPartnersExecutorManager$$InjectAdapter
        extends Binding<SelvitoPartnersExecutorManager>
        implements Provider<SelvitoPartnersExecutorManager>, MembersInjector<SelvitoPartnersExecutorManager> {
    /**
     * All four bindings stay null until attach runs, so get and injectMembers throw
     * NullPointerException if called earlier.
     */
    private Binding<SyncExecutor> syncExecutor;
    private Binding<SelvitoDescription> selvitoDescription;
    private Binding<SelvitoApi> selvitoApi;
    private Binding<SelvitoExecutorManager> supertype;

    public SelvitoPartnersExecutorManager$$InjectAdapter() {
        // The first key is used for requests to provide an instance and the second for
        // members-only injection requests; the class argument names the type requiring the
        // binding.
        super("com.selvito.api.async.SelvitoPartnersExecutorManager", "members/com.selvito.api.async.SelvitoPartnersExecutorManager", false, SelvitoPartnersExecutorManager.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Each request names SelvitoPartnersExecutorManager as the requiring class and looks up
        // the dependency's binding through this adapter's class loader.
        syncExecutor = (Binding<SyncExecutor>) linker.requestBinding(
                "com.qualarel.cache.SyncExecutor", SelvitoPartnersExecutorManager.class,
                getClass().getClassLoader());
        selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding(
                "com.selvito.api.async.SelvitoDescription", SelvitoPartnersExecutorManager.class,
                getClass().getClassLoader());
        selvitoApi = (Binding<SelvitoApi>) linker.requestBinding(
                "com.selvito.api.SelvitoApi", SelvitoPartnersExecutorManager.class,
                getClass().getClassLoader());
        // The "members/" key asks only for field injection into SelvitoExecutorManager, not for
        // constructing one.
        supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding(
                "members/com.selvito.api.async.SelvitoExecutorManager", SelvitoPartnersExecutorManager.class,
                getClass().getClassLoader(), false, true);
    }

    /**
     * Returns the binding's dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings) {
        getBindings.add(syncExecutor);
        getBindings.add(selvitoDescription);
        getBindings.add(selvitoApi);
        // The supertype goes in the members-injection set, not the get set, because only its
        // fields are injected and no instance of it is provided.
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the injectable object.
     */
    @Override
    public SelvitoPartnersExecutorManager get() {
        // Supertype fields are still uninjected while this constructor runs; they are filled only
        // by the next step.
        SelvitoPartnersExecutorManager result = new SelvitoPartnersExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SelvitoPartnersExecutorManager object) {
        // Only the supertype's members are injected here; the adapter injects no fields declared
        // on SelvitoPartnersExecutorManager itself.
        supertype.injectMembers(object);
    }
}
