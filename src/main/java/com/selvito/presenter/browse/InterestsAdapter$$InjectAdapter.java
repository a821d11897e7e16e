package com.selvito.presenter.browse;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.selvito.presenter.browse.InterestsAdapter}
 *
 */
public final class InterestsAdapter$$InjectAdapter extends Binding<InterestsAdapter> implements Provider<InterestsAdapter>, MembersInjector<InterestsAdapter> {
  private Binding<Provider<InterestsAdapter.GroupViewHolder>> mGroupViewHolderProvider;
  private Binding<Provider<InterestsAdapter.ItemViewHolder>> mItemViewHolderProvider;

  public InterestsAdapter$$InjectAdapter() {
    // The provision key is the class name and the members key adds "members/". False means not a
    // singleton, so each get() builds a new adapter.
    super("com.selvito.presenter.browse.InterestsAdapter", "members/com.selvito.presenter.browse.InterestsAdapter", false, InterestsAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Provider keys are requested so the adapter can create a fresh holder for each new row
    // instead of sharing one.
    mGroupViewHolderProvider = (Binding<Provider<InterestsAdapter.GroupViewHolder>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.browse.InterestsAdapter$GroupViewHolder>", InterestsAdapter.class, getClass().getClassLoader());
    mItemViewHolderProvider = (Binding<Provider<InterestsAdapter.ItemViewHolder>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.browse.InterestsAdapter$ItemViewHolder>", InterestsAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are field injections, so only the members set is filled and getBindings
    // stays empty.
    injectMembersBindings.add(mGroupViewHolderProvider);
    injectMembersBindings.add(mItemViewHolderProvider);
  }

  /**
   * Returns a fully-injected instance of {@code com.selvito.presenter.browse.InterestsAdapter}.
   */
  @Override
  public InterestsAdapter get() {
    // The no-argument constructor runs first. The provider fields stay null until injectMembers
    // assigns them.
    InterestsAdapter result = new InterestsAdapter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code javax.inject.Inject}-annotated fields in the given instance.
   */
  @Override
  public void injectMembers(InterestsAdapter object) {
    // attach must have run first, otherwise these bindings are still null and get() throws.
    object.mGroupViewHolderProvider = mGroupViewHolderProvider.get();
    object.mItemViewHolderProvider = mItemViewHolderProvider.get();
  }
}
