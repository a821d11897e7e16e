/*
 * Lets a Dagger 1 graph build SuggestedStreamAdapter through its injectable constructor. attach
 * asks the linker for a binding for each of the three constructor parameter types. getDependencies
 * reports them to the graph. get reads each binding and passes the results to the constructor.
 * attach must run before get, or the binding fields are still null.
 */
package com.selvito.presenter.stream.suggested;

import com.qualarel.helper.ScaleAnimationHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SuggestedStreamAdapter$$InjectAdapter extends Binding<SuggestedStreamAdapter> implements Provider<SuggestedStreamAdapter> {
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<SuggestedStreamAdapter.OnStreamClickListener> listener;
  private Binding<ScaleAnimationHelper> scaleAnimationHelper;

  public SuggestedStreamAdapter$$InjectAdapter() {
    // The false flag makes this binding non-singleton, so each get() builds a new adapter.
    super("com.selvito.presenter.stream.suggested.SuggestedStreamAdapter", "members/com.selvito.presenter.stream.suggested.SuggestedStreamAdapter", false, SuggestedStreamAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names SuggestedStreamAdapter as the requiring class and uses this class's
    // loader to resolve the key.
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", SuggestedStreamAdapter.class, getClass().getClassLoader());
    listener = (Binding<SuggestedStreamAdapter.OnStreamClickListener>) linker.requestBinding("com.selvito.presenter.stream.suggested.SuggestedStreamAdapter$OnStreamClickListener", SuggestedStreamAdapter.class, getClass().getClassLoader());
    scaleAnimationHelper = (Binding<ScaleAnimationHelper>) linker.requestBinding("com.qualarel.helper.ScaleAnimationHelper", SuggestedStreamAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only constructor dependencies are added. injectMembersBindings stays empty because the
    // adapter has no injected fields.
    getBindings.add(requestManagerProvider);
    getBindings.add(listener);
    getBindings.add(scaleAnimationHelper);
  }

  @Override
  public SuggestedStreamAdapter get() {
    SuggestedStreamAdapter result = new SuggestedStreamAdapter(requestManagerProvider.get(), listener.get(), scaleAnimationHelper.get());
    return result;
  }

}
