package com.selvito.presenter.post.message;

import com.selvito.presenter.base.BaseArrayAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a type that can be injected or provided. This can
 * be used to satisfy basic dependencies, and to satisfy dependencies in the
 * other direction: to inject the fields and methods of an existing instance.
 */
public final class SendToFriendsFragment$FriendsAdapter$$InjectAdapter extends Binding<SendToFriendsFragment.FriendsAdapter>
    implements Provider<SendToFriendsFragment.FriendsAdapter>, MembersInjector<SendToFriendsFragment.FriendsAdapter> {
  /**
   * The view holder comes through a Provider so each new grid cell gets its own holder.
   */
  private Binding<Provider<SendToFriendsFragment.FriendsAdapter.ViewHolder>> mViewHolderProvider;
  private Binding<BaseArrayAdapter> supertype;

  public SendToFriendsFragment$FriendsAdapter$$InjectAdapter() {
    super("com.selvito.presenter.post.message.SendToFriendsFragment$FriendsAdapter", "members/com.selvito.presenter.post.message.SendToFriendsFragment$FriendsAdapter", false, SendToFriendsFragment.FriendsAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime
   * according to their dependencies.
   */
  @Override
  public void attach(Linker linker) {
    mViewHolderProvider = (Binding<Provider<SendToFriendsFragment.FriendsAdapter.ViewHolder>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.post.message.SendToFriendsFragment$FriendsAdapter$ViewHolder>", SendToFriendsFragment.FriendsAdapter.class, getClass().getClassLoader());
    // The members of BaseArrayAdapter are requested by their members key and injected after the
    // adapter's own field.
    supertype = (Binding<BaseArrayAdapter>) linker.requestBinding("members/com.selvito.presenter.base.BaseArrayAdapter", SendToFriendsFragment.FriendsAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mViewHolderProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SendToFriendsFragment.FriendsAdapter get() {
    // The constructor is empty, so everything the adapter needs arrives through field injection.
    SendToFriendsFragment.FriendsAdapter result = new SendToFriendsFragment.FriendsAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SendToFriendsFragment.FriendsAdapter object) {
    object.mViewHolderProvider = mViewHolderProvider.get();
    supertype.injectMembers(object);
  }

}
