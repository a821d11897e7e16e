/*
 * Supplies AgregatedStackViewHolder instances to a Dagger 1 object graph. attach resolves one
 * binding per constructor argument plus the members binding of the ActivityViewHolder superclass,
 * and getDependencies reports them to the graph. get builds a new holder from those bindings and
 * then runs member injection. attach has to run before get or injectMembers, since both read the
 * binding fields it fills.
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

public final class AgregatedStackViewHolder$$InjectAdapter extends Binding<AgregatedStackViewHolder> implements Provider<AgregatedStackViewHolder>, MembersInjector<AgregatedStackViewHolder> {
  private Binding<View> itemView;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<Resources> resources;
  private Binding<AgregatedHelper> agregatedHelper;
  private Binding<OnActivityClickListener> listener;
  private Binding<PulseAnimationHelper> pulseAnimationHelper;
  private Binding<ActivityAdapter.ActivityViewHolder> supertype;

  public AgregatedStackViewHolder$$InjectAdapter() {
    // The first key lets the graph construct the type and the "members/" key lets it inject an
    // existing instance. false marks the binding as not a singleton, so every get call builds a
    // new holder.
    super("com.selvito.presenter.home.activities.AgregatedStackViewHolder", "members/com.selvito.presenter.home.activities.AgregatedStackViewHolder", false, AgregatedStackViewHolder.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    itemView = (Binding<View>) linker.requestBinding("android.view.View", AgregatedStackViewHolder.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", AgregatedStackViewHolder.class, getClass().getClassLoader());
    resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", AgregatedStackViewHolder.class, getClass().getClassLoader());
    agregatedHelper = (Binding<AgregatedHelper>) linker.requestBinding("com.selvito.presenter.home.activities.AgregatedHelper", AgregatedStackViewHolder.class, getClass().getClassLoader());
    listener = (Binding<OnActivityClickListener>) linker.requestBinding("com.selvito.presenter.home.activities.OnActivityClickListener", AgregatedStackViewHolder.class, getClass().getClassLoader());
    pulseAnimationHelper = (Binding<PulseAnimationHelper>) linker.requestBinding("com.qualarel.helper.PulseAnimationHelper", AgregatedStackViewHolder.class, getClass().getClassLoader());
    // Keyed with "members/", so this resolves only the field injection of ActivityViewHolder, not
    // a way to construct it.
    supertype = (Binding<ActivityAdapter.ActivityViewHolder>) linker.requestBinding("members/com.selvito.presenter.home.activities.ActivityAdapter$ActivityViewHolder", AgregatedStackViewHolder.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The six constructor arguments count as get dependencies. The superclass binding is needed
    // only for member injection, so it goes into the other set.
    getBindings.add(itemView);
    getBindings.add(requestManagerProvider);
    getBindings.add(resources);
    getBindings.add(agregatedHelper);
    getBindings.add(listener);
    getBindings.add(pulseAnimationHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AgregatedStackViewHolder get() {
    // Argument order must match the constructor: view, request manager provider, resources,
    // helper, listener, pulse helper.
    AgregatedStackViewHolder result = new AgregatedStackViewHolder(itemView.get(), requestManagerProvider.get(), resources.get(), agregatedHelper.get(), listener.get(), pulseAnimationHelper.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AgregatedStackViewHolder object) {
    // The holder's own collaborators all arrive through the constructor, so member injection here
    // covers only what the superclass binding injects.
    supertype.injectMembers(object);
  }
}
