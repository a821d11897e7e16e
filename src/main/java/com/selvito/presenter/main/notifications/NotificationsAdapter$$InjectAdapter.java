/*
 * Supplies NotificationsAdapter instances to a Dagger 1 object graph. The flow runs in three
 * steps: attach asks the Linker for a binding for each of the four constructor arguments,
 * getDependencies reports those bindings, and get builds a new adapter from their current values.
 * attach must run before getDependencies or get, because until then the four binding fields are
 * null. The third super argument is false, so the binding is not marked as a singleton.
 */
package com.selvito.presenter.main.notifications;

import android.content.res.Resources;

import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.post.RelativeDateHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NotificationsAdapter$$InjectAdapter extends Binding<NotificationsAdapter> implements Provider<NotificationsAdapter> {
    private Binding<NotificationsAdapter.OnItemClickListener> listener;
    private Binding<RequestManagerProvider> requestManagerProvider;
    private Binding<RelativeDateHelper> relativeDateHelper;
    private Binding<Resources> resources;

    public NotificationsAdapter$$InjectAdapter() {
        super("com.selvito.presenter.main.notifications.NotificationsAdapter", "members/com.selvito.presenter.main.notifications.NotificationsAdapter", false, NotificationsAdapter.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each lookup is keyed by the dependency's class name, is requested on behalf of
        // NotificationsAdapter, and resolves through this class's own loader.
        listener = (Binding<NotificationsAdapter.OnItemClickListener>) linker.requestBinding("com.selvito.presenter.main.notifications.NotificationsAdapter$OnItemClickListener", NotificationsAdapter.class, getClass().getClassLoader());
        requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", NotificationsAdapter.class, getClass().getClassLoader());
        relativeDateHelper = (Binding<RelativeDateHelper>) linker.requestBinding("com.selvito.presenter.base.post.RelativeDateHelper", NotificationsAdapter.class, getClass().getClassLoader());
        resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", NotificationsAdapter.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into getBindings and none into injectMembersBindings, because they are used
        // only as constructor arguments in get.
        getBindings.add(listener);
        getBindings.add(requestManagerProvider);
        getBindings.add(relativeDateHelper);
        getBindings.add(resources);
    }

    @Override
    public NotificationsAdapter get() {
        // Every call builds a fresh adapter, and the argument order must match the constructor:
        // listener, request manager provider, date helper, resources.
        NotificationsAdapter result = new NotificationsAdapter(listener.get(), requestManagerProvider.get(), relativeDateHelper.get(), resources.get());
        return result;
    }

}
