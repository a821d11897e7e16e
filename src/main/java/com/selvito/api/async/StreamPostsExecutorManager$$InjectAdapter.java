/*
 * Supplies new StreamPostsExecutorManager objects to the Dagger 1 object graph. attach looks up
 * the three constructor dependencies, and the members binding of SelvitoExecutorManager, through
 * the Linker. getDependencies reports those bindings so the graph can be checked. get calls the
 * constructor with their current values and then passes the object to injectMembers, which hands
 * it to the superclass members binding. attach must run before get or injectMembers, since every
 * Binding field stays null until then.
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
 * Builds StreamPostsExecutorManager through its constructor, then fills the fields declared on
 * SelvitoExecutorManager.
 */
public final class StreamPostsExecutorManager$$InjectAdapter extends Binding<StreamPostsExecutorManager>
        implements Provider<StreamPostsExecutorManager>, MembersInjector<StreamPostsExecutorManager> {
    /**
     * Constructor argument bindings, filled only by attach; get reads all three on every call.
     */
    private Binding<SyncExecutor> syncExecutor;
    private Binding<SelvitoDescription> selvitoDescription;
    private Binding<SelvitoApi> selvitoApi;
    /**
     * Members-only binding of the superclass, used by injectMembers and never to construct
     * anything.
     */
    private Binding<SelvitoExecutorManager> supertype;

    public StreamPostsExecutorManager$$InjectAdapter() {
        // The false flag makes the binding non-singleton, so every get call builds a separate
        // manager.
        super("com.selvito.api.async.StreamPostsExecutorManager", "members/com.selvito.api.async.StreamPostsExecutorManager", false, StreamPostsExecutorManager.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", StreamPostsExecutorManager.class,
                getClass().getClassLoader());
        selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", StreamPostsExecutorManager.class,
                getClass().getClassLoader());
        selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", StreamPostsExecutorManager.class,
                getClass().getClassLoader());
        // The members/ key means this binding only fills fields; it never calls a
        // SelvitoExecutorManager constructor.
        supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoExecutorManager", StreamPostsExecutorManager.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(syncExecutor);
        getBindings.add(selvitoDescription);
        getBindings.add(selvitoApi);
        // The three constructor bindings serve get, while supertype serves only injectMembers, so
        // each goes in its own set.
        injectMembersBindings.add(supertype);
    }

    @Override
    public StreamPostsExecutorManager get() {
        // Values are fetched anew on each call and passed in constructor order: executor,
        // description, api.
        StreamPostsExecutorManager result = new StreamPostsExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(StreamPostsExecutorManager object) {
        supertype.injectMembers(object);
    }
}
