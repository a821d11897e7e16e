/*
 * Builds StackFragment instances and fills their @Inject fields for the Dagger object graph.
 * attach asks the Linker for one Binding per injected field, using the same key strings the
 * fragment's annotations produce, plus a members-only binding for BaseFragment. getDependencies
 * reports every one of those bindings as a members-injection dependency. get creates a fragment
 * and passes it to injectMembers, which reads each binding into the matching field and then lets
 * the BaseFragment binding inject the inherited fields. attach must run before get or
 * injectMembers, because every Binding field stays null until it does.
 */
package com.selvito.presenter.stack;

import android.content.Context;
import android.content.res.Resources;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.StackItemRemoveExecutorManager;
import com.selvito.api.async.UserStacksPostsExecutorManager;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.PullToRefreshHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.home.favorites.PostsWithStreamAdapter;
import com.selvito.presenter.main.TitleSetter;
import com.selvito.presenter.posts.PostItemListenerHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class StackFragment$$InjectAdapter extends Binding<StackFragment> implements Provider<StackFragment>,
    MembersInjector<StackFragment> {
  private Binding<PostItemListenerHelper> mPostItemListenerHelper;

  private Binding<PostsWithStreamAdapter> mAdapter;

  /**
   * These three are bindings for Provider<...> keys, so the fragment receives providers and
   * chooses when to call get() on them.
   */
  private Binding<Provider<UserStacksPostsExecutorManager>> mUserStacksPostsExecutorManagerProvider;

  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;

  private Binding<Provider<StackItemRemoveExecutorManager>> mSelvitoApiStackItemRemoveExecutorManagerProvider;

  private Binding<Context> mContext;

  private Binding<Resources> mResources;

  private Binding<TitleSetter> mTitleSetter;

  private Binding<StackActivityManager> mStackActivityManager;

  private Binding<LoadMoreHelper> mLoadMoreHelper;

  private Binding<ApiLoaderHelper> mApiLoaderHelper;

  private Binding<PullToRefreshHelper> mPullToRefreshHelper;

  private Binding<LifecycleMainObservable> mLifecycleMainObservable;

  /**
   * Members-only binding for the superclass, used to inject BaseFragment's own fields after this
   * class's fields are set.
   */
  private Binding<BaseFragment> supertype;

  public StackFragment$$InjectAdapter() {
    // Passes the provide key, the members-injection key, false for the singleton flag, and the
    // class that requires the binding.
    super("com.selvito.presenter.stack.StackFragment", "members/com.selvito.presenter.stack.StackFragment", false, StackFragment.class);
  }

  /**
   * The Linker resolves each key string to a Binding; a key must match the injected field's type
   * and qualifier exactly, or no binding is found.
   */
  @Override
  public void attach(Linker linker) {
    mPostItemListenerHelper = (Binding<PostItemListenerHelper>) linker.requestBinding("com.selvito.presenter.posts.PostItemListenerHelper", StackFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<PostsWithStreamAdapter>) linker.requestBinding("com.selvito.presenter.home.favorites.PostsWithStreamAdapter", StackFragment.class, getClass().getClassLoader());
    // The key wraps the type in javax.inject.Provider, matching the
    // Provider<UserStacksPostsExecutorManager> field rather than the manager itself.
    mUserStacksPostsExecutorManagerProvider = (Binding<Provider<UserStacksPostsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserStacksPostsExecutorManager>", StackFragment.class, getClass().getClassLoader());
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", StackFragment.class, getClass().getClassLoader());
    mSelvitoApiStackItemRemoveExecutorManagerProvider = (Binding<Provider<StackItemRemoveExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.StackItemRemoveExecutorManager>", StackFragment.class, getClass().getClassLoader());
    // The key carries the @ForActivity qualifier, so this resolves the qualified Context binding
    // and not an unqualified Context.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", StackFragment.class, getClass().getClassLoader());
    mResources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", StackFragment.class, getClass().getClassLoader());
    mTitleSetter = (Binding<TitleSetter>) linker.requestBinding("com.selvito.presenter.main.TitleSetter", StackFragment.class, getClass().getClassLoader());
    mStackActivityManager = (Binding<StackActivityManager>) linker.requestBinding("com.selvito.presenter.stack.StackActivityManager", StackFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", StackFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", StackFragment.class, getClass().getClassLoader());
    mPullToRefreshHelper = (Binding<PullToRefreshHelper>) linker.requestBinding("com.selvito.helper.PullToRefreshHelper", StackFragment.class, getClass().getClassLoader());
    mLifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", StackFragment.class, getClass().getClassLoader());
    // Uses the "members/" prefix because only BaseFragment's fields are injected, never a new
    // BaseFragment; the two extra flags are Dagger's mustHaveInjections (false) and library
    // (true).
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", StackFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Every binding goes into injectMembersBindings and none into getBindings, because StackFragment
   * is built with its no-argument constructor and only its fields are injected.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPostItemListenerHelper);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mUserStacksPostsExecutorManagerProvider);
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mSelvitoApiStackItemRemoveExecutorManagerProvider);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mResources);
    injectMembersBindings.add(mTitleSetter);
    injectMembersBindings.add(mStackActivityManager);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mPullToRefreshHelper);
    injectMembersBindings.add(mLifecycleMainObservable);
    injectMembersBindings.add(supertype);
  }

  @Override
  public StackFragment get() {
    // Android fragments need a public no-argument constructor, so injection happens after
    // construction instead of through constructor arguments.
    StackFragment result = new StackFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StackFragment object) {
    // Each get() call asks the binding for its current instance; for the Provider fields this
    // hands over the provider object itself.
    object.mPostItemListenerHelper = mPostItemListenerHelper.get();
    object.mAdapter = mAdapter.get();
    object.mUserStacksPostsExecutorManagerProvider = mUserStacksPostsExecutorManagerProvider.get();
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mSelvitoApiStackItemRemoveExecutorManagerProvider = mSelvitoApiStackItemRemoveExecutorManagerProvider.get();
    object.mContext = mContext.get();
    object.mResources = mResources.get();
    object.mTitleSetter = mTitleSetter.get();
    object.mStackActivityManager = mStackActivityManager.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mPullToRefreshHelper = mPullToRefreshHelper.get();
    object.mLifecycleMainObservable = mLifecycleMainObservable.get();
    // Superclass fields are injected last, after all of this class's fields have been set.
    supertype.injectMembers(object);
  }

}
