package com.selvito.helper.presenter;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link Toaster}
 */
public final class Toaster$$InjectAdapter
        extends Binding<Toaster>
        implements Provider<Toaster> {
    private Binding<android.content.Context> context;

    public Toaster$$InjectAdapter() {
        // true marks this binding as a singleton, matching @Singleton on Toaster. The first
        // instance built is reused.
        super("com.selvito.helper.presenter.Toaster", "members/com.selvito.helper.presenter.Toaster", true, Toaster.class);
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
        // The ForApplication qualifier is part of the key. It must match the constructor
        // annotation or linking fails.
        context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", Toaster.class, getClass().getClassLoader());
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
        // The only dependency, read by get().
        getBindings.add(context);
    }

    /**
     * Returns a fully-initialized instance.
     *
     * @return a fully-initialized instance.
     */
    @Override
    public Toaster get() {
        // Relies on attach having linked the context binding first.
        Toaster result = new Toaster(context.get());
        return result;
    }

}
