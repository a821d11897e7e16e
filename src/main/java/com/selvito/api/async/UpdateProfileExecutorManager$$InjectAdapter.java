/*
 * Supplies new UpdateProfileExecutorManager objects to the Dagger 1 graph. The manager has a
 * no-argument constructor and takes its api and description through fields. So get only constructs
 * it, and injectMembers sets both fields before passing the object to the
 * SelvitoSimpleExecutorManager members binding. attach must run before either method, because
 * until then every Binding field is null.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * One object serves as both the provider and the members injector for
 * UpdateProfileExecutorManager.
 */
public final class UpdateProfileExecutorManager$$InjectAdapter extends Binding<UpdateProfileExecutorManager>
        implements Provider<UpdateProfileExecutorManager>, MembersInjector<UpdateProfileExecutorManager> {
    /**
     * Bindings for the manager's two injected fields.
     */
    private Binding<SelvitoApi> mSelvitoApi;
    private Binding<SelvitoDescription> mSelvitoDescription;
    private Binding<SelvitoSimpleExecutorManager> supertype;

    public UpdateProfileExecutorManager$$InjectAdapter() {
        // The false flag makes the binding non-singleton, so every get builds a separate manager.
        super("com.selvito.api.async.UpdateProfileExecutorManager", "members/com.selvito.api.async.UpdateProfileExecutorManager", false, UpdateProfileExecutorManager.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UpdateProfileExecutorManager.class,
                getClass().getClassLoader());
        mSelvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UpdateProfileExecutorManager.class,
                getClass().getClassLoader());
        // Members-only request for SelvitoSimpleExecutorManager. The false flag allows the
        // superclass to have no injected fields.
        supertype = (Binding<SelvitoSimpleExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoSimpleExecutorManager", UpdateProfileExecutorManager.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three bindings are listed for member injection, because get itself needs none of
        // them.
        injectMembersBindings.add(mSelvitoApi);
        injectMembersBindings.add(mSelvitoDescription);
        injectMembersBindings.add(supertype);
    }

    @Override
    public UpdateProfileExecutorManager get() {
        // No-argument construction; the fields stay null until injectMembers runs just below.
        UpdateProfileExecutorManager result = new UpdateProfileExecutorManager();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(UpdateProfileExecutorManager object) {
        // Writes the package-visible fields directly, which requires this class to be in the same
        // package as the manager.
        object.mSelvitoApi = mSelvitoApi.get();
        object.mSelvitoDescription = mSelvitoDescription.get();
        // The class's own fields are set first, and then the superclass fields.
        supertype.injectMembers(object);
    }
}
