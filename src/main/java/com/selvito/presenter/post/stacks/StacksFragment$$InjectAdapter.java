/*
 * Dagger binding that builds a StacksFragment and fills its injected fields. attach() must run
 * first: it asks the Linker for one binding per injected field and for BaseFragment's members
 * binding, and until then every field here is null. getDependencies() reports all of these
 * bindings to the graph so it can check for cycles. get() calls the no-argument constructor and
 * then injectMembers(), which sets each field from its binding and finally lets the BaseFragment
 * binding fill the inherited fields.
 */
package com.selvito.presenter.post.stacks;

import com.selvito.api.async.StackItemAddExecutorManager;
import com.selvito.api.async.UserRecentStacksExecutorManager;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.StacksAdapter;
import com.selvito.presenter.base.bottomactivity.PrettyAnimator;
import com.selvito.presenter.base.post.UpListener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<StacksFragment>} implementation which provides new instances
 * and injects the members of {@code StacksFragment}.
 */
public final class StacksFragment$$InjectAdapter extends Binding<StacksFragment>
    implements Provider<StacksFragment>, MembersInjector<StacksFragment> {
  private Binding<PrettyAnimator> mPrettyAnimator;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<UpListener> mUpListener;
  private Binding<StacksAdapter> mAdapter;
  private Binding<Toaster> mToaster;
  private Binding<Provider<UserRecentStacksExecutorManager>> mUserRecentStacksExecutorManagerProvider;
  private Binding<Provider<StackItemAddExecutorManager>> mStackItemAddExecutorManagerProvider;
  private Binding<OnAddToStackResultListener> mAddToStackResultListener;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<BaseFragment> supertype;

  public StacksFragment$$InjectAdapter() {
    // Registers both the type key and the "members/" key for StacksFragment; the third argument is
    // false, so the binding is not a singleton and each get() builds a new fragment.
    super("com.selvito.presenter.post.stacks.StacksFragment", "members/com.selvito.presenter.post.stacks.StacksFragment", false, StacksFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mPrettyAnimator = (Binding<PrettyAnimator>) linker.requestBinding("com.selvito.presenter.base.bottomactivity.PrettyAnimator", StacksFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", StacksFragment.class, getClass().getClassLoader());
    mUpListener = (Binding<UpListener>) linker.requestBinding("com.selvito.presenter.base.post.UpListener", StacksFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<StacksAdapter>) linker.requestBinding("com.selvito.presenter.base.StacksAdapter", StacksFragment.class, getClass().getClassLoader());
    mToaster = (Binding<Toaster>) linker.requestBinding("com.selvito.helper.presenter.Toaster", StacksFragment.class, getClass().getClassLoader());
    // The fragment receives a Provider rather than a manager, so it can obtain a manager whenever
    // it needs one instead of only at injection time.
    mUserRecentStacksExecutorManagerProvider = (Binding<Provider<UserRecentStacksExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserRecentStacksExecutorManager>", StacksFragment.class, getClass().getClassLoader());
    mStackItemAddExecutorManagerProvider = (Binding<Provider<StackItemAddExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.StackItemAddExecutorManager>", StacksFragment.class, getClass().getClassLoader());
    mAddToStackResultListener = (Binding<OnAddToStackResultListener>) linker.requestBinding("com.selvito.presenter.post.stacks.OnAddToStackResultListener", StacksFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", StacksFragment.class, getClass().getClassLoader());
    // Requested under the "members/" key, so it only fills BaseFragment's fields on an object that
    // already exists and never constructs a BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", StacksFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because
    // construction takes no arguments and all dependencies are field injections.
    injectMembersBindings.add(mPrettyAnimator);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mUpListener);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mToaster);
    injectMembersBindings.add(mUserRecentStacksExecutorManagerProvider);
    injectMembersBindings.add(mStackItemAddExecutorManagerProvider);
    injectMembersBindings.add(mAddToStackResultListener);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public StacksFragment get() {
    StacksFragment result = new StacksFragment();
    // The fields are filled before the fragment is returned, so no caller sees a half-injected
    // instance.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StacksFragment object) {
    object.mPrettyAnimator = mPrettyAnimator.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mUpListener = mUpListener.get();
    object.mAdapter = mAdapter.get();
    object.mToaster = mToaster.get();
    object.mUserRecentStacksExecutorManagerProvider = mUserRecentStacksExecutorManagerProvider.get();
    object.mStackItemAddExecutorManagerProvider = mStackItemAddExecutorManagerProvider.get();
    object.mAddToStackResultListener = mAddToStackResultListener.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    // The subclass fields are set first and the inherited BaseFragment fields after them.
    supertype.injectMembers(object);
  }

}
