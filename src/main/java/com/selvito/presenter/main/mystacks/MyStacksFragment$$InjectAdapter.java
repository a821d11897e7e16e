/*
 * Builds and fills in a MyStacksFragment from the dependency graph. attach asks the Linker for a
 * binding for each injected field and for the BaseFragment members, keyed by type strings, and
 * getDependencies reports those same bindings so the graph can be checked and linked. get creates
 * a fragment and hands it to injectMembers, which copies each binding's value into the matching
 * field and then lets the BaseFragment binding inject the inherited members. attach must run
 * before get or injectMembers, since the binding fields stay null until then.
 */
package com.selvito.presenter.main.mystacks;

import android.content.Context;

import com.selvito.api.async.UserStacksExecutorManager;
import com.selvito.api.async.UserStacksReorderExecutorManager;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.StacksAdapter;
import com.selvito.presenter.main.TitleSetter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding between the injectable members on an MyStacksFragment instance and the corresponding
 * keys in its component. This also implements Provider, such that instances are created
 * and have members injected in its get method.
 */
public final class MyStacksFragment$$InjectAdapter extends Binding<MyStacksFragment> implements Provider<MyStacksFragment>, MembersInjector<MyStacksFragment> {

  private Binding<TitleSetter> mTitleSetter;
  private Binding<Provider<UserStacksExecutorManager>> mUserStacksExecutorManagerProvider;
  private Binding<Provider<UserStacksReorderExecutorManager>> mUserStacksReorderExecutorManagerProvider;
  private Binding<StacksAdapter> mAdapter;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<Context> mContext;
  private Binding<Toaster> mToaster;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  /**
   * Members-only binding for BaseFragment, used so the superclass's injected fields are filled as
   * part of the same injection.
   */
  private Binding<BaseFragment> supertype;

  /**
   * Registers both the provide key and the "members/" key for MyStacksFragment, marks the binding
   * as not a singleton so each get returns a new fragment, and names the class as the requester.
   */
  public MyStacksFragment$$InjectAdapter() {
    super("com.selvito.presenter.main.mystacks.MyStacksFragment", "members/com.selvito.presenter.main.mystacks.MyStacksFragment", false, MyStacksFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mTitleSetter = (Binding<TitleSetter>) linker.requestBinding("com.selvito.presenter.main.TitleSetter", MyStacksFragment.class, getClass().getClassLoader());
    mUserStacksExecutorManagerProvider = (Binding<Provider<UserStacksExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserStacksExecutorManager>", MyStacksFragment.class, getClass().getClassLoader());
    mUserStacksReorderExecutorManagerProvider = (Binding<Provider<UserStacksReorderExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserStacksReorderExecutorManager>", MyStacksFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<StacksAdapter>) linker.requestBinding("com.selvito.presenter.base.StacksAdapter", MyStacksFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", MyStacksFragment.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so this resolves to the activity-scoped Context
    // rather than an unqualified Context binding.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", MyStacksFragment.class, getClass().getClassLoader());
    mToaster = (Binding<Toaster>) linker.requestBinding("com.selvito.helper.presenter.Toaster", MyStacksFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", MyStacksFragment.class, getClass().getClassLoader());
    // Requested under the "members/" key so only BaseFragment's field injection is linked, not a
    // way to construct a BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", MyStacksFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   * Returns a set of bindings which represent
   * the bindings for this instance's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All bindings are added to the members set and none to the get set, because the fragment is
    // built with its no-argument constructor and needs these only for field injection.
    injectMembersBindings.add(mTitleSetter);
    injectMembersBindings.add(mUserStacksExecutorManagerProvider);
    injectMembersBindings.add(mUserStacksReorderExecutorManagerProvider);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mToaster);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyStacksFragment get() {
    // Uses the plain constructor; the fragment's fields stay unset until injectMembers runs on the
    // next line.
    MyStacksFragment result = new MyStacksFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyStacksFragment object) {
    // Each get() here yields the current value from the linked binding; the two Provider fields
    // receive Provider objects, so the fragment can ask them for new managers later.
    object.mTitleSetter = mTitleSetter.get();
    object.mUserStacksExecutorManagerProvider = mUserStacksExecutorManagerProvider.get();
    object.mUserStacksReorderExecutorManagerProvider = mUserStacksReorderExecutorManagerProvider.get();
    object.mAdapter = mAdapter.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mContext = mContext.get();
    object.mToaster = mToaster.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    // Runs after this class's own fields are set, so BaseFragment's injected members are filled
    // last.
    supertype.injectMembers(object);
  }

}
