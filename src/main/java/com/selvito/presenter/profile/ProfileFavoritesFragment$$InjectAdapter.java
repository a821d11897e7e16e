/*
 * Builds and fills in a ProfileFavoritesFragment for the Dagger 1 object graph. attach looks up a
 * binding for each injected field by its string key. getDependencies reports all of them to the
 * graph. get creates the fragment and then calls injectMembers, which copies one value from each
 * binding into the fragment's package-private fields and then hands the object to BaseFragment's
 * members binding. attach must run before get or injectMembers, because every binding field is
 * null until then.
 */
package com.selvito.presenter.profile;

import android.content.Context;
import android.content.res.Resources;

import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UsersFavoritesExecutorManager;
import com.selvito.api.presenter.helper.RxFavoriteMaker;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.StaggeredHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.StreamsWithStaringHeaderAdapter;
import com.selvito.presenter.base.header.OffsetHeaderFragmentHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection Binding for {@link ProfileFavoritesFragment}.
 */
@SuppressWarnings("all")
public final class ProfileFavoritesFragment$$InjectAdapter extends Binding<ProfileFavoritesFragment> implements Provider<ProfileFavoritesFragment>, MembersInjector<ProfileFavoritesFragment> {
  /**
   * Binding fields are assigned in attach and read in injectMembers. For the two Provider-typed
   * keys, the fragment receives the Provider itself and calls get() on it later, in onViewCreated.
   */
  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
  private Binding<Provider<UsersFavoritesExecutorManager>> mUserFavoritesExecutorManagerProvider;
  /**
   * The binding requested for this field in attach carries the ForActivity qualifier, so it
   * resolves to the activity-scoped Context and not to an unqualified Context binding.
   */
  private Binding<Context> mContext;
  private Binding<StreamsWithStaringHeaderAdapter> mAdapter;
  private Binding<RxFavoriteMaker> mFavoriteMaker;
  private Binding<OffsetHeaderFragmentHelper> mOffsetFragmentHelper;
  private Binding<Resources> mResources;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<com.selvito.presenter.base.ApiLoaderHelper> mApiLoaderHelper;
  private Binding<StaggeredHelper> mStaggeredHelper;
  /**
   * The members binding for BaseFragment, so the fields the fragment inherits are also injected.
   */
  private Binding<BaseFragment> supertype;

  public ProfileFavoritesFragment$$InjectAdapter() {
    // Registers both the provide key and the "members/" key for the fragment type. The false flag
    // marks the binding as not a singleton, so each get() builds a new fragment.
    super("com.selvito.presenter.profile.ProfileFavoritesFragment", "members/com.selvito.presenter.profile.ProfileFavoritesFragment", false, ProfileFavoritesFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the type's string form, and a qualified key is prefixed with its annotation. The
    // fragment class is passed as the requester, and this adapter's class loader is used to load
    // the binding.
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", ProfileFavoritesFragment.class, getClass().getClassLoader());
    mUserFavoritesExecutorManagerProvider = (Binding<Provider<UsersFavoritesExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UsersFavoritesExecutorManager>", ProfileFavoritesFragment.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ProfileFavoritesFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<StreamsWithStaringHeaderAdapter>) linker.requestBinding("com.selvito.presenter.base.StreamsWithStaringHeaderAdapter", ProfileFavoritesFragment.class, getClass().getClassLoader());
    mFavoriteMaker = (Binding<RxFavoriteMaker>) linker.requestBinding("com.selvito.api.presenter.helper.RxFavoriteMaker", ProfileFavoritesFragment.class, getClass().getClassLoader());
    mOffsetFragmentHelper = (Binding<OffsetHeaderFragmentHelper>) linker.requestBinding("com.selvito.presenter.base.header.OffsetHeaderFragmentHelper", ProfileFavoritesFragment.class, getClass().getClassLoader());
    mResources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", ProfileFavoritesFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", ProfileFavoritesFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<com.selvito.presenter.base.ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", ProfileFavoritesFragment.class, getClass().getClassLoader());
    mStaggeredHelper = (Binding<StaggeredHelper>) linker.requestBinding("com.selvito.helper.StaggeredHelper", ProfileFavoritesFragment.class, getClass().getClassLoader());
    // The members key is requested with extra flags, so BaseFragment's members binding is accepted
    // even if it declares no injectable fields.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", ProfileFavoritesFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Collects the dependencies of this Binding.
   *
   * @param getBindings the Set to which injectable bindings are added.
   * @param injectMembersBindings the Set to which members injectable bindings are added.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members-injection set and none into getBindings, because the
    // fragment is built with its no-argument constructor and all values arrive through fields.
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mUserFavoritesExecutorManagerProvider);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mFavoriteMaker);
    injectMembersBindings.add(mOffsetFragmentHelper);
    injectMembersBindings.add(mResources);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mStaggeredHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfileFavoritesFragment get() {
    // The fragment is constructed first and only then receives its injected fields.
    ProfileFavoritesFragment result = new ProfileFavoritesFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileFavoritesFragment object) {
    // The subclass's own fields are set before the supertype binding runs.
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mUserFavoritesExecutorManagerProvider = mUserFavoritesExecutorManagerProvider.get();
    object.mContext = mContext.get();
    object.mAdapter = mAdapter.get();
    object.mFavoriteMaker = mFavoriteMaker.get();
    object.mOffsetFragmentHelper = mOffsetFragmentHelper.get();
    object.mResources = mResources.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mStaggeredHelper = mStaggeredHelper.get();
    // Fills the fields declared on BaseFragment last.
    supertype.injectMembers(object);
  }

}
