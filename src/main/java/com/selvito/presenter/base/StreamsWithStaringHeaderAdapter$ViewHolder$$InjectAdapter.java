/*
 * Builds StreamsWithStaringHeaderAdapter.ViewHolder instances through a Dagger 1 binding, in the
 * same way the adapter itself is provided. attach resolves five bindings by key, including the
 * item View and the ItemListener the holder needs. getDependencies reports all five as constructor
 * dependencies, and get() resolves each one and calls the holder's five-argument constructor. That
 * constructor also wires the holder's views, so a holder from get() is ready to bind. The fields
 * stay null until attach runs, so get() relies on the linker attaching first.
 */
package com.selvito.presenter.base;

import android.view.View;

import com.qualarel.helper.ScaleAnimationHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.home.activities.MultiPhotoLoader;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<V>} implementation which satisfies Dagger's infrastructure
 * requirements including: Creating new instances via {@code get()}, and
 * linking dependencies using the {@code attach()} operation.
 */
public final  class StreamsWithStaringHeaderAdapter$ViewHolder$$InjectAdapter
    extends Binding<StreamsWithStaringHeaderAdapter.ViewHolder> implements Provider<StreamsWithStaringHeaderAdapter.ViewHolder> {
  private Binding<View> itemView;
  private Binding<StreamsWithStaringHeaderAdapter.ItemListener> listener;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<MultiPhotoLoader> multiPhotoLoader;
  private Binding<ScaleAnimationHelper> scaleAnimationHelper;

  public StreamsWithStaringHeaderAdapter$ViewHolder$$InjectAdapter() {
    // Passing false marks the binding as not a singleton, so every get() constructs a new holder
    // around whatever View the graph supplies.
    super("com.selvito.presenter.base.StreamsWithStaringHeaderAdapter$ViewHolder", "members/com.selvito.presenter.base.StreamsWithStaringHeaderAdapter$ViewHolder", false, StreamsWithStaringHeaderAdapter.ViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    itemView = (Binding<View>) linker.requestBinding("android.view.View", StreamsWithStaringHeaderAdapter.ViewHolder.class, getClass().getClassLoader());
    // The nested interface is keyed by its binary name, with a dollar sign, rather than by its
    // dotted source name.
    listener = (Binding<StreamsWithStaringHeaderAdapter.ItemListener>) linker.requestBinding("com.selvito.presenter.base.StreamsWithStaringHeaderAdapter$ItemListener", StreamsWithStaringHeaderAdapter.ViewHolder.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", StreamsWithStaringHeaderAdapter.ViewHolder.class, getClass().getClassLoader());
    // Unlike the adapter binding, this requests a single MultiPhotoLoader. The holder keeps that
    // loader for its whole life and attaches it to its photo view.
    multiPhotoLoader = (Binding<MultiPhotoLoader>) linker.requestBinding("com.selvito.presenter.home.activities.MultiPhotoLoader", StreamsWithStaringHeaderAdapter.ViewHolder.class, getClass().getClassLoader());
    scaleAnimationHelper = (Binding<ScaleAnimationHelper>) linker.requestBinding("com.qualarel.helper.ScaleAnimationHelper", StreamsWithStaringHeaderAdapter.ViewHolder.class, getClass().getClassLoader());
  }

  /**
   * Used internally retrieve this binding's dependencies
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(itemView);
    getBindings.add(listener);
    getBindings.add(requestManagerProvider);
    getBindings.add(multiPhotoLoader);
    getBindings.add(scaleAnimationHelper);
  }

  @Override
  public StreamsWithStaringHeaderAdapter.ViewHolder get() {
    // The arguments follow the holder constructor's order. Each dependency's get() runs here, so a
    // failing provider surfaces as an exception from this call.
    StreamsWithStaringHeaderAdapter.ViewHolder result = new StreamsWithStaringHeaderAdapter.ViewHolder(itemView.get(), listener.get(), requestManagerProvider.get(), multiPhotoLoader.get(), scaleAnimationHelper.get());
    return result;
  }

}
