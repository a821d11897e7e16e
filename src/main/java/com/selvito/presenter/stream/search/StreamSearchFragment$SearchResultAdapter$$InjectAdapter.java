package com.selvito.presenter.stream.search;

import com.selvito.presenter.base.BaseArrayAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger adapter for the
 * {@link com.selvito.presenter.stream.search.StreamSearchFragment.SearchResultAdapter} class.
 */
public final class StreamSearchFragment$SearchResultAdapter$$InjectAdapter extends Binding<StreamSearchFragment.SearchResultAdapter>
    implements Provider<StreamSearchFragment.SearchResultAdapter>, MembersInjector<StreamSearchFragment.SearchResultAdapter> {
  /**
   * A Provider, not a single holder, so each newly inflated row can get its own ViewHolder.
   */
  private Binding<Provider<StreamSearchFragment.SearchResultAdapter.ViewHolder>> mViewHolderProvider;
  private Binding<BaseArrayAdapter> supertype;

  public StreamSearchFragment$SearchResultAdapter$$InjectAdapter() {
    // Not a singleton: every get() constructs a new adapter.
    super("com.selvito.presenter.stream.search.StreamSearchFragment$SearchResultAdapter", "members/com.selvito.presenter.stream.search.StreamSearchFragment$SearchResultAdapter", false, StreamSearchFragment.SearchResultAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mViewHolderProvider = (Binding<Provider<StreamSearchFragment.SearchResultAdapter.ViewHolder>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.stream.search.StreamSearchFragment$SearchResultAdapter$ViewHolder>", StreamSearchFragment.SearchResultAdapter.class, getClass().getClassLoader());
    // Trailing flags let BaseArrayAdapter have no injectable members and resolve as a library
    // binding.
    supertype = (Binding<BaseArrayAdapter>) linker.requestBinding("members/com.selvito.presenter.base.BaseArrayAdapter", StreamSearchFragment.SearchResultAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to provide dependencies for a constructor injection or
   * get all the bindings needed for member injections.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member-injection dependencies; the adapter's @Inject constructor takes no arguments.
    injectMembersBindings.add(mViewHolderProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<SearchResultAdapter>}.
   */
  @Override
  public StreamSearchFragment.SearchResultAdapter get() {
    // Uses the public no-arg constructor, then fills the injected fields.
    StreamSearchFragment.SearchResultAdapter result = new StreamSearchFragment.SearchResultAdapter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code Provider<SearchResultAdapter>}.
   */
  @Override
  public void injectMembers(StreamSearchFragment.SearchResultAdapter object) {
    // Own field first, then the BaseArrayAdapter fields through the supertype binding.
    object.mViewHolderProvider = mViewHolderProvider.get();
    supertype.injectMembers(object);
  }

}
