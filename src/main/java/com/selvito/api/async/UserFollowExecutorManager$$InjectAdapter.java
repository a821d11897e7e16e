/*
 * Supplies new, fully injected UserFollowExecutorManager instances to Dagger. attach resolves
 * SelvitoApi, SelvitoDescription and the SelvitoSimpleExecutorManager member bindings.
 * getDependencies reports all three as field-injection dependencies. get builds the object with
 * the default constructor and then calls injectMembers. attach must run first, or the binding
 * fields are still null.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code binding} for {@link UserFollowExecutorManager}
 */
public final class UserFollowExecutorManager$$InjectAdapter extends Binding<UserFollowExecutorManager> implements Provider<UserFollowExecutorManager>, MembersInjector<UserFollowExecutorManager> {
    private Binding<SelvitoApi> mSelvitoApi;
    private Binding<SelvitoDescription> mSelvitoDescription;
    private Binding<SelvitoSimpleExecutorManager> supertype;

    public UserFollowExecutorManager$$InjectAdapter() {
        // Not a singleton, so each get returns a fresh manager whose user guid is unset.
        super("com.selvito.api.async.UserFollowExecutorManager", "members/com.selvito.api.async.UserFollowExecutorManager", false, UserFollowExecutorManager.class);
    }

    /**
     * Used internally link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UserFollowExecutorManager.class, getClass().getClassLoader());
        mSelvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UserFollowExecutorManager.class, getClass().getClassLoader());
        // The "members/" key asks for the superclass's field injection only, since this adapter
        // constructs the object itself.
        supertype = (Binding<SelvitoSimpleExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoSimpleExecutorManager", UserFollowExecutorManager.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to retrieve the transitive dependencies of a given type.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // With a no-argument constructor, every dependency is a field dependency, so getBindings
        // stays empty.
        injectMembersBindings.add(mSelvitoApi);
        injectMembersBindings.add(mSelvitoDescription);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully injected instance.
     */
    @Override
    public UserFollowExecutorManager get() {
        UserFollowExecutorManager result = new UserFollowExecutorManager();
        // The guid is not injected; the caller still has to call withUserGuid on the returned
        // instance.
        injectMembers(result);
        return result;
    }

    /**
     * Injects the dependencies into the specified instance.
     */
    @Override
    public void injectMembers(UserFollowExecutorManager object) {
        object.mSelvitoApi = mSelvitoApi.get();
        object.mSelvitoDescription = mSelvitoDescription.get();
        // This class's two fields are injected before the superclass's fields.
        supertype.injectMembers(object);
    }

}
