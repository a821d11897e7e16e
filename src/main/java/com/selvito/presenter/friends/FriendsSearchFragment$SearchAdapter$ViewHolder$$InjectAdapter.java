/*
 * Dagger binding for one search row's ViewHolder. attach links bindings for a LayoutInflater, a
 * RequestManagerProvider and a ScaleAnimationHelper, and getDependencies lists them. get
 * constructs a holder and fills those three fields through injectMembers. There is no supertype
 * binding, so only fields declared in ViewHolder itself are injected. The SearchAdapter reaches
 * this binding through its Provider of ViewHolder and calls get once per newly inflated row, so
 * each row gets its own holder while its dependencies come from these shared bindings.
 */
package com.selvito.presenter.friends;

import android.view.LayoutInflater;

import com.qualarel.helper.ScaleAnimationHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FriendsSearchFragment$SearchAdapter$ViewHolder$$InjectAdapter extends Binding<FriendsSearchFragment.SearchAdapter.ViewHolder>
    implements Provider<FriendsSearchFragment.SearchAdapter.ViewHolder>, MembersInjector<FriendsSearchFragment.SearchAdapter.ViewHolder> {
  private Binding<LayoutInflater> mInflater;
  private Binding<RequestManagerProvider> mRequestManagerProvider;
  private Binding<ScaleAnimationHelper> mScaleAnimationHelper;

  public FriendsSearchFragment$SearchAdapter$ViewHolder$$InjectAdapter() {
    // Not registered as a singleton, and get always calls new, so every call returns a separate
    // holder.
    super("com.selvito.presenter.friends.FriendsSearchFragment$SearchAdapter$ViewHolder", "members/com.selvito.presenter.friends.FriendsSearchFragment$SearchAdapter$ViewHolder", false, FriendsSearchFragment.SearchAdapter.ViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each of the three lookups names the ViewHolder class as the requester, so a missing binding
    // is reported against it.
    mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", FriendsSearchFragment.SearchAdapter.ViewHolder.class, getClass().getClassLoader());
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", FriendsSearchFragment.SearchAdapter.ViewHolder.class, getClass().getClassLoader());
    mScaleAnimationHelper = (Binding<ScaleAnimationHelper>) linker.requestBinding("com.qualarel.helper.ScaleAnimationHelper", FriendsSearchFragment.SearchAdapter.ViewHolder.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(mRequestManagerProvider);
    // All three go into the members set; the holder's constructor takes nothing.
    injectMembersBindings.add(mScaleAnimationHelper);
  }

  @Override
  public FriendsSearchFragment.SearchAdapter.ViewHolder get() {
    FriendsSearchFragment.SearchAdapter.ViewHolder result = new FriendsSearchFragment.SearchAdapter.ViewHolder();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FriendsSearchFragment.SearchAdapter.ViewHolder object) {
    // The holder's view fields are not touched here; they are set later, when newView calls
    // ButterKnife.inject on the inflated row.
    object.mInflater = mInflater.get();
    object.mRequestManagerProvider = mRequestManagerProvider.get();
    object.mScaleAnimationHelper = mScaleAnimationHelper.get();
  }

}
