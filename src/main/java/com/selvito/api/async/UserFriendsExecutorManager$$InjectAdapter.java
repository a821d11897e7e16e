/*
 * Supplies new UserFriendsExecutorManager instances to Dagger using constructor injection. attach
 * resolves SyncExecutor, SelvitoDescription and SelvitoApi, plus the SelvitoExecutorManager
 * members binding. getDependencies lists the three constructor values under getBindings and the
 * superclass members under injectMembersBindings. get calls the constructor with the resolved
 * values and then applies the superclass field injection. attach must run before get, because the
 * binding fields are null until it does.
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
 * A {@code binding} for {@link UserFriendsExecutorManager}
 */
public final class UserFriendsExecutorManager$$InjectAdapter extends Binding<UserFriendsExecutorManager> implements Provider<UserFriendsExecutorManager>, MembersInjector<UserFriendsExecutorManager> {
    private Binding<SyncExecutor> syncExecutor;
    private Binding<SelvitoDescription> selvitoDescription;
    private Binding<SelvitoApi> selvitoApi;
    private Binding<SelvitoExecutorManager> supertype;

    public UserFriendsExecutorManager$$InjectAdapter() {
        // False makes this binding non-singleton, so every get constructs a new manager.
        super("com.selvito.api.async.UserFriendsExecutorManager", "members/com.selvito.api.async.UserFriendsExecutorManager", false, UserFriendsExecutorManager.class);
    }

    /**
     * Used internally link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", UserFriendsExecutorManager.class, getClass().getClassLoader());
        selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UserFriendsExecutorManager.class, getClass().getClassLoader());
        selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UserFriendsExecutorManager.class, getClass().getClassLoader());
        // Only the superclass's injected fields are requested here; construction uses the three
        // other bindings.
        supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoExecutorManager", UserFriendsExecutorManager.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to retrieve the transitive dependencies of a given type.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // These values are constructor arguments, so they are reported as get dependencies rather
        // than members dependencies.
        getBindings.add(syncExecutor);
        getBindings.add(selvitoDescription);
        getBindings.add(selvitoApi);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully injected instance.
     */
    @Override
    public UserFriendsExecutorManager get() {
        // Arguments follow the constructor's order: executor, description, then API.
        UserFriendsExecutorManager result = new UserFriendsExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
        injectMembers(result);
        return result;
    }

    /**
     * Injects the dependencies into the specified instance.
     */
    @Override
    public void injectMembers(UserFriendsExecutorManager object) {
        // The class has no injected fields of its own, so only the superclass injection runs.
        supertype.injectMembers(object);
    }

}
