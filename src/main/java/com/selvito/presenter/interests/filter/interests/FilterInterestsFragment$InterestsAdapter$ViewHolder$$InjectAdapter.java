package com.selvito.presenter.interests.filter.interests;

import android.view.LayoutInflater;

import com.selvito.presenter.interests.filter.interests.FilterInterestsFragment.InterestsAdapter.ViewHolder;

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
public final class FilterInterestsFragment$InterestsAdapter$ViewHolder$$InjectAdapter extends Binding<ViewHolder> implements Provider<ViewHolder>, MembersInjector<ViewHolder> {
  /**
   * There is no supertype binding, so only these two fields are injected.
   */
  private Binding<OnInterestCheckboxClick> mOnInterestCheckboxClick;
  private Binding<LayoutInflater> mInflater;

  public FilterInterestsFragment$InterestsAdapter$ViewHolder$$InjectAdapter() {
    super("com.selvito.presenter.interests.filter.interests.FilterInterestsFragment$InterestsAdapter$ViewHolder", "members/com.selvito.presenter.interests.filter.interests.FilterInterestsFragment$InterestsAdapter$ViewHolder", false, ViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // OnInterestCheckboxClick must be bound in the graph, or linking fails. The fragment
    // implements that interface.
    mOnInterestCheckboxClick = (Binding<OnInterestCheckboxClick>)linker.requestBinding("com.selvito.presenter.interests.filter.interests.OnInterestCheckboxClick", ViewHolder.class, getClass().getClassLoader());
    mInflater = (Binding<LayoutInflater>)linker.requestBinding("android.view.LayoutInflater", ViewHolder.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get dependencies of the objects managed
   * by this binding.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mOnInterestCheckboxClick);
    injectMembersBindings.add(mInflater);
  }

  @Override public ViewHolder get() {
    // Each call makes a new holder, so no holder is shared between rows.
    ViewHolder result = new ViewHolder();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ViewHolder object) {
    object.mOnInterestCheckboxClick = mOnInterestCheckboxClick.get();
    object.mInflater = mInflater.get();
  }

}
