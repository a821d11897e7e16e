/*
 * Supplies new SuggestedStreamsExecutorManager objects to the Dagger 1 graph. attach resolves the
 * executor, description and api bindings along with the superclass members binding.
 * getDependencies lists the first three for get and the last for injectMembers. get calls the
 * three-argument constructor and then injectMembers, which only forwards to the
 * SelvitoExecutorManager binding. The Binding fields are null until attach has run, so get and
 * injectMembers depend on it being called first.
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
 * One object serves both as the provider and as the members injector for
 * SuggestedStreamsExecutorManager.
 */
public final class SuggestedStreamsExecutorManager$$InjectAdapter extends Binding<SuggestedStreamsExecutorManager>
        implements Provider<SuggestedStreamsExecutorManager>, MembersInjector<SuggestedStreamsExecutorManager> {
    private Binding<SyncExecutor> syncExecutor;
    private Binding<SelvitoDescription> selvitoDescription;
    private Binding<SelvitoApi> selvitoApi;
    private Binding<SelvitoExecutorManager> supertype;

    public SuggestedStreamsExecutorManager$$InjectAdapter() {
        // The false flag marks the binding as non-singleton, so a new manager is built for every
        // get.
        super("com.selvito.api.async.SuggestedStreamsExecutorManager", "members/com.selvito.api.async.SuggestedStreamsExecutorManager", false, SuggestedStreamsExecutorManager.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each request names SuggestedStreamsExecutorManager as the class needing the dependency
        // and uses this class's loader.
        syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", SuggestedStreamsExecutorManager.class,
                getClass().getClassLoader());
        selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", SuggestedStreamsExecutorManager.class,
                getClass().getClassLoader());
        selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", SuggestedStreamsExecutorManager.class,
                getClass().getClassLoader());
        // Requests only the members of SelvitoExecutorManager. false tolerates a superclass without
        // injectable fields, and true flags it as a library binding.
        supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoExecutorManager", SuggestedStreamsExecutorManager.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Used by get for constructor arguments.
        getBindings.add(syncExecutor);
        getBindings.add(selvitoDescription);
        getBindings.add(selvitoApi);
        // Used only by injectMembers.
        injectMembersBindings.add(supertype);
    }

    @Override
    public SuggestedStreamsExecutorManager get() {
        // Arguments follow the constructor order: executor, description, api.
        SuggestedStreamsExecutorManager result = new SuggestedStreamsExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SuggestedStreamsExecutorManager object) {
        // The class declares no injected fields, so only superclass fields are set here.
        supertype.injectMembers(object);
    }
}
