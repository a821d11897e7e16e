package com.selvito.presenter.stream.search;

import android.view.LayoutInflater;

import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger adapter for the
 * {@link com.selvito.presenter.stream.search.StreamSearchFragment.SearchResultAdapter.ViewHolder} class.
 */
public final class StreamSearchFragment$SearchResultAdapter$ViewHolder$$InjectAdapter extends Binding<StreamSearchFragment.SearchResultAdapter.ViewHolder>
    implements Provider<StreamSearchFragment.SearchResultAdapter.ViewHolder>, MembersInjector<StreamSearchFragment.SearchResultAdapter.ViewHolder> {
  /**
   * No supertype binding here because ViewHolder declares no superclass.
   */
  private Binding<RequestManagerProvider> mRequestManagerProvider;
  private Binding<LayoutInflater> mInflater;

  public StreamSearchFragment$SearchResultAdapter$ViewHolder$$InjectAdapter() {
    // Not a singleton, which getView depends on: each get() returns a distinct holder for a new
    // row.
    super("com.selvito.presenter.stream.search.StreamSearchFragment$SearchResultAdapter$ViewHolder", "members/com.selvito.presenter.stream.search.StreamSearchFragment$SearchResultAdapter$ViewHolder", false, StreamSearchFragment.SearchResultAdapter.ViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", StreamSearchFragment.SearchResultAdapter.ViewHolder.class, getClass().getClassLoader());
    mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", StreamSearchFragment.SearchResultAdapter.ViewHolder.class, getClass().getClassLoader());
  }

  /**
   * Used internally to provide dependencies for a constructor injection or
   * get all the bindings needed for member injections.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRequestManagerProvider);
    injectMembersBindings.add(mInflater);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<ViewHolder>}.
   */
  @Override
  public StreamSearchFragment.SearchResultAdapter.ViewHolder get() {
    // Only the injected services are set here; the view fields stay null until newView inflates a
    // row and binds them.
    StreamSearchFragment.SearchResultAdapter.ViewHolder result = new StreamSearchFragment.SearchResultAdapter.ViewHolder();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code Provider<ViewHolder>}.
   */
  @Override
  public void injectMembers(StreamSearchFragment.SearchResultAdapter.ViewHolder object) {
    object.mRequestManagerProvider = mRequestManagerProvider.get();
    object.mInflater = mInflater.get();
  }

}
