package com.selvito.helper.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.selvito.api.async.PostExecutorManager;
import com.selvito.helper.analytics.Analytics;
import com.selvito.presenter.base.post.PostHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link AsyncShareHelper}
 */
public final class AsyncShareHelper$$InjectAdapter
        extends Binding<AsyncShareHelper>
        implements Provider<AsyncShareHelper> {
    /**
     * One binding per constructor argument, each filled in by attach.
     */
    private Binding<javax.inject.Provider<com.selvito.api.async.PostExecutorManager>> postExecutorManagerProvider;
    private Binding<com.selvito.presenter.base.post.PostHelper> postHelper;
    private Binding<android.support.v4.app.FragmentManager> fragmentManager;
    private Binding<android.app.Activity> activity;
    private Binding<com.selvito.helper.analytics.Analytics> analytics;

    public AsyncShareHelper$$InjectAdapter() {
        // The two keys are the provided key and the members key. false marks the binding unscoped,
        // so every get() builds a new AsyncShareHelper.
        super("com.selvito.helper.presenter.AsyncShareHelper", "members/com.selvito.helper.presenter.AsyncShareHelper", false, AsyncShareHelper.class);
    }

    /**
     * Links this binding with its dependencies. Dependencies can be looked up with
     * {@link Linker#requestBinding(String, Object)} or
     * {@link Linker#requestBinding(String, Object, boolean)}.
     * <p/>
     * <p/>This method is invoked at most once for each binding.
     *
     * @param linker the linker
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // The key asks for a Provider of the manager, not the manager itself. This lets the helper
        // take a fresh manager for each share.
        postExecutorManagerProvider = (Binding<Provider<PostExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.PostExecutorManager>", AsyncShareHelper.class, getClass().getClassLoader());
        // Each key string must match the fully qualified type exactly, or linking fails.
        postHelper = (Binding<PostHelper>) linker.requestBinding("com.selvito.presenter.base.post.PostHelper", AsyncShareHelper.class, getClass().getClassLoader());
        fragmentManager = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", AsyncShareHelper.class, getClass().getClassLoader());
        activity = (Binding<Activity>) linker.requestBinding("android.app.Activity", AsyncShareHelper.class, getClass().getClassLoader());
        analytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", AsyncShareHelper.class, getClass().getClassLoader());
    }

    /**
     * Adds this binding's dependencies to {@code dependencies}. Typically, implementations will call
     * {@link Linker#requestBinding} on each dependency and add it to {@code dependencies}.
     *
     * @param getBindings          bindings that have their instances retrieved.
     * @param injectMembersBindings bindings that have their static and members injected.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five go into getBindings because get() reads each of them. Nothing here is
        // member-injected.
        getBindings.add(postExecutorManagerProvider);
        getBindings.add(postHelper);
        getBindings.add(fragmentManager);
        getBindings.add(activity);
        getBindings.add(analytics);
    }

    /**
     * Returns a fully-initialized instance.
     *
     * @return a fully-initialized instance.
     */
    @Override
    public AsyncShareHelper get() {
        // Argument order must follow the constructor signature. attach must have run first, or
        // these fields are null.
        AsyncShareHelper result = new AsyncShareHelper(postExecutorManagerProvider.get(), postHelper.get(), fragmentManager.get(), activity.get(), analytics.get());
        return result;
    }

}
