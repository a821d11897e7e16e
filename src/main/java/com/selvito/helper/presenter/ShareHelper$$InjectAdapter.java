package com.selvito.helper.presenter;

import android.content.Context;

import com.selvito.content.AppPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link ShareHelper}
 */
public final class ShareHelper$$InjectAdapter
        extends Binding<ShareHelper>
        implements Provider<ShareHelper> {
    /**
     * One binding per constructor argument, each filled in by attach.
     */
    private Binding<android.content.Context> context;
    private Binding<com.selvito.content.AppPreferences> appPreferences;

    public ShareHelper$$InjectAdapter() {
        // false marks the binding unscoped, so each get() builds a new ShareHelper.
        super("com.selvito.helper.presenter.ShareHelper", "members/com.selvito.helper.presenter.ShareHelper", false, ShareHelper.class);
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
        // The key carries the ForApplication qualifier, matching the constructor annotation. It
        // resolves only to the Context bound under that qualifier, not a plain Context.
        context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", ShareHelper.class, getClass().getClassLoader());
        appPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", ShareHelper.class, getClass().getClassLoader());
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
        // Both are needed by get(), so both go into getBindings.
        getBindings.add(context);
        getBindings.add(appPreferences);
    }

    /**
     * Returns a fully-initialized instance.
     *
     * @return a fully-initialized instance.
     */
    @Override
    public ShareHelper get() {
        // Relies on attach having linked both bindings first.
        ShareHelper result = new ShareHelper(context.get(), appPreferences.get());
        return result;
    }

}
