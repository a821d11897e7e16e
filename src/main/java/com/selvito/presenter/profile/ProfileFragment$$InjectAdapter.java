/*
 * Wires ProfileFragment into a Dagger 1 object graph. attach asks the Linker for one binding per
 * injected field, plus a members-only binding for BaseFragment. getDependencies reports all of
 * these as member-injection dependencies. injectMembers copies each binding's value into the
 * matching package-private field and then passes the same object to the BaseFragment binding. get
 * builds a fragment with the no-argument constructor and runs the same injection, so both paths
 * fill the fragment the same way; attach must run first, since every binding field stays null
 * until then.
 */
package com.selvito.presenter.profile;

import android.content.res.Resources;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.helper.MoveAnimationHelper;
import com.qualarel.helper.OverlayTransform;
import com.qualarel.helper.ScaleAnimationHelper;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UsersExecutorManager;
import com.selvito.api.presenter.post.love.UserLovePresenter;
import com.selvito.content.AppPreferences;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.BranchShareHelper;
import com.selvito.helper.presenter.SmartCounter;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.header.HeaderPagerHelper;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.helper.InviteFriendsHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as both provider and members injector for ProfileFragment, so the graph can either create a
 * fragment or fill one that the platform has already instantiated.
 */
public final class ProfileFragment$$InjectAdapter extends Binding<ProfileFragment> implements Provider<ProfileFragment>, MembersInjector<ProfileFragment> {
  /**
   * Each field holds the resolved binding for one injected field of ProfileFragment, keyed by the
   * type's fully qualified name; all stay null until attach runs.
   */
  private Binding<ProfileAdapter> mAdapter;
  /**
   * The key is the Provider type itself, so the fragment receives the Provider and decides when to
   * call get on it.
   */
  private Binding<Provider<UsersExecutorManager>> mUserExecutorManagerProvider;
  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
  private Binding<RequestManagerProvider> mRequestManagerProvider;
  private Binding<SmartCounter> mSmartCounter;
  private Binding<Resources> mResources;
  private Binding<OverlayTransform> mOverlayTransform;
  private Binding<FriendHelper> mFriendHelper;
  private Binding<UpListener> mUpListener;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<HeaderPagerHelper> mHeaderPagerHelper;
  private Binding<ScaleAnimationHelper> mScaleAnimationHelper;
  private Binding<UserLovePresenter> mUserLovePresenter;
  private Binding<FadeAnimationHelper> mFadeAnimationHelper;
  private Binding<MoveAnimationHelper> mMoveAnimationHelper;
  private Binding<AppPreferences> mAppPreferences;
  private Binding<OpenProfileListener> mOpenProfileListener;
  private Binding<InviteFriendsHelper> mInviteFriendsHelper;
  private Binding<BranchShareHelper> branchShareHelper;
  /**
   * Members-only binding for the superclass; it creates no instance and only fills BaseFragment's
   * own injected fields.
   */
  private Binding<BaseFragment> supertype;

  /**
   * The first key names the provided type and the second the members-only key; false marks the
   * binding as not singleton, so each get builds a new fragment.
   */
  public ProfileFragment$$InjectAdapter() {
    super("com.selvito.presenter.profile.ProfileFragment", "members/com.selvito.presenter.profile.ProfileFragment", false, ProfileFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Every request names ProfileFragment.class as the requiring object, which Dagger reports when
    // a binding cannot be found, and loads keyed types with this class's loader.
    mAdapter = (Binding<ProfileAdapter>) linker.requestBinding("com.selvito.presenter.profile.ProfileAdapter", ProfileFragment.class, getClass().getClassLoader());
    mUserExecutorManagerProvider = (Binding<Provider<UsersExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UsersExecutorManager>", ProfileFragment.class, getClass().getClassLoader());
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", ProfileFragment.class, getClass().getClassLoader());
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", ProfileFragment.class, getClass().getClassLoader());
    mSmartCounter = (Binding<SmartCounter>) linker.requestBinding("com.selvito.helper.presenter.SmartCounter", ProfileFragment.class, getClass().getClassLoader());
    mResources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", ProfileFragment.class, getClass().getClassLoader());
    mOverlayTransform = (Binding<OverlayTransform>) linker.requestBinding("com.qualarel.helper.OverlayTransform", ProfileFragment.class, getClass().getClassLoader());
    mFriendHelper = (Binding<FriendHelper>) linker.requestBinding("com.selvito.presenter.profile.FriendHelper", ProfileFragment.class, getClass().getClassLoader());
    mUpListener = (Binding<UpListener>) linker.requestBinding("com.selvito.presenter.base.post.UpListener", ProfileFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", ProfileFragment.class, getClass().getClassLoader());
    mHeaderPagerHelper = (Binding<HeaderPagerHelper>) linker.requestBinding("com.selvito.presenter.base.header.HeaderPagerHelper", ProfileFragment.class, getClass().getClassLoader());
    mScaleAnimationHelper = (Binding<ScaleAnimationHelper>) linker.requestBinding("com.qualarel.helper.ScaleAnimationHelper", ProfileFragment.class, getClass().getClassLoader());
    mUserLovePresenter = (Binding<UserLovePresenter>) linker.requestBinding("com.selvito.api.presenter.post.love.UserLovePresenter", ProfileFragment.class, getClass().getClassLoader());
    mFadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", ProfileFragment.class, getClass().getClassLoader());
    mMoveAnimationHelper = (Binding<MoveAnimationHelper>) linker.requestBinding("com.qualarel.helper.MoveAnimationHelper", ProfileFragment.class, getClass().getClassLoader());
    mAppPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", ProfileFragment.class, getClass().getClassLoader());
    mOpenProfileListener = (Binding<OpenProfileListener>) linker.requestBinding("com.selvito.presenter.profile.OpenProfileListener", ProfileFragment.class, getClass().getClassLoader());
    mInviteFriendsHelper = (Binding<InviteFriendsHelper>) linker.requestBinding("com.selvito.presenter.helper.InviteFriendsHelper", ProfileFragment.class, getClass().getClassLoader());
    branchShareHelper = (Binding<BranchShareHelper>) linker.requestBinding("com.selvito.helper.BranchShareHelper", ProfileFragment.class, getClass().getClassLoader());
    // The false flag lets BaseFragment have no injectable members without failing the link, and
    // true marks the request as a library binding, so it is not reported when unused.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", ProfileFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of bindings/providers
   * according to their dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because the
    // fragment comes from a plain constructor and all dependencies arrive through fields.
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mUserExecutorManagerProvider);
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mRequestManagerProvider);
    injectMembersBindings.add(mSmartCounter);
    injectMembersBindings.add(mResources);
    injectMembersBindings.add(mOverlayTransform);
    injectMembersBindings.add(mFriendHelper);
    injectMembersBindings.add(mUpListener);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mHeaderPagerHelper);
    injectMembersBindings.add(mScaleAnimationHelper);
    injectMembersBindings.add(mUserLovePresenter);
    injectMembersBindings.add(mFadeAnimationHelper);
    injectMembersBindings.add(mMoveAnimationHelper);
    injectMembersBindings.add(mAppPreferences);
    injectMembersBindings.add(mOpenProfileListener);
    injectMembersBindings.add(mInviteFriendsHelper);
    injectMembersBindings.add(branchShareHelper);
    // Listing the superclass binding makes the graph validate BaseFragment's dependencies together
    // with this class's.
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfileFragment get() {
    // No arguments bundle is set here; ProfileFragment.onCreate asserts one holding the user guid,
    // so a caller must add it before the fragment is created.
    ProfileFragment result = new ProfileFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileFragment object) {
    // Each get resolves through the linked binding, so the two Provider fields receive the
    // providers themselves, not managers.
    object.mAdapter = mAdapter.get();
    object.mUserExecutorManagerProvider = mUserExecutorManagerProvider.get();
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mRequestManagerProvider = mRequestManagerProvider.get();
    object.mSmartCounter = mSmartCounter.get();
    object.mResources = mResources.get();
    object.mOverlayTransform = mOverlayTransform.get();
    object.mFriendHelper = mFriendHelper.get();
    object.mUpListener = mUpListener.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mHeaderPagerHelper = mHeaderPagerHelper.get();
    object.mScaleAnimationHelper = mScaleAnimationHelper.get();
    object.mUserLovePresenter = mUserLovePresenter.get();
    object.mFadeAnimationHelper = mFadeAnimationHelper.get();
    object.mMoveAnimationHelper = mMoveAnimationHelper.get();
    object.mAppPreferences = mAppPreferences.get();
    object.mOpenProfileListener = mOpenProfileListener.get();
    object.mInviteFriendsHelper = mInviteFriendsHelper.get();
    object.branchShareHelper = branchShareHelper.get();
    // Hands the same object to the superclass binding so one call fills the whole hierarchy;
    // without it BaseFragment's fields would stay null.
    supertype.injectMembers(object);
  }

}
