/*
 * Dagger binding for the fragment's SearchAdapter. attach links a Provider of ViewHolder and the
 * BaseArrayAdapter members binding. get builds an adapter with its no-argument constructor, and
 * injectMembers stores the provider before running the superclass injection. Injecting a Provider
 * rather than a single ViewHolder is what lets getView ask for a separate holder for every newly
 * inflated row. attach has to run first, or the binding fields are null.
 */
package com.selvito.presenter.friends;

import com.selvito.presenter.base.BaseArrayAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FriendsSearchFragment$SearchAdapter$$InjectAdapter extends Binding<FriendsSearchFragment.SearchAdapter>
    implements Provider<FriendsSearchFragment.SearchAdapter>, MembersInjector<FriendsSearchFragment.SearchAdapter> {
  private Binding<Provider<FriendsSearchFragment.SearchAdapter.ViewHolder>> mViewHolderProvider;
  private Binding<BaseArrayAdapter> supertype;

  public FriendsSearchFragment$SearchAdapter$$InjectAdapter() {
    // Provider key and members key for the nested class, written with its binary name using the $
    // separator; the false marks it as not a singleton.
    super("com.selvito.presenter.friends.FriendsSearchFragment$SearchAdapter", "members/com.selvito.presenter.friends.FriendsSearchFragment$SearchAdapter", false, FriendsSearchFragment.SearchAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key wraps ViewHolder in Provider, so the adapter receives a factory, and each get on it
    // goes through the ViewHolder binding.
    mViewHolderProvider = (Binding<Provider<FriendsSearchFragment.SearchAdapter.ViewHolder>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.friends.FriendsSearchFragment$SearchAdapter$ViewHolder>", FriendsSearchFragment.SearchAdapter.class, getClass().getClassLoader());
    supertype = (Binding<BaseArrayAdapter>) linker.requestBinding("members/com.selvito.presenter.base.BaseArrayAdapter", FriendsSearchFragment.SearchAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mViewHolderProvider);
    // Both bindings go into the members set, since the adapter takes no constructor arguments.
    injectMembersBindings.add(supertype);
  }

  @Override
  public FriendsSearchFragment.SearchAdapter get() {
    FriendsSearchFragment.SearchAdapter result = new FriendsSearchFragment.SearchAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FriendsSearchFragment.SearchAdapter object) {
    object.mViewHolderProvider = mViewHolderProvider.get();
    // Superclass fields are injected after the adapter's own provider field is set.
    supertype.injectMembers(object);
  }

}
