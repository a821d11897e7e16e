/*
 * Lets Dagger construct StreamsWithStaringAdapter.ViewHolder. attach resolves five bindings by
 * key, getDependencies lists them as construction-time dependencies, and get passes their values
 * to the ViewHolder constructor in its parameter order. attach must have run before either of the
 * other methods. The adapter itself creates holders with new, so this path is used only where the
 * graph is asked for a ViewHolder directly.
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

public final class StreamsWithStaringAdapter$ViewHolder$$InjectAdapter extends Binding<StreamsWithStaringAdapter.ViewHolder> implements Provider<StreamsWithStaringAdapter.ViewHolder> {
  private Binding<View> itemView;
  private Binding<StreamsWithStaringAdapter.ItemListener> listener;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<MultiPhotoLoader> multiPhotoLoader;
  private Binding<ScaleAnimationHelper> scaleAnimationHelper;

  public StreamsWithStaringAdapter$ViewHolder$$InjectAdapter() {
    // Not a singleton, so each get builds a separate holder.
    super("com.selvito.presenter.base.StreamsWithStaringAdapter$ViewHolder", "members/com.selvito.presenter.base.StreamsWithStaringAdapter$ViewHolder", false, StreamsWithStaringAdapter.ViewHolder.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The View key means the graph must supply the item view itself; nothing here inflates a
    // layout.
    itemView = (Binding<View>) linker.requestBinding("android.view.View", StreamsWithStaringAdapter.ViewHolder.class, getClass().getClassLoader());
    listener = (Binding<StreamsWithStaringAdapter.ItemListener>) linker.requestBinding("com.selvito.presenter.base.StreamsWithStaringAdapter$ItemListener", StreamsWithStaringAdapter.ViewHolder.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", StreamsWithStaringAdapter.ViewHolder.class, getClass().getClassLoader());
    // Unlike the adapter binding, this asks for a MultiPhotoLoader directly rather than for a
    // Provider of one.
    multiPhotoLoader = (Binding<MultiPhotoLoader>) linker.requestBinding("com.selvito.presenter.home.activities.MultiPhotoLoader", StreamsWithStaringAdapter.ViewHolder.class, getClass().getClassLoader());
    scaleAnimationHelper = (Binding<ScaleAnimationHelper>) linker.requestBinding("com.qualarel.helper.ScaleAnimationHelper", StreamsWithStaringAdapter.ViewHolder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into getBindings and none into injectMembersBindings, because the holder
    // receives everything through its constructor.
    getBindings.add(itemView);
    getBindings.add(listener);
    getBindings.add(requestManagerProvider);
    getBindings.add(multiPhotoLoader);
    getBindings.add(scaleAnimationHelper);
  }

  @Override
  public StreamsWithStaringAdapter.ViewHolder get() {
    // Argument order must match the constructor: view, listener, request manager provider, photo
    // loader, animation helper.
    StreamsWithStaringAdapter.ViewHolder result = new StreamsWithStaringAdapter.ViewHolder(itemView.get(), listener.get(), requestManagerProvider.get(), multiPhotoLoader.get(), scaleAnimationHelper.get());
    return result;
  }

}
