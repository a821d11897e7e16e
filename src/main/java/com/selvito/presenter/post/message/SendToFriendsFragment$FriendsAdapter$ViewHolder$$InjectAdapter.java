package com.selvito.presenter.post.message;

import android.view.LayoutInflater;

import com.selvito.dagger.annotation.RequestManagerProvider;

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
public final class SendToFriendsFragment$FriendsAdapter$ViewHolder$$InjectAdapter extends Binding<SendToFriendsFragment.FriendsAdapter.ViewHolder>
    implements Provider<SendToFriendsFragment.FriendsAdapter.ViewHolder>, MembersInjector<SendToFriendsFragment.FriendsAdapter.ViewHolder> {
  private Binding<LayoutInflater> mInflater;
  private Binding<RequestManagerProvider> mRequestManagerProvider;

  public SendToFriendsFragment$FriendsAdapter$ViewHolder$$InjectAdapter() {
    super("com.selvito.presenter.post.message.SendToFriendsFragment$FriendsAdapter$ViewHolder", "members/com.selvito.presenter.post.message.SendToFriendsFragment$FriendsAdapter$ViewHolder", false, SendToFriendsFragment.FriendsAdapter.ViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime
   * according to their dependencies.
   */
  @Override
  public void attach(Linker linker) {
    // The inflater and the image request provider both come from the graph. The holder has no
    // superclass members, so there is no supertype binding.
    mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", SendToFriendsFragment.FriendsAdapter.ViewHolder.class, getClass().getClassLoader());
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", SendToFriendsFragment.FriendsAdapter.ViewHolder.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(mRequestManagerProvider);
  }

  @Override
  public SendToFriendsFragment.FriendsAdapter.ViewHolder get() {
    // Each get() builds a new holder, which gives every cell its own instance.
    SendToFriendsFragment.FriendsAdapter.ViewHolder result = new SendToFriendsFragment.FriendsAdapter.ViewHolder();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SendToFriendsFragment.FriendsAdapter.ViewHolder object) {
    object.mInflater = mInflater.get();
    object.mRequestManagerProvider = mRequestManagerProvider.get();
  }

}
