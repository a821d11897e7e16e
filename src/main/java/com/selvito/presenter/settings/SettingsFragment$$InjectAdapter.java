/*
 * Wires dependency-injection bindings into a SettingsFragment so the fragment never looks up its
 * own collaborators. The linker first calls attach, which resolves one binding per injected field
 * by its string key, plus one for the BaseFragment superclass. getDependencies then reports all of
 * them as member-injection dependencies, so the graph can validate them before use. get builds a
 * fragment with the no-argument constructor and hands it to injectMembers. injectMembers copies
 * each binding's value into the matching field and finally lets the superclass binding fill
 * BaseFragment's fields.
 */
package com.selvito.presenter.settings;

import android.content.Context;

import com.qualarel.helper.OverlayTransform;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.content.UserPreferences;
import com.selvito.content.helper.LoginHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.login.AccountPresenter;
import com.selvito.presenter.main.ConnectWithFacebookProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as both the Provider that creates fragments and the MembersInjector that fills an existing
 * one, so the same binding fields serve both paths.
 */
public final class SettingsFragment$$InjectAdapter extends Binding<SettingsFragment> implements Provider<SettingsFragment>, MembersInjector<SettingsFragment> {
  private Binding<OverlayTransform> mOverlayTransform;
  /**
   * Holds a binding to a Provider rather than to the manager itself, so the fragment receives a
   * factory and decides when to obtain a manager.
   */
  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
  private Binding<RequestManagerProvider> mRequestManagerProvider;
  private Binding<Context> mContext;
  private Binding<SettingsFragment.OnLoggedOutListener> mOnLoggedOutListener;
  private Binding<LoginHelper> mLoginHelper;
  private Binding<Provider<SettingsFragment.LoginWithTwitterAsyncTask>> mLoginWithTwitterAsyncTaskProvider;
  private Binding<ConnectWithFacebookProvider> mConnectWithFacebookProvider;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<UserPreferences> mUserPreferences;
  private Binding<AccountPresenter> accountPresenter;
  private Binding<LifecycleMainObservable> lifecycleMainObservable;
  /**
   * Covers the fields declared in BaseFragment, which this adapter does not set directly.
   */
  private Binding<BaseFragment> supertype;

  public SettingsFragment$$InjectAdapter() {
    // The first key lets the type be provided and the second key lets it be member-injected. The
    // false marks the binding as not singleton, so each get yields a new fragment.
    super("com.selvito.presenter.settings.SettingsFragment", "members/com.selvito.presenter.settings.SettingsFragment", false, SettingsFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Every binding is requested with SettingsFragment as the requiring class, which the linker
    // can use when it reports an unresolved key.
    mOverlayTransform = (Binding<OverlayTransform>) linker.requestBinding("com.qualarel.helper.OverlayTransform", SettingsFragment.class, getClass().getClassLoader());
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", SettingsFragment.class, getClass().getClassLoader());
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", SettingsFragment.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so only a Context bound under that qualifier
    // satisfies it and an unqualified Context does not.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", SettingsFragment.class, getClass().getClassLoader());
    mOnLoggedOutListener = (Binding<SettingsFragment.OnLoggedOutListener>) linker.requestBinding("com.selvito.presenter.settings.SettingsFragment$OnLoggedOutListener", SettingsFragment.class, getClass().getClassLoader());
    mLoginHelper = (Binding<LoginHelper>) linker.requestBinding("com.selvito.content.helper.LoginHelper", SettingsFragment.class, getClass().getClassLoader());
    mLoginWithTwitterAsyncTaskProvider = (Binding<Provider<SettingsFragment.LoginWithTwitterAsyncTask>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.settings.SettingsFragment$LoginWithTwitterAsyncTask>", SettingsFragment.class, getClass().getClassLoader());
    mConnectWithFacebookProvider = (Binding<ConnectWithFacebookProvider>) linker.requestBinding("com.selvito.presenter.main.ConnectWithFacebookProvider", SettingsFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", SettingsFragment.class, getClass().getClassLoader());
    mUserPreferences = (Binding<UserPreferences>) linker.requestBinding("com.selvito.content.UserPreferences", SettingsFragment.class, getClass().getClassLoader());
    accountPresenter = (Binding<AccountPresenter>) linker.requestBinding("com.selvito.presenter.login.AccountPresenter", SettingsFragment.class, getClass().getClassLoader());
    lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", SettingsFragment.class, getClass().getClassLoader());
    // The members/ key asks for BaseFragment's member injector rather than a provider. The two
    // trailing flags are passed to the linker as false and true.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", SettingsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the member-injection set and none into getBindings, because the
    // fragment is built with a plain constructor and receives everything through fields.
    injectMembersBindings.add(mOverlayTransform);
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mRequestManagerProvider);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mOnLoggedOutListener);
    injectMembersBindings.add(mLoginHelper);
    injectMembersBindings.add(mLoginWithTwitterAsyncTaskProvider);
    injectMembersBindings.add(mConnectWithFacebookProvider);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mUserPreferences);
    injectMembersBindings.add(accountPresenter);
    injectMembersBindings.add(lifecycleMainObservable);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SettingsFragment get() {
    // The fragment is constructed before injection, so until injectMembers returns all injected
    // fields are null.
    SettingsFragment result = new SettingsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SettingsFragment object) {
    // Each get resolves the value at injection time. For the two Provider-typed fields, the object
    // stored is the provider itself, not an instance it creates.
    object.mOverlayTransform = mOverlayTransform.get();
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mRequestManagerProvider = mRequestManagerProvider.get();
    object.mContext = mContext.get();
    object.mOnLoggedOutListener = mOnLoggedOutListener.get();
    object.mLoginHelper = mLoginHelper.get();
    object.mLoginWithTwitterAsyncTaskProvider = mLoginWithTwitterAsyncTaskProvider.get();
    object.mConnectWithFacebookProvider = mConnectWithFacebookProvider.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mUserPreferences = mUserPreferences.get();
    object.accountPresenter = accountPresenter.get();
    object.lifecycleMainObservable = lifecycleMainObservable.get();
    // The superclass injection runs after the subclass fields are set; BaseFragment's fields are
    // filled last.
    supertype.injectMembers(object);
  }

}
