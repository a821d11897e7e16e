package com.selvito.api.database;

import com.selvito.content.AppPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injection of constructor arguments to
 * {@link com.selvito.api.database.StreamsLoveProviderImpl}
 */
public final class StreamsLoveProviderImpl$$InjectAdapter extends Binding<StreamsLoveProviderImpl>
    implements Provider<StreamsLoveProviderImpl> {
  private Binding<AppPreferences> appPreferences;

  /**
   * false marks the binding as not a singleton; the last argument is the class that requires it.
   */
  public StreamsLoveProviderImpl$$InjectAdapter() {
    super("com.selvito.api.database.StreamsLoveProviderImpl", "members/com.selvito.api.database.StreamsLoveProviderImpl", false, StreamsLoveProviderImpl.class);
  }

  /**
   * Used internally by the library to link this adapter to the binding graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // This key string must match the key that AppPreferences is bound under.
    appPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", StreamsLoveProviderImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally by the library to inspect this binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // AppPreferences is the only dependency, and it is a constructor argument; no members are
    // injected.
    getBindings.add(appPreferences);
  }

  /**
   * Returns an injected {@link StreamsLoveProviderImpl}.
   */
  @Override
  public StreamsLoveProviderImpl get() {
    // Builds a new instance on every call.
    StreamsLoveProviderImpl result = new StreamsLoveProviderImpl(appPreferences.get());
    return result;
  }

}
