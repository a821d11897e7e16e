/*
 * Lets Dagger 1 build MyFavoritesFragment and fill its injected fields. attach asks the Linker for
 * one binding per injected field plus the members binding of BaseFragment. getDependencies reports
 * those same bindings so the graph can link and check them. injectMembers copies each binding's
 * value into the matching package-visible field of the fragment. attach must run before get or
 * injectMembers, because every binding field stays null until then.
 */
package com.selvito.presenter.main.myfavorites;

import android.content.Context;
import android.content.res.Resources;

import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UserFavoritesExecutorManager;
import com.selvito.content.AppPreferences;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.PullToRefreshHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.StreamsWithCounterAdapter;
import com.selvito.presenter.main.TitleSetter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves both as the Provider that creates the fragment and as the MembersInjector for a fragment
 * the system has already created.
 */
public final class MyFavoritesFragment$$InjectAdapter extends Binding<MyFavoritesFragment> implements Provider<MyFavoritesFragment>, MembersInjector<MyFavoritesFragment> {
  /**
   * Binds a Provider rather than a manager, so the fragment can obtain a manager whenever it needs
   * one; reloadData does this on every sort change.
   */
  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
  private Binding<Provider<UserFavoritesExecutorManager>> mUserFavoritesExecutorManagerProvider;
  private Binding<TitleSetter> mTitleSetter;
  private Binding<Context> mContext;
  private Binding<Resources> mResources;
  private Binding<StreamsWithCounterAdapter> mAdapter;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<PullToRefreshHelper> mPullToRefreshHelper;
  private Binding<AppPreferences> mAppPreferences;
  /**
   * Injects the fields that BaseFragment declares, so a subclass instance also receives its
   * superclass dependencies.
   */
  private Binding<BaseFragment> supertype;

  public MyFavoritesFragment$$InjectAdapter() {
    // The first key is used to request the fragment itself and the second to request injection
    // into an existing one; false marks the binding as not a singleton, so each get builds a new
    // fragment.
    super("com.selvito.presenter.main.myfavorites.MyFavoritesFragment", "members/com.selvito.presenter.main.myfavorites.MyFavoritesFragment", false, MyFavoritesFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", MyFavoritesFragment.class, getClass().getClassLoader());
    mUserFavoritesExecutorManagerProvider = (Binding<Provider<UserFavoritesExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserFavoritesExecutorManager>", MyFavoritesFragment.class, getClass().getClassLoader());
    mTitleSetter = (Binding<TitleSetter>) linker.requestBinding("com.selvito.presenter.main.TitleSetter", MyFavoritesFragment.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, matching the annotated field, so the
    // activity-level Context is resolved rather than an unqualified one.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", MyFavoritesFragment.class, getClass().getClassLoader());
    mResources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", MyFavoritesFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<StreamsWithCounterAdapter>) linker.requestBinding("com.selvito.presenter.base.StreamsWithCounterAdapter", MyFavoritesFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", MyFavoritesFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", MyFavoritesFragment.class, getClass().getClassLoader());
    mPullToRefreshHelper = (Binding<PullToRefreshHelper>) linker.requestBinding("com.selvito.helper.PullToRefreshHelper", MyFavoritesFragment.class, getClass().getClassLoader());
    mAppPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", MyFavoritesFragment.class, getClass().getClassLoader());
    // Requests the members key of BaseFragment, not its provider key, because only field injection
    // into the superclass is needed here.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", MyFavoritesFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because the
    // constructor takes no arguments and all dependencies arrive through fields.
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mUserFavoritesExecutorManagerProvider);
    injectMembersBindings.add(mTitleSetter);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mResources);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mPullToRefreshHelper);
    injectMembersBindings.add(mAppPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyFavoritesFragment get() {
    MyFavoritesFragment result = new MyFavoritesFragment();
    // Creating and injecting share one path, so a fragment from get ends up in the same state as
    // one injected later.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyFavoritesFragment object) {
    // get on this binding yields a Provider, not a manager; no manager is created until the
    // fragment calls get on that Provider.
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mUserFavoritesExecutorManagerProvider = mUserFavoritesExecutorManagerProvider.get();
    object.mTitleSetter = mTitleSetter.get();
    object.mContext = mContext.get();
    object.mResources = mResources.get();
    object.mAdapter = mAdapter.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mPullToRefreshHelper = mPullToRefreshHelper.get();
    object.mAppPreferences = mAppPreferences.get();
    // The superclass fields are filled after the subclass fields, so both sets are populated
    // before injectMembers returns.
    supertype.injectMembers(object);
  }
}
