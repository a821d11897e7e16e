/*
 * Wires dependencies into a FavoritesFragment. attach looks up one binding per injected field by
 * key, getDependencies reports them all as members-injection dependencies, and injectMembers
 * copies each binding's value into the matching fragment field before handing the fragment to
 * BaseFragment's own members binding. attach must run before get or injectMembers, because until
 * then every binding field is null. get builds a new fragment with the no-argument constructor and
 * then injects it.
 */
package com.selvito.presenter.home.favorites;

import android.content.Context;
import android.content.res.Resources;

import com.qualarel.helper.SmartActivityResultHelper;
import com.selvito.api.async.FavoritesPostsExecutorManager;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.PostLoveHelper;
import com.selvito.helper.PullToRefreshHelper;
import com.selvito.helper.RefreshHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link FavoritesFragment}'s members.
 */
public final class FavoritesFragment$$InjectAdapter extends Binding<FavoritesFragment> implements Provider<FavoritesFragment>, MembersInjector<FavoritesFragment> {
  /**
   * One binding per injected field of FavoritesFragment, each filled in by attach. The last one,
   * supertype, covers the fields declared on BaseFragment.
   */
  private Binding<Provider<FavoritesPostsExecutorManager>> mFavoritesPostsExecutorManagerProvider;
  private Binding<Context> mContext;
  private Binding<Resources> mResources;
  private Binding<PostsWithLoveAdapter> mAdapter;
  private Binding<RefreshHelper> mRefreshHelper;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<PullToRefreshHelper> mPullToRefreshHelper;
  private Binding<FavoritesFragment.StartPostActivity> mStartPostActivity;
  private Binding<SmartActivityResultHelper> mSmartActivityResultHelper;
  private Binding<PostLoveHelper> mPostLoveHelper;
  private Binding<BaseFragment> supertype;

  /**
   * Registers both the provision key and the members key for FavoritesFragment. The false flag
   * marks the binding as not a singleton, so each get builds a new fragment.
   */
  public FavoritesFragment$$InjectAdapter() {
    super("com.selvito.presenter.home.favorites.FavoritesFragment", "members/com.selvito.presenter.home.favorites.FavoritesFragment", false, FavoritesFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key asks for a Provider rather than the manager itself, so the fragment decides when the
    // manager instance is created.
    mFavoritesPostsExecutorManagerProvider = (Binding<Provider<FavoritesPostsExecutorManager>>)linker.requestBinding("javax.inject.Provider<com.selvito.api.async.FavoritesPostsExecutorManager>", FavoritesFragment.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so this resolves to the qualified Context binding
    // rather than an unqualified one.
    mContext = (Binding<Context>)linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", FavoritesFragment.class, getClass().getClassLoader());
    mResources = (Binding<Resources>)linker.requestBinding("android.content.res.Resources", FavoritesFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<PostsWithLoveAdapter>)linker.requestBinding("com.selvito.presenter.home.favorites.PostsWithLoveAdapter", FavoritesFragment.class, getClass().getClassLoader());
    mRefreshHelper = (Binding<RefreshHelper>)linker.requestBinding("com.selvito.helper.RefreshHelper", FavoritesFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>)linker.requestBinding("com.selvito.helper.LoadMoreHelper", FavoritesFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>)linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", FavoritesFragment.class, getClass().getClassLoader());
    mPullToRefreshHelper = (Binding<PullToRefreshHelper>)linker.requestBinding("com.selvito.helper.PullToRefreshHelper", FavoritesFragment.class, getClass().getClassLoader());
    mStartPostActivity = (Binding<FavoritesFragment.StartPostActivity>)linker.requestBinding("com.selvito.presenter.home.favorites.FavoritesFragment$StartPostActivity", FavoritesFragment.class, getClass().getClassLoader());
    mSmartActivityResultHelper = (Binding<SmartActivityResultHelper>)linker.requestBinding("com.qualarel.helper.SmartActivityResultHelper", FavoritesFragment.class, getClass().getClassLoader());
    mPostLoveHelper = (Binding<PostLoveHelper>)linker.requestBinding("com.selvito.helper.PostLoveHelper", FavoritesFragment.class, getClass().getClassLoader());
    // Requests BaseFragment's members-only binding so that fields declared on the superclass get
    // injected as well.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", FavoritesFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none goes into getBindings, because the
    // constructor takes no arguments and all dependencies are field injections.
    injectMembersBindings.add(mFavoritesPostsExecutorManagerProvider);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mResources);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mRefreshHelper);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mPullToRefreshHelper);
    injectMembersBindings.add(mStartPostActivity);
    injectMembersBindings.add(mSmartActivityResultHelper);
    injectMembersBindings.add(mPostLoveHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FavoritesFragment get() {
    // Constructs first and then injects, so the fragment's fields stay null until injectMembers
    // returns.
    FavoritesFragment result = new FavoritesFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FavoritesFragment object) {
    // The target fields are package-private in FavoritesFragment, so this class lives in the same
    // package and assigns them directly. The first field receives the Provider itself, not a
    // manager.
    object.mFavoritesPostsExecutorManagerProvider = mFavoritesPostsExecutorManagerProvider.get();
    object.mContext = mContext.get();
    object.mResources = mResources.get();
    object.mAdapter = mAdapter.get();
    object.mRefreshHelper = mRefreshHelper.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mPullToRefreshHelper = mPullToRefreshHelper.get();
    object.mStartPostActivity = mStartPostActivity.get();
    object.mSmartActivityResultHelper = mSmartActivityResultHelper.get();
    object.mPostLoveHelper = mPostLoveHelper.get();
    // BaseFragment's fields are injected after this class's own fields, through the separate
    // supertype binding.
    supertype.injectMembers(object);
  }

}
