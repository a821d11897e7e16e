/*
 * Lets Dagger's linker construct AgregatedHelper from its single RequestManagerProvider
 * dependency. attach resolves that binding, getDependencies reports it to the graph, and get calls
 * the constructor with its value.
 */
package com.selvito.presenter.home.activities;

import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AgregatedHelper$$InjectAdapter extends Binding<AgregatedHelper> implements Provider<AgregatedHelper> {
  private Binding<RequestManagerProvider> requestManagerProvider;

  public AgregatedHelper$$InjectAdapter() {
    // The false flag makes this binding unscoped, so each get returns a new helper; holders need
    // this because setImages may run only once per instance.
    super("com.selvito.presenter.home.activities.AgregatedHelper", "members/com.selvito.presenter.home.activities.AgregatedHelper", false, AgregatedHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", AgregatedHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(requestManagerProvider);
  }

  /**
   * No member injection step follows construction here, unlike the view holder's adapter.
   */
  @Override
  public AgregatedHelper get() {
    AgregatedHelper result = new AgregatedHelper(requestManagerProvider.get());
    return result;
  }

}
