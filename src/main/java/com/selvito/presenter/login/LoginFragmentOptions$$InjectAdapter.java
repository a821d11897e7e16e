package com.selvito.presenter.login;

import android.content.Context;

import com.selvito.content.UserPreferences;
import com.selvito.presenter.base.ApiLoaderFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger with information on how to inject an instance of {@code com.selvito.presenter.login.LoginFragmentOptions}.
 *
 * @generated
 */
public final class LoginFragmentOptions$$InjectAdapter extends Binding<LoginFragmentOptions> implements Provider<LoginFragmentOptions>, MembersInjector<LoginFragmentOptions> {
  private Binding<Context> mContext;
  private Binding<UserPreferences> mUserPreferences;
  private Binding<Provider<LoginFragmentOptions.LoginWithTwitterAsyncTask>> mLoginWithTwitterAsyncTaskProvider;
  private Binding<ApiLoaderFragment> supertype;

  public LoginFragmentOptions$$InjectAdapter() {
    super("com.selvito.presenter.login.LoginFragmentOptions", "members/com.selvito.presenter.login.LoginFragmentOptions", false, LoginFragmentOptions.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   * 
   * @param linker used to create and retrieve Bindings
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", LoginFragmentOptions.class, getClass().getClassLoader());
    mUserPreferences = (Binding<UserPreferences>) linker.requestBinding("com.selvito.content.UserPreferences", LoginFragmentOptions.class, getClass().getClassLoader());
    mLoginWithTwitterAsyncTaskProvider = (Binding<Provider<LoginFragmentOptions.LoginWithTwitterAsyncTask>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.login.LoginFragmentOptions$LoginWithTwitterAsyncTask>", LoginFragmentOptions.class, getClass().getClassLoader());
    supertype = (Binding<ApiLoaderFragment>) linker.requestBinding("members/com.selvito.presenter.base.ApiLoaderFragment", LoginFragmentOptions.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   * 
   * @param getBindings requested dependencies should be added to this set
   * @param injectMembersBindings requested static-injection dependencies should be added to this set
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mUserPreferences);
    injectMembersBindings.add(mLoginWithTwitterAsyncTaskProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginFragmentOptions get() {
    LoginFragmentOptions result = new LoginFragmentOptions();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by the Dagger framework to perform injections.
   * 
   * @param object previously-constructed instance to be injected
   */
  @Override
  public void injectMembers(LoginFragmentOptions object) {
    object.mContext = mContext.get();
    object.mUserPreferences = mUserPreferences.get();
    object.mLoginWithTwitterAsyncTaskProvider = mLoginWithTwitterAsyncTaskProvider.get();
    supertype.injectMembers(object);
  }

}
