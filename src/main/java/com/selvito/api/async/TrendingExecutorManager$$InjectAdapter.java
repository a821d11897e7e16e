/*
 * Supplies new TrendingExecutorManager objects to the Dagger 1 graph. attach gets the three
 * constructor bindings and the members binding of the superclass from the Linker. getDependencies
 * splits them between get and injectMembers. get constructs the manager and then calls
 * injectMembers, which forwards to the superclass binding. attach must come first, since every
 * Binding field stays null until it runs.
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
 * Builds TrendingExecutorManager from its three constructor dependencies, then injects the fields
 * declared on SelvitoExecutorManager.
 */
public final class TrendingExecutorManager$$InjectAdapter extends Binding<TrendingExecutorManager>
        implements Provider<TrendingExecutorManager>, MembersInjector<TrendingExecutorManager> {
    /**
     * Constructor dependencies, resolved in attach and read again on each get.
     */
    private Binding<SyncExecutor> syncExecutor;
    private Binding<SelvitoDescription> selvitoDescription;
    private Binding<SelvitoApi> selvitoApi;
    /**
     * Fills the superclass fields through a members/ key, so it never constructs a
     * SelvitoExecutorManager itself.
     */
    private Binding<SelvitoExecutorManager> supertype;

    public TrendingExecutorManager$$InjectAdapter() {
        // Not a singleton, so every get returns a separate manager.
        super("com.selvito.api.async.TrendingExecutorManager", "members/com.selvito.api.async.TrendingExecutorManager", false, TrendingExecutorManager.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each request names TrendingExecutorManager as the class that needs the dependency.
        syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", TrendingExecutorManager.class,
                getClass().getClassLoader());
        selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", TrendingExecutorManager.class,
                getClass().getClassLoader());
        selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", TrendingExecutorManager.class,
                getClass().getClassLoader());
        supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoExecutorManager", TrendingExecutorManager.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // These three feed the constructor call in get.
        getBindings.add(syncExecutor);
        getBindings.add(selvitoDescription);
        getBindings.add(selvitoApi);
        // Needed only by injectMembers.
        injectMembersBindings.add(supertype);
    }

    @Override
    public TrendingExecutorManager get() {
        // Passes the values in constructor order: executor, description, api.
        TrendingExecutorManager result = new TrendingExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(TrendingExecutorManager object) {
        // There are no fields of its own to inject, so only superclass fields are filled.
        supertype.injectMembers(object);
    }
}
