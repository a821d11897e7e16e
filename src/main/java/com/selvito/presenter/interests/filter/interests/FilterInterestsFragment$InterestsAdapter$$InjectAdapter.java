/*
 * Dagger binding that builds an InterestsAdapter and fills its injected fields. attach requests a
 * binding for a ViewHolder provider and a members-only binding for BaseArrayAdapter. get
 * constructs the adapter, and injectMembers sets the provider field and then lets the supertype
 * binding fill inherited fields.
 */
package com.selvito.presenter.interests.filter.interests;

import com.selvito.presenter.base.BaseArrayAdapter;
import com.selvito.presenter.interests.filter.interests.FilterInterestsFragment.InterestsAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's dependencies.
 * Used when resolving a bindings dependencies, or
 * when performing static injection.
 */
public final class FilterInterestsFragment$InterestsAdapter$$InjectAdapter extends Binding<InterestsAdapter> implements Provider<InterestsAdapter>, MembersInjector<InterestsAdapter> {
  private Binding<Provider<InterestsAdapter.ViewHolder>> mViewHolderProvider;
  private Binding<BaseArrayAdapter> supertype;

  public FilterInterestsFragment$InterestsAdapter$$InjectAdapter() {
    // Not a singleton, so each get call returns a new adapter.
    super("com.selvito.presenter.interests.filter.interests.FilterInterestsFragment$InterestsAdapter", "members/com.selvito.presenter.interests.filter.interests.FilterInterestsFragment$InterestsAdapter", false, InterestsAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // A provider rather than a single holder lets the adapter obtain a new ViewHolder for every
    // row view it inflates.
    mViewHolderProvider = (Binding<Provider<InterestsAdapter.ViewHolder>>)linker.requestBinding("javax.inject.Provider<com.selvito.presenter.interests.filter.interests.FilterInterestsFragment$InterestsAdapter$ViewHolder>", InterestsAdapter.class, getClass().getClassLoader());
    // Only the fields of BaseArrayAdapter are injected through this key; the adapter itself is
    // constructed in get.
    supertype = (Binding<BaseArrayAdapter>)linker.requestBinding("members/com.selvito.presenter.base.BaseArrayAdapter", InterestsAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies of the objects managed
   * by this binding.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mViewHolderProvider);
    injectMembersBindings.add(supertype);
  }

  @Override public InterestsAdapter get() {
    InterestsAdapter result = new InterestsAdapter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(InterestsAdapter object) {
    // The provider itself is stored; no ViewHolder is created until a row needs one.
    object.mViewHolderProvider = mViewHolderProvider.get();
    supertype.injectMembers(object);
  }

}
