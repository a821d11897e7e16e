/*
 * Supplies and fills the dependencies of MyFollowingFragment through Dagger's runtime Binding API.
 * attach asks the Linker for one Binding per injected field, looked up by key string, plus one for
 * BaseFragment's members. getDependencies reports all of them as members-injection dependencies so
 * the graph can be checked. injectMembers copies each binding's value into the fragment field of
 * the same name and then lets BaseFragment fill its own fields, and get builds a fragment with the
 * no-argument constructor and injects it. attach must run before the other methods, because they
 * read the binding fields it sets.
 */
package com.selvito.presenter.main.myfriends.following;

import android.content.Context;
import android.view.LayoutInflater;

import com.qualarel.helper.SlideAnimationHelper;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UserFriendsFollowingExecutorManager;
import com.selvito.api.async.UserListExecutorManager;
import com.selvito.dagger.annotation.RequestManagerProvider;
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
 * A validating {@link Binding} that looks up injection parameters individually without isolating
 * each into an independent object graph.
 */
public final class MyFollowingFragment$$InjectAdapter extends Binding<MyFollowingFragment> implements Provider<MyFollowingFragment>, MembersInjector<MyFollowingFragment> {
  /**
   * Each field holds the binding that attach resolves for the fragment field of the same name, and
   * it stays null until attach has run.
   */
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<ProfileFriendsFragment.FriendsAdapter> mAdapter;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<UserListExecutorManager> mUserListExecutorManager;
  private Binding<Context> mContext;
  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
  private Binding<ConnectWithFacebookProvider> mConnectWithFacebookProvider;
  private Binding<Provider<UserFriendsFollowingExecutorManager>> mUserFriendsFollowingExecutorManagerProvider;
  private Binding<LayoutInflater> mInflater;
  private Binding<InviteFriendsHelper> mInviteFriendsHelper;
  private Binding<SlideAnimationHelper> mSlideAnimationHelper;
  private Binding<RequestManagerProvider> mRequestManagerProvider;
  private Binding<BranchShareHelper> branchShareHelper;
  /**
   * Binding for the members BaseFragment injects itself, so inherited fields get filled as well as
   * this class's own.
   */
  private Binding<BaseFragment> supertype;

  public MyFollowingFragment$$InjectAdapter() {
    // The first key is the one others use to request a MyFollowingFragment, and the "members/" key
    // is the one used to inject an existing instance; false marks the binding as not a singleton,
    // so each get builds a new fragment.
    super("com.selvito.presenter.main.myfriends.following.MyFollowingFragment", "members/com.selvito.presenter.main.myfriends.following.MyFollowingFragment", false, MyFollowingFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Plain keys are fully qualified class names, and MyFollowingFragment.class is passed as the
    // object that requires the binding.
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", MyFollowingFragment.class, getClass().getClassLoader());
    // The nested adapter class is keyed by its binary name, with '$' instead of '.'.
    mAdapter = (Binding<ProfileFriendsFragment.FriendsAdapter>) linker.requestBinding("com.selvito.presenter.profile.ProfileFriendsFragment$FriendsAdapter", MyFollowingFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", MyFollowingFragment.class, getClass().getClassLoader());
    mUserListExecutorManager = (Binding<UserListExecutorManager>) linker.requestBinding("com.selvito.api.async.UserListExecutorManager", MyFollowingFragment.class, getClass().getClassLoader());
    // The annotation prefix makes this a qualified key, so only the Context bound with ForActivity
    // matches, not an unqualified Context.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", MyFollowingFragment.class, getClass().getClassLoader());
    // Provider-typed key: the fragment receives the Provider and calls get() itself later, in
    // onViewCreated, instead of getting a manager at injection time.
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", MyFollowingFragment.class, getClass().getClassLoader());
    mConnectWithFacebookProvider = (Binding<ConnectWithFacebookProvider>) linker.requestBinding("com.selvito.presenter.main.ConnectWithFacebookProvider", MyFollowingFragment.class, getClass().getClassLoader());
    mUserFriendsFollowingExecutorManagerProvider = (Binding<Provider<UserFriendsFollowingExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserFriendsFollowingExecutorManager>", MyFollowingFragment.class, getClass().getClassLoader());
    mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", MyFollowingFragment.class, getClass().getClassLoader());
    mInviteFriendsHelper = (Binding<InviteFriendsHelper>) linker.requestBinding("com.selvito.presenter.helper.InviteFriendsHelper", MyFollowingFragment.class, getClass().getClassLoader());
    mSlideAnimationHelper = (Binding<SlideAnimationHelper>) linker.requestBinding("com.qualarel.helper.SlideAnimationHelper", MyFollowingFragment.class, getClass().getClassLoader());
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", MyFollowingFragment.class, getClass().getClassLoader());
    branchShareHelper = (Binding<BranchShareHelper>) linker.requestBinding("com.selvito.helper.BranchShareHelper", MyFollowingFragment.class, getClass().getClassLoader());
    // The "members/" key asks for BaseFragment's field injector rather than a way to construct a
    // BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", MyFollowingFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All fourteen bindings, supertype included, go into injectMembersBindings, while getBindings
    // is left untouched because get() uses a constructor that takes no injected arguments.
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mUserListExecutorManager);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mConnectWithFacebookProvider);
    injectMembersBindings.add(mUserFriendsFollowingExecutorManagerProvider);
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(mInviteFriendsHelper);
    injectMembersBindings.add(mSlideAnimationHelper);
    injectMembersBindings.add(mRequestManagerProvider);
    injectMembersBindings.add(branchShareHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override public MyFollowingFragment get() {
    // The no-argument constructor is used, so every dependency reaches the fragment only through
    // injectMembers.
    MyFollowingFragment result = new MyFollowingFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link javax.inject.Inject} annotated fields in the given instance.
   */
  @Override public void injectMembers(MyFollowingFragment object) {
    // Each get() asks the linked binding for its value; for the two Provider fields this stores
    // the Provider object, not a manager.
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mAdapter = mAdapter.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mUserListExecutorManager = mUserListExecutorManager.get();
    object.mContext = mContext.get();
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mConnectWithFacebookProvider = mConnectWithFacebookProvider.get();
    object.mUserFriendsFollowingExecutorManagerProvider = mUserFriendsFollowingExecutorManagerProvider.get();
    object.mInflater = mInflater.get();
    object.mInviteFriendsHelper = mInviteFriendsHelper.get();
    object.mSlideAnimationHelper = mSlideAnimationHelper.get();
    object.mRequestManagerProvider = mRequestManagerProvider.get();
    object.branchShareHelper = branchShareHelper.get();
    // The superclass members are injected last, after every field declared on MyFollowingFragment
    // has been set.
    supertype.injectMembers(object);
  }

}
