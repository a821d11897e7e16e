/*
 * Supplies new UserFavoritesExecutorManager instances to Dagger using constructor injection.
 * attach resolves SyncExecutor, SelvitoDescription and SelvitoApi, plus the SelvitoExecutorManager
 * members binding. getDependencies places the three constructor values in getBindings and only the
 * superclass members in injectMembersBindings. get passes the resolved values to the constructor
 * and then runs the superclass field injection. attach must precede get, because the binding
 * fields are null until it runs.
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
 * A {@code binding} for {@link UserFavoritesExecutorManager}
 */
public final class UserFavoritesExecutorManager$$InjectAdapter extends Binding<UserFavoritesExecutorManager> implements Provider<UserFavoritesExecutorManager>, MembersInjector<UserFavoritesExecutorManager> {
    private Binding<SyncExecutor> syncExecutor;
    private Binding<SelvitoDescription> selvitoDescription;
    private Binding<SelvitoApi> selvitoApi;
    private Binding<SelvitoExecutorManager> supertype;

    public UserFavoritesExecutorManager$$InjectAdapter() {
        // False makes the binding non-singleton, so each get builds a separate manager with its
        // own name and sort.
        super("com.selvito.api.async.UserFavoritesExecutorManager", "members/com.selvito.api.async.UserFavoritesExecutorManager", false, UserFavoritesExecutorManager.class);
    }

    /**
     * Used internally link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", UserFavoritesExecutorManager.class, getClass().getClassLoader());
        selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UserFavoritesExecutorManager.class, getClass().getClassLoader());
        selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UserFavoritesExecutorManager.class, getClass().getClassLoader());
        // Only the members binding of SelvitoExecutorManager is requested, for any injected fields
        // the superclass declares; construction does not need it.
        supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoExecutorManager", UserFavoritesExecutorManager.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to retrieve the transitive dependencies of a given type.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // These three are needed to construct the object, so they go into getBindings rather than
        // the members set.
        getBindings.add(syncExecutor);
        getBindings.add(selvitoDescription);
        getBindings.add(selvitoApi);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully injected instance.
     */
    @Override
    public UserFavoritesExecutorManager get() {
        // Arguments are passed in constructor order (executor, description, API); changing that
        // order would hand the wrong values to the constructor.
        UserFavoritesExecutorManager result = new UserFavoritesExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
        injectMembers(result);
        return result;
    }

    /**
     * Injects the dependencies into the specified instance.
     */
    @Override
    public void injectMembers(UserFavoritesExecutorManager object) {
        // This class declares no injected fields of its own, so only the superclass members are
        // injected.
        supertype.injectMembers(object);
    }

}
