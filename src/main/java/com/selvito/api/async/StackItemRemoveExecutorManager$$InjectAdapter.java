package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider}-binding for instances of:
 * <p>
 * <pre>
 * public class StackItemRemoveExecutorManager extends SelvitoSimpleExecutorManager&lt;java.lang.Object&gt; {
 *     &#064;Inject
 *     SelvitoApi mSelvitoApi;
 *     &#064;Inject
 *     SelvitoDescription mSelvitoDescription;
 *
 *     public StackItemRemoveExecutorManager();
 *
 *     public StackItemRemoveExecutorManager withStackGuid(String stackGuid);
 *     public StackItemRemoveExecutorManager withItemGuid(String itemGuid);
 * }
 * </pre>
 */
public final class StackItemRemoveExecutorManager$$InjectAdapter extends Binding<StackItemRemoveExecutorManager>
        implements Provider<StackItemRemoveExecutorManager>, MembersInjector<StackItemRemoveExecutorManager> {
    /**
     * These are resolved in attach and stay null until then.
     */
    private Binding<SelvitoApi> mSelvitoApi;
    private Binding<SelvitoDescription> mSelvitoDescription;
    private Binding<SelvitoSimpleExecutorManager> supertype;

    public StackItemRemoveExecutorManager$$InjectAdapter() {
        // Not a singleton: every get() builds a new manager with its own stack guid and item guid.
        super("com.selvito.api.async.StackItemRemoveExecutorManager", "members/com.selvito.api.async.StackItemRemoveExecutorManager", false,
                StackItemRemoveExecutorManager.class);
    }

    /**
     * Used internally to link bindings/providers together.
     */
    @Override
    public void attach(Linker linker) {
        mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi",
                StackItemRemoveExecutorManager.class, getClass().getClassLoader());
        mSelvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription",
                StackItemRemoveExecutorManager.class, getClass().getClassLoader());
        // This is the superclass members binding. The false flag lets the superclass have no
        // injectable members without failing.
        supertype = (Binding<SelvitoSimpleExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoSimpleExecutorManager",
                StackItemRemoveExecutorManager.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three are members bindings because the instance is created with the no-arg
        // constructor and filled through its fields.
        injectMembersBindings.add(mSelvitoApi);
        injectMembersBindings.add(mSelvitoDescription);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully provisioned instance satisfying this binding.
     */
    @Override
    public StackItemRemoveExecutorManager get() {
        // The API and description fields are null until injectMembers runs on the next line.
        StackItemRemoveExecutorManager result = new StackItemRemoveExecutorManager();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance, satisfying the
     * dependencies of {@code StackItemRemoveExecutorManager}. No dependent bindings are required to be validated in this method.
     */
    @Override
    public void injectMembers(StackItemRemoveExecutorManager object) {
        object.mSelvitoApi = mSelvitoApi.get();
        object.mSelvitoDescription = mSelvitoDescription.get();
        // Superclass fields are injected after this class's two fields.
        supertype.injectMembers(object);
    }

}
