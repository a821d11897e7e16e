/*
 * Lets Dagger's runtime linker build AgregatedFavoritedViewHolder instances. attach resolves one
 * binding per constructor argument, plus a members binding for the
 * ActivityAdapter.ActivityViewHolder supertype. getDependencies reports those bindings to the
 * graph. get calls the eight-argument constructor with their values and then runs supertype member
 * injection. attach must run before get or injectMembers, because until then every binding field
 * is null.
 */
package com.selvito.presenter.home.activities;

import android.content.res.Resources;
import android.view.View;

import com.qualarel.helper.PulseAnimationHelper;
import com.qualarel.helper.ScaleAnimationHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AgregatedFavoritedViewHolder$$InjectAdapter extends Binding<AgregatedFavoritedViewHolder> implements Provider<AgregatedFavoritedViewHolder>, MembersInjector<AgregatedFavoritedViewHolder> {
  /**
   * Filled by attach; this and the next seven bindings each supply one constructor argument, in
   * constructor order.
   */
  private Binding<View> itemView;
  private Binding<AgregatedHelper> agregatedHelper;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<Resources> resources;
  private Binding<MultiPhotoLoader> multiPhotoLoader;
  private Binding<OnActivityClickListener> listener;
  private Binding<PulseAnimationHelper> pulseAnimationHelper;
  private Binding<ScaleAnimationHelper> scaleAnimationHelper;
  /**
   * Members-only binding for the supertype, so fields injected into ActivityViewHolder are set on
   * the created holder; it supplies no constructor value.
   */
  private Binding<ActivityAdapter.ActivityViewHolder> supertype;

  public AgregatedFavoritedViewHolder$$InjectAdapter() {
    // The false flag makes this binding unscoped, so each get builds a new holder instead of
    // reusing one.
    super("com.selvito.presenter.home.activities.AgregatedFavoritedViewHolder", "members/com.selvito.presenter.home.activities.AgregatedFavoritedViewHolder", false, AgregatedFavoritedViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    itemView = (Binding<View>) linker.requestBinding("android.view.View", AgregatedFavoritedViewHolder.class, getClass().getClassLoader());
    agregatedHelper = (Binding<AgregatedHelper>) linker.requestBinding("com.selvito.presenter.home.activities.AgregatedHelper", AgregatedFavoritedViewHolder.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", AgregatedFavoritedViewHolder.class, getClass().getClassLoader());
    resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", AgregatedFavoritedViewHolder.class, getClass().getClassLoader());
    multiPhotoLoader = (Binding<MultiPhotoLoader>) linker.requestBinding("com.selvito.presenter.home.activities.MultiPhotoLoader", AgregatedFavoritedViewHolder.class, getClass().getClassLoader());
    listener = (Binding<OnActivityClickListener>) linker.requestBinding("com.selvito.presenter.home.activities.OnActivityClickListener", AgregatedFavoritedViewHolder.class, getClass().getClassLoader());
    pulseAnimationHelper = (Binding<PulseAnimationHelper>) linker.requestBinding("com.qualarel.helper.PulseAnimationHelper", AgregatedFavoritedViewHolder.class, getClass().getClassLoader());
    scaleAnimationHelper = (Binding<ScaleAnimationHelper>) linker.requestBinding("com.qualarel.helper.ScaleAnimationHelper", AgregatedFavoritedViewHolder.class, getClass().getClassLoader());
    // mustHaveInjections is false, so the supertype may have no injectable members; the last flag
    // marks the binding as a library binding.
    supertype = (Binding<ActivityAdapter.ActivityViewHolder>) linker.requestBinding("members/com.selvito.presenter.home.activities.ActivityAdapter$ActivityViewHolder", AgregatedFavoritedViewHolder.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go into getBindings; the supertype goes into injectMembersBindings
    // because only injectMembers uses it.
    getBindings.add(itemView);
    getBindings.add(agregatedHelper);
    getBindings.add(requestManagerProvider);
    getBindings.add(resources);
    getBindings.add(multiPhotoLoader);
    getBindings.add(listener);
    getBindings.add(pulseAnimationHelper);
    getBindings.add(scaleAnimationHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AgregatedFavoritedViewHolder get() {
    // Arguments are read in the same order as the constructor parameters; swapping two bindings of
    // the same type would pass the wrong object.
    AgregatedFavoritedViewHolder result = new AgregatedFavoritedViewHolder(itemView.get(), agregatedHelper.get(), requestManagerProvider.get(), resources.get(), multiPhotoLoader.get(), listener.get(), pulseAnimationHelper.get(), scaleAnimationHelper.get());
    // Runs after construction so that superclass fields are injected on the finished object.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AgregatedFavoritedViewHolder object) {
    // The holder declares no injected fields of its own, so member injection is left wholly to the
    // supertype binding.
    supertype.injectMembers(object);
  }

}
