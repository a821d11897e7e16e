/*
 * Builds StreamsWithStaringHeaderAdapter instances for a Dagger 1 object graph. The linker first
 * calls attach, which looks up one binding for each constructor parameter by its key string.
 * getDependencies then reports those bindings to the graph, and get() resolves each one and passes
 * the results to the constructor. The binding fields stay null until attach runs, so get() depends
 * on the linker having attached this binding first.
 */
package com.selvito.presenter.base;

import android.content.res.Resources;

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
public final  class StreamsWithStaringHeaderAdapter$$InjectAdapter
    extends Binding<StreamsWithStaringHeaderAdapter> implements Provider<StreamsWithStaringHeaderAdapter> {
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<Provider<MultiPhotoLoader>> multiPhotoLoaderProvider;
  private Binding<Resources> resources;
  private Binding<ScaleAnimationHelper> scaleAnimationHelper;

  public StreamsWithStaringHeaderAdapter$$InjectAdapter() {
    // The first key serves provision and the second serves members injection. Passing false marks
    // the binding as not a singleton, so every get() builds a new adapter.
    super("com.selvito.presenter.base.StreamsWithStaringHeaderAdapter", "members/com.selvito.presenter.base.StreamsWithStaringHeaderAdapter", false, StreamsWithStaringHeaderAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", StreamsWithStaringHeaderAdapter.class, getClass().getClassLoader());
    // The key asks for a Provider of MultiPhotoLoader rather than a loader itself, so the adapter
    // can obtain a separate loader for each view holder it creates.
    multiPhotoLoaderProvider = (Binding<Provider<MultiPhotoLoader>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.home.activities.MultiPhotoLoader>", StreamsWithStaringHeaderAdapter.class, getClass().getClassLoader());
    resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", StreamsWithStaringHeaderAdapter.class, getClass().getClassLoader());
    scaleAnimationHelper = (Binding<ScaleAnimationHelper>) linker.requestBinding("com.qualarel.helper.ScaleAnimationHelper", StreamsWithStaringHeaderAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally retrieve this binding's dependencies
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into getBindings because they feed the constructor.
    // injectMembersBindings stays empty because no fields are injected.
    getBindings.add(requestManagerProvider);
    getBindings.add(multiPhotoLoaderProvider);
    getBindings.add(resources);
    getBindings.add(scaleAnimationHelper);
  }

  @Override
  public StreamsWithStaringHeaderAdapter get() {
    // The arguments must follow the constructor's order: request manager provider, loader
    // provider, resources, then animation helper.
    StreamsWithStaringHeaderAdapter result = new StreamsWithStaringHeaderAdapter(requestManagerProvider.get(), multiPhotoLoaderProvider.get(), resources.get(), scaleAnimationHelper.get());
    return result;
  }

}
