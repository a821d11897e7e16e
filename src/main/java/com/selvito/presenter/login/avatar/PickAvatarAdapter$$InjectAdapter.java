/*
 * Dagger 1 binding that builds PickAvatarAdapter through its @Inject constructor. The linker first
 * calls attach to resolve the four dependency bindings by key, getDependencies then reports them
 * for graph validation, and get() constructs a new adapter from their current values. The listener
 * dependency must be bound somewhere in the graph for linking to succeed.
 */
package com.selvito.presenter.login.avatar;

import android.view.LayoutInflater;

import com.qualarel.helper.CircleWithShadowTransform;
import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PickAvatarAdapter$$InjectAdapter extends Binding<PickAvatarAdapter> implements Provider<PickAvatarAdapter> {
  private Binding<LayoutInflater> inflater;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<CircleWithShadowTransform> circleWithShadowTransform;
  private Binding<PickAvatarAdapter.OnPickAvatarClickListener> listener;

  public PickAvatarAdapter$$InjectAdapter() {
    // The first key is for providing the type, the second for members injection; false means the
    // binding is not a singleton, so each get() creates a new adapter.
    super("com.selvito.presenter.login.avatar.PickAvatarAdapter", "members/com.selvito.presenter.login.avatar.PickAvatarAdapter", false, PickAvatarAdapter.class);
  }

  @Override public void attach(Linker linker) {
    // attach must run before get(), otherwise these fields are still null and get() throws.
    inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", PickAvatarAdapter.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", PickAvatarAdapter.class, getClass().getClassLoader());
    circleWithShadowTransform = (Binding<CircleWithShadowTransform>) linker.requestBinding("com.qualarel.helper.CircleWithShadowTransform", PickAvatarAdapter.class, getClass().getClassLoader());
    listener = (Binding<PickAvatarAdapter.OnPickAvatarClickListener>) linker.requestBinding("com.selvito.presenter.login.avatar.PickAvatarAdapter$OnPickAvatarClickListener", PickAvatarAdapter.class, getClass().getClassLoader());
  }

  /**
   * All four are constructor arguments, so they go into the get-bindings set and none into the
   * members-injection set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(inflater);
    getBindings.add(requestManagerProvider);
    getBindings.add(circleWithShadowTransform);
    getBindings.add(listener);
  }

  @Override public PickAvatarAdapter get() {
    // Arguments are passed in constructor order: inflater, request manager provider, transform,
    // listener.
    PickAvatarAdapter result = new PickAvatarAdapter(inflater.get(), requestManagerProvider.get(), circleWithShadowTransform.get(), listener.get());
    return result;
  }
}
