/*
 * Creates FriendsFragment instances and fills their injected fields through Dagger 1's runtime
 * Binding graph. attach must run before anything else: it asks the Linker for one binding per
 * injected field, keyed by type string, plus a members-only binding for BaseFragment.
 * getDependencies reports those bindings so the graph can link and check them. injectMembers then
 * copies each binding's value into the fragment's package-private fields and hands the same object
 * to the BaseFragment binding, and get does the same for a fragment it builds with the no-arg
 * constructor.
 */
package com.selvito.presenter.home.firends;

import android.content.res.Resources;

import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.FriendsExecutorManager;
import com.selvito.helper.BranchShareHelper;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.PullToRefreshHelper;
import com.selvito.helper.RefreshHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.helper.InviteFriendsHelper;
import com.selvito.presenter.home.activities.ActivitiesListenerHelper;
import com.selvito.presenter.home.activities.ActivityAdapter;
import com.selvito.presenter.main.ConnectWithFacebookProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Every Binding field stays null until attach has run, so calling get or injectMembers on an
 * unlinked adapter fails with a NullPointerException.
 */
public final class FriendsFragment$$InjectAdapter extends Binding<FriendsFragment> implements Provider<FriendsFragment>, MembersInjector<FriendsFragment> {
  /**
   * This binds a Provider rather than an instance, so the fragment receives the Provider now and
   * calls its get itself later, in onViewCreated.
   */
  private Binding<Provider<FriendsExecutorManager>> mExecutorManagerProvider;
  private Binding<Resources> mResources;
  private Binding<ActivityAdapter> mAdapter;
  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
  private Binding<ActivitiesListenerHelper> mActivitiesListenerHelper;
  private Binding<RefreshHelper> mRefreshHelper;
  private Binding<InviteFriendsHelper> mInviteFriendsHelper;
  private Binding<ConnectWithFacebookProvider> mConnectWithFacebookProvider;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<PullToRefreshHelper> mPullToRefreshHelper;
  private Binding<BranchShareHelper> branchShareHelper;
  /**
   * Members-only binding for the superclass, used to chain field injection up to BaseFragment's
   * own injected fields.
   */
  private Binding<BaseFragment> supertype;

  public FriendsFragment$$InjectAdapter() {
    // The first key is the one other bindings use to ask for a FriendsFragment; the "members/" key
    // is the one used to inject fields into an existing instance; false marks the binding as not a
    // singleton.
    super("com.selvito.presenter.home.firends.FriendsFragment", "members/com.selvito.presenter.home.firends.FriendsFragment", false, FriendsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Each key string must match, character for character, a key some module registers, or linking
    // fails; a Provider key wraps the full type name in javax.inject.Provider<...>.
    // FriendsFragment.class is passed as the requester of each binding.
    mExecutorManagerProvider = (Binding<Provider<FriendsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.FriendsExecutorManager>", FriendsFragment.class, getClass().getClassLoader());
    mResources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", FriendsFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<ActivityAdapter>) linker.requestBinding("com.selvito.presenter.home.activities.ActivityAdapter", FriendsFragment.class, getClass().getClassLoader());
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", FriendsFragment.class, getClass().getClassLoader());
    mActivitiesListenerHelper = (Binding<ActivitiesListenerHelper>) linker.requestBinding("com.selvito.presenter.home.activities.ActivitiesListenerHelper", FriendsFragment.class, getClass().getClassLoader());
    mRefreshHelper = (Binding<RefreshHelper>) linker.requestBinding("com.selvito.helper.RefreshHelper", FriendsFragment.class, getClass().getClassLoader());
    mInviteFriendsHelper = (Binding<InviteFriendsHelper>) linker.requestBinding("com.selvito.presenter.helper.InviteFriendsHelper", FriendsFragment.class, getClass().getClassLoader());
    mConnectWithFacebookProvider = (Binding<ConnectWithFacebookProvider>) linker.requestBinding("com.selvito.presenter.main.ConnectWithFacebookProvider", FriendsFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", FriendsFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", FriendsFragment.class, getClass().getClassLoader());
    mPullToRefreshHelper = (Binding<PullToRefreshHelper>) linker.requestBinding("com.selvito.helper.PullToRefreshHelper", FriendsFragment.class, getClass().getClassLoader());
    branchShareHelper = (Binding<BranchShareHelper>) linker.requestBinding("com.selvito.helper.BranchShareHelper", FriendsFragment.class, getClass().getClassLoader());
    // The "members/" prefix asks for field injection into an existing object, not construction of
    // a new BaseFragment; the two extra flags change how strictly that key is checked.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", FriendsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for JIT bindings the same way
   * a Module might.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All thirteen bindings go into injectMembersBindings and none into getBindings, because
    // building the fragment needs no arguments and only its fields depend on the graph.
    injectMembersBindings.add(mExecutorManagerProvider);
    injectMembersBindings.add(mResources);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mActivitiesListenerHelper);
    injectMembersBindings.add(mRefreshHelper);
    injectMembersBindings.add(mInviteFriendsHelper);
    injectMembersBindings.add(mConnectWithFacebookProvider);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mPullToRefreshHelper);
    injectMembersBindings.add(branchShareHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FriendsFragment get() {
    // The no-arg constructor is used, so every dependency arrives through fields and none through
    // the constructor.
    FriendsFragment result = new FriendsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FriendsFragment object) {
    // Subclass fields are filled first and the superclass last; for the two Provider fields, get()
    // yields the Provider itself, not a manager.
    object.mExecutorManagerProvider = mExecutorManagerProvider.get();
    object.mResources = mResources.get();
    object.mAdapter = mAdapter.get();
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mActivitiesListenerHelper = mActivitiesListenerHelper.get();
    object.mRefreshHelper = mRefreshHelper.get();
    object.mInviteFriendsHelper = mInviteFriendsHelper.get();
    object.mConnectWithFacebookProvider = mConnectWithFacebookProvider.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mPullToRefreshHelper = mPullToRefreshHelper.get();
    object.branchShareHelper = branchShareHelper.get();
    // Without this call, every field BaseFragment declares for injection would stay null.
    supertype.injectMembers(object);
  }

}
