/*
 * Supplies new StreamsExecutorManager objects to the Dagger 1 graph. attach asks the Linker for
 * the executor, description and api bindings plus the members binding of SelvitoExecutorManager.
 * get builds the manager through its three-argument constructor and then runs injectMembers, which
 * only delegates to the superclass binding. Every Binding field is null until attach runs, so it
 * has to come first.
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
 * Acts both as the provider of StreamsExecutorManager and as its members injector.
 */
public final class StreamsExecutorManager$$InjectAdapter extends Binding<StreamsExecutorManager>
        implements Provider<StreamsExecutorManager>, MembersInjector<StreamsExecutorManager> {
    private Binding<SyncExecutor> syncExecutor;
    private Binding<SelvitoDescription> selvitoDescription;
    private Binding<SelvitoApi> selvitoApi;
    private Binding<SelvitoExecutorManager> supertype;

    public StreamsExecutorManager$$InjectAdapter() {
        // Not a singleton: every get call returns a separate StreamsExecutorManager.
        super("com.selvito.api.async.StreamsExecutorManager", "members/com.selvito.api.async.StreamsExecutorManager", false, StreamsExecutorManager.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each lookup names StreamsExecutorManager as the class requiring the binding.
        syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", StreamsExecutorManager.class,
                getClass().getClassLoader());
        selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", StreamsExecutorManager.class,
                getClass().getClassLoader());
        selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", StreamsExecutorManager.class,
                getClass().getClassLoader());
        // Uses the members/ key with mustHaveInjections false, so a superclass without injected
        // fields still links.
        supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoExecutorManager", StreamsExecutorManager.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(syncExecutor);
        getBindings.add(selvitoDescription);
        getBindings.add(selvitoApi);
        // Constructor dependencies go in the first set and the superclass members binding goes in
        // the second.
        injectMembersBindings.add(supertype);
    }

    @Override
    public StreamsExecutorManager get() {
        // Dependency values are read on every call, in constructor order.
        StreamsExecutorManager result = new StreamsExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(StreamsExecutorManager object) {
        // The class has no injected fields of its own, so only the superclass fields are filled.
        supertype.injectMembers(object);
    }
}
