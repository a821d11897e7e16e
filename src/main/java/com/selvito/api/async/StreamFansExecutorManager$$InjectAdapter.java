package com.selvito.api.async;

import com.qualarel.cache.SyncExecutor;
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
 * public class StreamFansExecutorManager extends SelvitoExecutorManager&lt;ResponseStreamWithFans&gt; {
 *      &#064;Inject
 *      public StreamFansExecutorManager(&#064;Nonnull SyncExecutor syncExecutor,
 *                                      &#064;Nonnull SelvitoDescription selvitoDescription,
 *                                      &#064;Nonnull SelvitoApi selvitoApi);
 *
 *      public StreamFansExecutorManager withStreamGuid(String streamGuid);
 * }
 * </pre>
 */
public final class StreamFansExecutorManager$$InjectAdapter extends Binding<StreamFansExecutorManager>
        implements Provider<StreamFansExecutorManager>, MembersInjector<StreamFansExecutorManager> {
    /**
     * These are resolved in attach and stay null until then.
     */
    private Binding<SyncExecutor> syncExecutor;
    private Binding<SelvitoDescription> selvitoDescription;
    private Binding<SelvitoApi> selvitoApi;
    private Binding<SelvitoExecutorManager> supertype;

    public StreamFansExecutorManager$$InjectAdapter() {
        // Not a singleton: every get() builds a new manager with no stream guid set.
        super("com.selvito.api.async.StreamFansExecutorManager", "members/com.selvito.api.async.StreamFansExecutorManager", false,
                StreamFansExecutorManager.class);
    }

    /**
     * Used internally to link bindings/providers together.
     */
    @Override
    public void attach(Linker linker) {
        syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor",
                StreamFansExecutorManager.class, getClass().getClassLoader());
        selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription",
                StreamFansExecutorManager.class, getClass().getClassLoader());
        selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi",
                StreamFansExecutorManager.class, getClass().getClassLoader());
        // This is the superclass members binding. The false flag lets the superclass have no
        // injectable members without failing.
        supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoExecutorManager",
                StreamFansExecutorManager.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The three constructor dependencies go into getBindings. Only the superclass members are
        // injected afterwards.
        getBindings.add(syncExecutor);
        getBindings.add(selvitoDescription);
        getBindings.add(selvitoApi);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully provisioned instance satisfying this binding.
     */
    @Override
    public StreamFansExecutorManager get() {
        // The instance is built through the injectable constructor, and then its superclass fields
        // are filled in.
        StreamFansExecutorManager result = new StreamFansExecutorManager(syncExecutor.get(), selvitoDescription.get(),
                selvitoApi.get());
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance, satisfying the
     * dependencies of {@code StreamFansExecutorManager}. No dependent bindings are required to be validated in this method.
     */
    @Override
    public void injectMembers(StreamFansExecutorManager object) {
        // This class has no injected fields of its own, so only superclass members are injected.
        supertype.injectMembers(object);
    }

}
