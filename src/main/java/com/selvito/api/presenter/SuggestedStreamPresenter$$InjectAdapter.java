/*
 * Supplies SuggestedStreamPresenter instances to a Dagger object graph. attach looks up one
 * binding for each constructor dependency by its key string, getDependencies reports those
 * bindings to the linker, and get builds a new presenter from their current values. attach must
 * run before getDependencies or get, because until then the four binding fields are null.
 */
package com.selvito.api.presenter;

import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.StreamsExecutorManager;
import com.selvito.api.async.SuggestedStreamsExecutorManager;
import com.selvito.api.presenter.helper.RxFavoriteMaker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that creates instances of {@code SuggestedStreamPresenter}.
 * This class is an implementation detail and should not be referenced
 * directly. Programmers should reference types as usual (for example,
 * by declaring a {@code @Inject}-annotated field of this type).
 */
public final class SuggestedStreamPresenter$$InjectAdapter extends Binding<SuggestedStreamPresenter>
        implements Provider<SuggestedStreamPresenter> {
    /**
     * Bindings for the presenter's four constructor arguments; attach sets them and get reads
     * them.
     */
    private Binding<SuggestedStreamsExecutorManager> suggestedStreamsExecutorManager;
    private Binding<CurrentUserExecutorManager> currentUserExecutorManager;
    private Binding<Provider<StreamsExecutorManager>> streamsExecutorManagerProvider;
    private Binding<RxFavoriteMaker> favoriteMaker;

    public SuggestedStreamPresenter$$InjectAdapter() {
        // The first key is the type's provision key and the second its members-injection key;
        // false marks the binding as not a singleton, so each get call builds a new presenter.
        super("com.selvito.api.presenter.SuggestedStreamPresenter", "members/com.selvito.api.presenter.SuggestedStreamPresenter", false, SuggestedStreamPresenter.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each key is the dependency's fully qualified type name. The Provider key asks for a
        // provider of StreamsExecutorManager rather than a single instance, so the presenter can
        // take a new manager for each search text. The casts are unchecked and depend on the
        // linker returning a binding of the keyed type.
        suggestedStreamsExecutorManager = (Binding<SuggestedStreamsExecutorManager>) linker.requestBinding("com.selvito.api.async.SuggestedStreamsExecutorManager", SuggestedStreamPresenter.class, getClass().getClassLoader());
        currentUserExecutorManager = (Binding<CurrentUserExecutorManager>) linker.requestBinding("com.selvito.api.async.CurrentUserExecutorManager", SuggestedStreamPresenter.class, getClass().getClassLoader());
        streamsExecutorManagerProvider = (Binding<Provider<StreamsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.StreamsExecutorManager>", SuggestedStreamPresenter.class, getClass().getClassLoader());
        favoriteMaker = (Binding<RxFavoriteMaker>) linker.requestBinding("com.selvito.api.presenter.helper.RxFavoriteMaker", SuggestedStreamPresenter.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into getBindings because the presenter needs them to be constructed;
        // injectMembersBindings stays empty because nothing is injected into fields or methods
        // here.
        getBindings.add(suggestedStreamsExecutorManager);
        getBindings.add(currentUserExecutorManager);
        getBindings.add(streamsExecutorManagerProvider);
        getBindings.add(favoriteMaker);
    }

    @Override
    public SuggestedStreamPresenter get() {
        // Arguments follow the constructor's parameter order, and each get call reads every
        // binding afresh.
        SuggestedStreamPresenter result = new SuggestedStreamPresenter(suggestedStreamsExecutorManager.get(), currentUserExecutorManager.get(), streamsExecutorManagerProvider.get(), favoriteMaker.get());
        return result;
    }

}
