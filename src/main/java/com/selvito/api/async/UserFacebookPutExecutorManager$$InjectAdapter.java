/*
 * Supplies new, fully injected UserFacebookPutExecutorManager instances to Dagger. attach resolves
 * SelvitoApi, SelvitoDescription and the SelvitoSimpleExecutorManager member bindings.
 * getDependencies lists all three as field-injection dependencies. get constructs the object with
 * its no-argument constructor and then injects its fields. attach must be called first, because
 * the binding fields are null until it runs.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code binding} for {@link UserFacebookPutExecutorManager}
 */
public final class UserFacebookPutExecutorManager$$InjectAdapter extends Binding<UserFacebookPutExecutorManager> implements Provider<UserFacebookPutExecutorManager>, MembersInjector<UserFacebookPutExecutorManager> {
    private Binding<SelvitoApi> mSelvitoApi;
    private Binding<SelvitoDescription> mSelvitoDescription;
    private Binding<SelvitoSimpleExecutorManager> supertype;

    public UserFacebookPutExecutorManager$$InjectAdapter() {
        // False marks the binding as not a singleton, so every get returns a new manager. Each
        // manager holds its own access token, so separate requests do not share one.
        super("com.selvito.api.async.UserFacebookPutExecutorManager", "members/com.selvito.api.async.UserFacebookPutExecutorManager", false, UserFacebookPutExecutorManager.class);
    }

    /**
     * Used internally link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UserFacebookPutExecutorManager.class, getClass().getClassLoader());
        mSelvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UserFacebookPutExecutorManager.class, getClass().getClassLoader());
        // Requests only the members binding of the superclass, because construction is handled
        // here with the no-argument constructor.
        supertype = (Binding<SelvitoSimpleExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoSimpleExecutorManager", UserFacebookPutExecutorManager.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to retrieve the transitive dependencies of a given type.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All dependencies are members dependencies and none are constructor dependencies, because
        // the injected constructor takes no parameters.
        injectMembersBindings.add(mSelvitoApi);
        injectMembersBindings.add(mSelvitoDescription);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully injected instance.
     */
    @Override
    public UserFacebookPutExecutorManager get() {
        UserFacebookPutExecutorManager result = new UserFacebookPutExecutorManager();
        // The access token is not injected, so the returned instance still needs
        // withFacebookAccessToken before it runs.
        injectMembers(result);
        return result;
    }

    /**
     * Injects the dependencies into the specified instance.
     */
    @Override
    public void injectMembers(UserFacebookPutExecutorManager object) {
        object.mSelvitoApi = mSelvitoApi.get();
        object.mSelvitoDescription = mSelvitoDescription.get();
        // The subclass fields are filled first and the superclass's injected fields after them.
        supertype.injectMembers(object);
    }

}
