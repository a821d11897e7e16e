/*
 * Wires a ProfileStacksFragment into the Dagger 1 object graph. attach asks the Linker for one
 * binding per injected field, plus a members binding for BaseFragment. getDependencies reports all
 * ten of these to the graph so it can check them. injectMembers copies each binding's value into
 * the fragment's fields and then runs BaseFragment's own field injection. get builds a new
 * fragment through the no-argument constructor and injects it, so attach must have run before get
 * or injectMembers is called.
 */
package com.selvito.presenter.profile;

import android.content.Context;

import com.qualarel.helper.FadeAnimationHelper;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UsersStacksExecutorManager;
import com.selvito.content.UserPreferences;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.StacksAdapter;
import com.selvito.presenter.base.header.OffsetFragmentHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.selvito.presenter.profile.ProfileStacksFragment}'s members.
 */
public final class ProfileStacksFragment$$InjectAdapter extends Binding<ProfileStacksFragment> implements Provider<ProfileStacksFragment>, MembersInjector<ProfileStacksFragment> {
  private Binding<OffsetFragmentHelper> mOffsetFragmentHelper;
  /**
   * Bound to a Provider rather than to the manager itself, so the fragment receives a factory and
   * chooses when to obtain a manager.
   */
  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
  private Binding<Provider<UsersStacksExecutorManager>> mUsersStacksExecutorManagerProvider;
  private Binding<FadeAnimationHelper> mFadeAnimationHelper;
  private Binding<StacksAdapter> mAdapter;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<Context> mContext;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<UserPreferences> mUserPreferences;
  /**
   * Members-only binding for BaseFragment, used to inject the superclass's fields after this
   * class's own fields.
   */
  private Binding<BaseFragment> supertype;

  public ProfileStacksFragment$$InjectAdapter() {
    // Passes the provide key, the members key prefixed with members/, false for singleton so each
    // get creates a new fragment, and the fragment class as the object requiring these bindings.
    super("com.selvito.presenter.profile.ProfileStacksFragment", "members/com.selvito.presenter.profile.ProfileStacksFragment", false, ProfileStacksFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, ProfileStacksFragment.class is recorded as the
    // requester, and this class's loader is used to find matching adapters.
    mOffsetFragmentHelper = (Binding<OffsetFragmentHelper>) linker.requestBinding("com.selvito.presenter.base.header.OffsetFragmentHelper", ProfileStacksFragment.class, getClass().getClassLoader());
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", ProfileStacksFragment.class, getClass().getClassLoader());
    mUsersStacksExecutorManagerProvider = (Binding<Provider<UsersStacksExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UsersStacksExecutorManager>", ProfileStacksFragment.class, getClass().getClassLoader());
    mFadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", ProfileStacksFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<StacksAdapter>) linker.requestBinding("com.selvito.presenter.base.StacksAdapter", ProfileStacksFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", ProfileStacksFragment.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so this resolves to the activity-qualified
    // Context binding and not to an unqualified Context.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ProfileStacksFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", ProfileStacksFragment.class, getClass().getClassLoader());
    mUserPreferences = (Binding<UserPreferences>) linker.requestBinding("com.selvito.content.UserPreferences", ProfileStacksFragment.class, getClass().getClassLoader());
    // Requested by its members key, so only BaseFragment's field injection is linked, never its
    // construction.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", ProfileStacksFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set and none into getBindings, because the fragment
    // is built with a no-argument constructor and needs bindings only for field injection.
    injectMembersBindings.add(mOffsetFragmentHelper);
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mUsersStacksExecutorManagerProvider);
    injectMembersBindings.add(mFadeAnimationHelper);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mUserPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfileStacksFragment get() {
    // The public constructor leaves the fragment's arguments unset, so a fragment made here fails
    // the assertions in onCreate unless arguments are set before it is created by the platform.
    ProfileStacksFragment result = new ProfileStacksFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileStacksFragment object) {
    object.mOffsetFragmentHelper = mOffsetFragmentHelper.get();
    // Stores the Provider itself; no manager exists until the fragment calls get on it in
    // onViewCreated.
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mUsersStacksExecutorManagerProvider = mUsersStacksExecutorManagerProvider.get();
    object.mFadeAnimationHelper = mFadeAnimationHelper.get();
    object.mAdapter = mAdapter.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mContext = mContext.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mUserPreferences = mUserPreferences.get();
    // Runs last, so BaseFragment's injected fields are also set by the time injectMembers returns.
    supertype.injectMembers(object);
  }

}
