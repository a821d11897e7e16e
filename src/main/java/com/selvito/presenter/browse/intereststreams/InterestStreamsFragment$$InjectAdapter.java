/*
 * Binds InterestStreamsFragment into the Dagger 1 object graph. attach asks the Linker for one
 * binding per injected field plus one for BaseFragment's members. getDependencies reports all of
 * them as members-injection dependencies. injectMembers copies each binding's value into the
 * matching package-visible field, then hands the object to the BaseFragment binding, and get
 * builds a fragment with its no-argument constructor before injecting it. attach has to run before
 * get or injectMembers, because every binding field stays null until the Linker fills it.
 */
package com.selvito.presenter.browse.intereststreams;

import android.content.Context;
import android.content.res.Resources;

import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.InterestsExecutorManager;
import com.selvito.api.async.StreamsExecutorManager;
import com.selvito.api.presenter.helper.RxFavoriteMaker;
import com.selvito.content.AppPreferences;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.PullToRefreshHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.StreamsWithStaringAdapter;
import com.selvito.presenter.main.TitleSetter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type binding for {@link InterestStreamsFragment}.  Used internally to
 * inject members and construct instances of this class.
 */
public final class InterestStreamsFragment$$InjectAdapter extends Binding<InterestStreamsFragment>
    implements Provider<InterestStreamsFragment>, MembersInjector<InterestStreamsFragment> {
  /**
   * Each executor-manager binding yields a javax.inject.Provider rather than a manager, so the
   * fragment can ask for a fresh manager later instead of receiving one at injection time.
   */
  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
  private Binding<Provider<InterestsExecutorManager>> mInterestsExecutorManagerProvider;
  private Binding<Provider<StreamsExecutorManager>> mStreamsExecutorManagerProvider;
  /**
   * Looked up under the ForActivity-qualified Context key, so it resolves to the activity-scoped
   * context rather than an unqualified one.
   */
  private Binding<Context> mContext;
  private Binding<Resources> mResources;
  private Binding<StreamsWithStaringAdapter> mAdapter;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<PullToRefreshHelper> mPullToRefreshHelper;
  private Binding<TitleSetter> mTitleSetter;
  private Binding<RxFavoriteMaker> mFavoriteMaker;
  private Binding<AppPreferences> mAppPreferences;
  /**
   * Binding that fills the fields declared on BaseFragment; injectMembers runs it after this
   * class's own fields.
   */
  private Binding<BaseFragment> supertype;

  public InterestStreamsFragment$$InjectAdapter() {
    // The first key is used when the fragment itself is requested, and the second, with the
    // members/ prefix, when only its fields are injected; false marks the binding as not a
    // singleton, so each get() call yields a new fragment.
    super("com.selvito.presenter.browse.intereststreams.InterestStreamsFragment", "members/com.selvito.presenter.browse.intereststreams.InterestStreamsFragment", false, InterestStreamsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names, and the Provider keys wrap the manager type in
    // javax.inject.Provider so the linker hands back a provider binding.
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", InterestStreamsFragment.class, getClass().getClassLoader());
    mInterestsExecutorManagerProvider = (Binding<Provider<InterestsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.InterestsExecutorManager>", InterestStreamsFragment.class, getClass().getClassLoader());
    mStreamsExecutorManagerProvider = (Binding<Provider<StreamsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.StreamsExecutorManager>", InterestStreamsFragment.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", InterestStreamsFragment.class, getClass().getClassLoader());
    mResources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", InterestStreamsFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<StreamsWithStaringAdapter>) linker.requestBinding("com.selvito.presenter.base.StreamsWithStaringAdapter", InterestStreamsFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", InterestStreamsFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", InterestStreamsFragment.class, getClass().getClassLoader());
    mPullToRefreshHelper = (Binding<PullToRefreshHelper>) linker.requestBinding("com.selvito.helper.PullToRefreshHelper", InterestStreamsFragment.class, getClass().getClassLoader());
    mTitleSetter = (Binding<TitleSetter>) linker.requestBinding("com.selvito.presenter.main.TitleSetter", InterestStreamsFragment.class, getClass().getClassLoader());
    mFavoriteMaker = (Binding<RxFavoriteMaker>) linker.requestBinding("com.selvito.api.presenter.helper.RxFavoriteMaker", InterestStreamsFragment.class, getClass().getClassLoader());
    mAppPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", InterestStreamsFragment.class, getClass().getClassLoader());
    // Requested by its members key with two extra flags, so it injects BaseFragment's fields into
    // an existing object rather than constructing one.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", InterestStreamsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set and none into getBindings, since the
    // fragment's constructor takes no injected arguments.
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mInterestsExecutorManagerProvider);
    injectMembersBindings.add(mStreamsExecutorManagerProvider);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mResources);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mPullToRefreshHelper);
    injectMembersBindings.add(mTitleSetter);
    injectMembersBindings.add(mFavoriteMaker);
    injectMembersBindings.add(mAppPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override
  public InterestStreamsFragment get() {
    // Construction and injection are separate steps: the no-argument constructor runs first and
    // injectMembers fills the fields afterwards, so nothing injected is usable inside the
    // constructor.
    InterestStreamsFragment result = new InterestStreamsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(InterestStreamsFragment object) {
    // Each line resolves its binding at the moment of injection; for the three Provider fields the
    // value is the provider itself, not a manager.
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mInterestsExecutorManagerProvider = mInterestsExecutorManagerProvider.get();
    object.mStreamsExecutorManagerProvider = mStreamsExecutorManagerProvider.get();
    object.mContext = mContext.get();
    object.mResources = mResources.get();
    object.mAdapter = mAdapter.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mPullToRefreshHelper = mPullToRefreshHelper.get();
    object.mTitleSetter = mTitleSetter.get();
    object.mFavoriteMaker = mFavoriteMaker.get();
    object.mAppPreferences = mAppPreferences.get();
    // Runs last, so BaseFragment's fields are set after this class's own ones.
    supertype.injectMembers(object);
  }

}
