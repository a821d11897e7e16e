/*
 * Supplies new, fully injected UserFacebookDeleteExecutorManager instances to Dagger. attach
 * resolves the bindings for SelvitoApi, SelvitoDescription and the SelvitoSimpleExecutorManager
 * members. getDependencies reports all three as field-injection dependencies. get calls the
 * no-argument constructor and then fills the fields through injectMembers. attach has to run
 * before get or injectMembers, because the three binding fields stay null until then.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code binding} for {@link UserFacebookDeleteExecutorManager}
 */
public final class UserFacebookDeleteExecutorManager$$InjectAdapter extends Binding<UserFacebookDeleteExecutorManager> implements Provider<UserFacebookDeleteExecutorManager>, MembersInjector<UserFacebookDeleteExecutorManager> {
    private Binding<SelvitoApi> mSelvitoApi;
    private Binding<SelvitoDescription> mSelvitoDescription;
    private Binding<SelvitoSimpleExecutorManager> supertype;

    public UserFacebookDeleteExecutorManager$$InjectAdapter() {
        // The first key looks up the type itself and the "members/" key looks up field injection
        // only; false marks the binding as not a singleton, so each get builds a new instance.
        super("com.selvito.api.async.UserFacebookDeleteExecutorManager", "members/com.selvito.api.async.UserFacebookDeleteExecutorManager", false, UserFacebookDeleteExecutorManager.class);
    }

    /**
     * Used internally link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UserFacebookDeleteExecutorManager.class, getClass().getClassLoader());
        mSelvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UserFacebookDeleteExecutorManager.class, getClass().getClassLoader());
        // The "members/" key asks only for the superclass's field injection, not for a way to
        // construct it, because this adapter constructs the object itself.
        supertype = (Binding<SelvitoSimpleExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoSimpleExecutorManager", UserFacebookDeleteExecutorManager.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to retrieve the transitive dependencies of a given type.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into injectMembersBindings and none into getBindings, because the
        // constructor takes no arguments and all values arrive through fields.
        injectMembersBindings.add(mSelvitoApi);
        injectMembersBindings.add(mSelvitoDescription);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully injected instance.
     */
    @Override
    public UserFacebookDeleteExecutorManager get() {
        UserFacebookDeleteExecutorManager result = new UserFacebookDeleteExecutorManager();
        // Injection happens after construction, so the injected fields are still null while the
        // constructor runs.
        injectMembers(result);
        return result;
    }

    /**
     * Injects the dependencies into the specified instance.
     */
    @Override
    public void injectMembers(UserFacebookDeleteExecutorManager object) {
        object.mSelvitoApi = mSelvitoApi.get();
        object.mSelvitoDescription = mSelvitoDescription.get();
        // The superclass's injected fields are filled after this class's own two fields.
        supertype.injectMembers(object);
    }

}
