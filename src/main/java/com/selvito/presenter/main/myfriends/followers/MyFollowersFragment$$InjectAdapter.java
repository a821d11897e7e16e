/*
 * Dagger 1 binding that builds a MyFollowersFragment and fills its injected fields. attach asks
 * the Linker for one binding per injected field, plus a members binding for BaseFragment.
 * getDependencies reports all of them, so the graph can link and validate them before use. get
 * builds the fragment with its no-argument constructor and then calls injectMembers. injectMembers
 * copies each binding's value into the fragment's package-private fields and then lets the
 * BaseFragment binding fill the inherited ones. attach must run before get or injectMembers,
 * because every binding field stays null until then.
 */
package com.selvito.presenter.main.myfriends.followers;

import android.content.Context;
import android.view.LayoutInflater;

import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UserFriendsFollowersExecutorManager;
import com.selvito.api.async.UserListExecutorManager;
import com.selvito.helper.BranchShareHelper;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.helper.InviteFriendsHelper;
import com.selvito.presenter.main.ConnectWithFacebookProvider;
import com.selvito.presenter.profile.ProfileFriendsFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that creates {@link MyFollowersFragment} and injects its members.
 */
public final class MyFollowersFragment$$InjectAdapter extends Binding<MyFollowersFragment> implements Provider<MyFollowersFragment>, MembersInjector<MyFollowersFragment> {
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<ProfileFriendsFragment.FriendsAdapter> mAdapter;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<UserListExecutorManager> mUserListExecutorManager;
  private Binding<Context> mContext;
  /**
   * The fragment receives the Provider itself rather than a manager, so it chooses when to call
   * get; it does so in onViewCreated.
   */
  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
  private Binding<ConnectWithFacebookProvider> mConnectWithFacebookProvider;
  /**
   * Like the CurrentUserExecutorManager binding above, this resolves to a Provider that the
   * fragment calls later, not to a manager instance.
   */
  private Binding<Provider<UserFriendsFollowersExecutorManager>> mUserFriendsFollowersExecutorManagerProvider;
  private Binding<LayoutInflater> mInflater;
  private Binding<InviteFriendsHelper> mInviteFriendsHelper;
  /**
   * Unlike the other fields, this name has no m prefix, matching the field of the same name in
   * MyFollowersFragment that injectMembers assigns.
   */
  private Binding<BranchShareHelper> branchShareHelper;
  /**
   * Members-only binding for BaseFragment; it injects the inherited fields and never constructs
   * anything.
   */
  private Binding<BaseFragment> supertype;

  public MyFollowersFragment$$InjectAdapter() {
    // The first key is the provide key and the second, prefixed with members/, is the
    // members-injection key; false marks the binding as not a singleton, so each get returns a new
    // fragment.
    super("com.selvito.presenter.main.myfriends.followers.MyFollowersFragment", "members/com.selvito.presenter.main.myfriends.followers.MyFollowersFragment", false, MyFollowersFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names; the fragment class is passed as the requester so that a
    // missing binding can be attributed to it.
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", MyFollowersFragment.class, getClass().getClassLoader());
    // A nested type is keyed with a dollar sign, in its binary-name form.
    mAdapter = (Binding<ProfileFriendsFragment.FriendsAdapter>) linker.requestBinding("com.selvito.presenter.profile.ProfileFriendsFragment$FriendsAdapter", MyFollowersFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", MyFollowersFragment.class, getClass().getClassLoader());
    mUserListExecutorManager = (Binding<UserListExecutorManager>) linker.requestBinding("com.selvito.api.async.UserListExecutorManager", MyFollowersFragment.class, getClass().getClassLoader());
    // The qualifier annotation is part of the key, so only a Context bound with ForActivity
    // satisfies this field, not an unqualified one.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", MyFollowersFragment.class, getClass().getClassLoader());
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", MyFollowersFragment.class, getClass().getClassLoader());
    mConnectWithFacebookProvider = (Binding<ConnectWithFacebookProvider>) linker.requestBinding("com.selvito.presenter.main.ConnectWithFacebookProvider", MyFollowersFragment.class, getClass().getClassLoader());
    mUserFriendsFollowersExecutorManagerProvider = (Binding<Provider<UserFriendsFollowersExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserFriendsFollowersExecutorManager>", MyFollowersFragment.class, getClass().getClassLoader());
    mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", MyFollowersFragment.class, getClass().getClassLoader());
    mInviteFriendsHelper = (Binding<InviteFriendsHelper>) linker.requestBinding("com.selvito.presenter.helper.InviteFriendsHelper", MyFollowersFragment.class, getClass().getClassLoader());
    branchShareHelper = (Binding<BranchShareHelper>) linker.requestBinding("com.selvito.helper.BranchShareHelper", MyFollowersFragment.class, getClass().getClassLoader());
    // The extra arguments are mustHaveInjections false and library true, so BaseFragment may lack
    // injectable members without linking failing.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", MyFollowersFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set and none into the constructor set, because
    // the fragment is built with no constructor arguments and gets all its dependencies through
    // fields.
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mUserListExecutorManager);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mConnectWithFacebookProvider);
    injectMembersBindings.add(mUserFriendsFollowersExecutorManagerProvider);
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(mInviteFriendsHelper);
    injectMembersBindings.add(branchShareHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyFollowersFragment get() {
    // The fragment is built directly, so any Bundle arguments have to be set by the caller
    // afterwards.
    MyFollowersFragment result = new MyFollowersFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyFollowersFragment object) {
    // Each get resolves the binding's value at injection time, so scoping is decided by the
    // bindings the Linker returned, not here.
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mAdapter = mAdapter.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mUserListExecutorManager = mUserListExecutorManager.get();
    object.mContext = mContext.get();
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mConnectWithFacebookProvider = mConnectWithFacebookProvider.get();
    object.mUserFriendsFollowersExecutorManagerProvider = mUserFriendsFollowersExecutorManagerProvider.get();
    object.mInflater = mInflater.get();
    object.mInviteFriendsHelper = mInviteFriendsHelper.get();
    object.branchShareHelper = branchShareHelper.get();
    // The superclass fields are injected last, after all of this class's own fields are set.
    supertype.injectMembers(object);
  }

}
