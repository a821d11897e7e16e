/*
 * Dagger binding that builds a SingleStackViewHolder through its five-argument constructor and
 * then runs the member injection declared on ActivityAdapter.ActivityViewHolder. The linker first
 * calls attach, which resolves one binding per constructor parameter plus a members binding for
 * the superclass. getDependencies then reports the five constructor bindings as get-dependencies
 * and the superclass binding as a members-injection dependency. get and injectMembers read the
 * fields that attach fills, so they only work after attach has run.
 */
package com.selvito.presenter.home.activities;

import android.content.res.Resources;
import android.view.View;

import com.qualarel.helper.PulseAnimationHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} suitable for injecting members of an inject-annotated type
 * that has super-type's fields that are injected as well.
 */
public final class SingleStackViewHolder$$InjectAdapter extends Binding<SingleStackViewHolder>
        implements Provider<SingleStackViewHolder>, MembersInjector<SingleStackViewHolder> {

    private Binding<View> itemView;
    private Binding<RequestManagerProvider> requestManagerProvider;
    private Binding<Resources> resources;
    private Binding<PulseAnimationHelper> pulseAnimationHelper;
    private Binding<OnActivityClickListener> listener;

    private Binding<ActivityAdapter.ActivityViewHolder> supertype;

    /**
     * Registers the provide key and the members key, passes false for the singleton flag and names
     * the class that requires the binding; get itself constructs a fresh holder on every call.
     */
    public SingleStackViewHolder$$InjectAdapter() {
        super("com.selvito.presenter.home.activities.SingleStackViewHolder",
                "members/com.selvito.presenter.home.activities.SingleStackViewHolder",
                false, SingleStackViewHolder.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        itemView = (Binding<View>) linker.requestBinding("android.view.View", SingleStackViewHolder.class,
                getClass().getClassLoader());
        requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider",
                SingleStackViewHolder.class, getClass().getClassLoader());
        resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", SingleStackViewHolder.class,
                getClass().getClassLoader());
        pulseAnimationHelper = (Binding<PulseAnimationHelper>) linker.requestBinding("com.qualarel.helper.PulseAnimationHelper",
                SingleStackViewHolder.class, getClass().getClassLoader());
        listener = (Binding<OnActivityClickListener>) linker.requestBinding("com.selvito.presenter.home.activities.OnActivityClickListener",
                SingleStackViewHolder.class, getClass().getClassLoader());
        // The superclass is requested by its members key rather than a provide key, because only
        // its field injection is reused and never its constructor.
        supertype = (Binding<ActivityAdapter.ActivityViewHolder>) linker.requestBinding(
                "members/com.selvito.presenter.home.activities.ActivityAdapter$ActivityViewHolder",
                SingleStackViewHolder.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(itemView);
        getBindings.add(requestManagerProvider);
        getBindings.add(resources);
        getBindings.add(pulseAnimationHelper);
        getBindings.add(listener);
        injectMembersBindings.add(supertype);
    }

    @Override
    public SingleStackViewHolder get() {
        // Each dependency binding is asked for a value in constructor parameter order; this throws
        // NullPointerException if attach has not run, because the binding fields are still null.
        SingleStackViewHolder result = new SingleStackViewHolder(itemView.get(), requestManagerProvider.get(), resources.get(), pulseAnimationHelper.get(), listener.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SingleStackViewHolder object) {
        // Only the superclass binding injects members here; this class's own dependencies arrive
        // through the constructor, so it has no fields of its own to set.
        supertype.injectMembers(object);
    }

}
