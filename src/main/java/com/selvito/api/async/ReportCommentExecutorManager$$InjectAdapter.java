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
 * public class ReportCommentExecutorManager extends SelvitoSimpleExecutorManager&lt;java.lang.Object&gt; {
 *     &#064;Inject
 *     SelvitoApi mSelvitoApi;
 *
 *     public ReportCommentExecutorManager();
 *
 *     public ReportCommentExecutorManager withCommentGuid(String commentGuid);
 * }
 * </pre>
 */
public final class ReportCommentExecutorManager$$InjectAdapter extends Binding<ReportCommentExecutorManager>
        implements Provider<ReportCommentExecutorManager>, MembersInjector<ReportCommentExecutorManager> {
    private Binding<SelvitoApi> mSelvitoApi;
    /**
     * This is the superclass members binding, so fields declared there are injected as well.
     */
    private Binding<SelvitoSimpleExecutorManager> supertype;

    public ReportCommentExecutorManager$$InjectAdapter() {
        // Not a singleton: every get() yields a new manager with its own comment guid.
        super("com.selvito.api.async.ReportCommentExecutorManager", "members/com.selvito.api.async.ReportCommentExecutorManager", false,
                ReportCommentExecutorManager.class);
    }

    /**
     * Used internally to link bindings/providers together.
     */
    @Override
    public void attach(Linker linker) {
        mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi",
                ReportCommentExecutorManager.class, getClass().getClassLoader());
        // The false flag lets the superclass have no injectable members without failing the
        // request.
        supertype = (Binding<SelvitoSimpleExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoSimpleExecutorManager",
                ReportCommentExecutorManager.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Field dependencies go into injectMembersBindings because the instance is built with the
        // no-arg constructor and filled in afterwards.
        injectMembersBindings.add(mSelvitoApi);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully provisioned instance satisfying this binding.
     */
    @Override
    public ReportCommentExecutorManager get() {
        // mSelvitoApi is still null here, until injectMembers on the next line sets it.
        ReportCommentExecutorManager result = new ReportCommentExecutorManager();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance, satisfying the
     * dependencies of {@code ReportCommentExecutorManager}. No dependent bindings are required to be validated in this method.
     */
    @Override
    public void injectMembers(ReportCommentExecutorManager object) {
        object.mSelvitoApi = mSelvitoApi.get();
        // Superclass fields are injected after this class's own field.
        supertype.injectMembers(object);
    }

}
