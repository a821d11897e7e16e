/*
 * Dagger binding that builds ShareViewHolder instances. attach() asks the Linker for the bindings
 * of the three constructor arguments and for the members binding of
 * ActivityAdapter.ActivityViewHolder, and getDependencies() reports them. get() then constructs a
 * holder from the resolved arguments and runs injectMembers() on it. attach() must run before
 * get() or injectMembers(), because every binding field is null until then.
 */
package com.selvito.presenter.home.activities;

import android.view.View;

import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link ShareViewHolder}'s constructor and members.
 */
public final class ShareViewHolder$$InjectAdapter extends Binding<ShareViewHolder>
        implements Provider<ShareViewHolder>, MembersInjector<ShareViewHolder> {

    /**
     * Filled by attach(). The first three supply the constructor arguments, in the order get()
     * passes them.
     */
    private Binding<View> itemView;
    private Binding<RequestManagerProvider> requestManagerProvider;
    private Binding<OnActivityClickListener> listener;
    /**
     * Members binding of the parent holder class, used only to inject inherited members.
     */
    private Binding<ActivityAdapter.ActivityViewHolder> supertype;

    public ShareViewHolder$$InjectAdapter() {
        // The boolean false marks the binding as not a singleton, so each get() call builds a new
        // holder.
        super("com.selvito.presenter.home.activities.ShareViewHolder",
                "members/com.selvito.presenter.home.activities.ShareViewHolder",
                false, ShareViewHolder.class);
    }

    @Override
    public void attach(Linker linker) {
        itemView = (Binding<View>) linker.requestBinding("android.view.View",
                ShareViewHolder.class, getClass().getClassLoader());
        requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding(
                "com.selvito.dagger.annotation.RequestManagerProvider", ShareViewHolder.class,
                getClass().getClassLoader());
        listener = (Binding<OnActivityClickListener>) linker.requestBinding(
                "com.selvito.presenter.home.activities.OnActivityClickListener",
                ShareViewHolder.class, getClass().getClassLoader());
        supertype = (Binding<ActivityAdapter.ActivityViewHolder>) linker.requestBinding(
                "members/com.selvito.presenter.home.activities.ActivityAdapter$ActivityViewHolder",
                ShareViewHolder.class, getClass().getClassLoader(),
                false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(itemView);
        getBindings.add(requestManagerProvider);
        getBindings.add(listener);
        // The parent binding goes into the members set, not the get set, because only its member
        // injection is used and never its provider.
        injectMembersBindings.add(supertype);
    }

    @Override
    public ShareViewHolder get() {
        ShareViewHolder result = new ShareViewHolder(itemView.get(),
                requestManagerProvider.get(), listener.get());
        // Runs after construction, so inherited members are injected into the new holder before it
        // is returned.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ShareViewHolder object) {
        supertype.injectMembers(object);
    }
}
