/*
 * Builds StreamsWithStaringAdapter instances for Dagger's runtime linker. attach looks up the
 * three constructor dependencies by key, getDependencies reports them so the graph can be checked,
 * and get constructs a new adapter from their current values. attach must run before get, because
 * the binding fields stay null until it does.
 */
package com.selvito.presenter.base;

import com.qualarel.helper.ScaleAnimationHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.home.activities.MultiPhotoLoader;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class StreamsWithStaringAdapter$$InjectAdapter extends Binding<StreamsWithStaringAdapter> implements Provider<StreamsWithStaringAdapter> {
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<Provider<MultiPhotoLoader>> multiPhotoLoaderProvider;
  private Binding<ScaleAnimationHelper> scaleAnimationHelper;

  public StreamsWithStaringAdapter$$InjectAdapter() {
    // Registers under both the provider key and the members key. The false flag marks the binding
    // as not a singleton, so each get call builds a separate adapter.
    super("com.selvito.presenter.base.StreamsWithStaringAdapter", "members/com.selvito.presenter.base.StreamsWithStaringAdapter", false, StreamsWithStaringAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", StreamsWithStaringAdapter.class, getClass().getClassLoader());
    // The dependency is keyed as a Provider, so the adapter can ask for a MultiPhotoLoader each
    // time it creates a view holder.
    multiPhotoLoaderProvider = (Binding<Provider<MultiPhotoLoader>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.home.activities.MultiPhotoLoader>", StreamsWithStaringAdapter.class, getClass().getClassLoader());
    scaleAnimationHelper = (Binding<ScaleAnimationHelper>) linker.requestBinding("com.qualarel.helper.ScaleAnimationHelper", StreamsWithStaringAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(requestManagerProvider);
    getBindings.add(multiPhotoLoaderProvider);
    getBindings.add(scaleAnimationHelper);
  }

  @Override
  public StreamsWithStaringAdapter get() {
    StreamsWithStaringAdapter result = new StreamsWithStaringAdapter(requestManagerProvider.get(), multiPhotoLoaderProvider.get(), scaleAnimationHelper.get());
    return result;
  }

}
