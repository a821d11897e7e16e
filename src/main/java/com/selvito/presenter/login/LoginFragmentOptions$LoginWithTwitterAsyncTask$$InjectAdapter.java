package com.selvito.presenter.login;

import com.selvito.content.task.base.ProgressBarBackgroundTask;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger with information on how to inject an instance of {@code com.selvito.presenter.login.LoginFragmentOptions$LoginWithTwitterAsyncTask}.
 *
 * @generated
 */
public final class LoginFragmentOptions$LoginWithTwitterAsyncTask$$InjectAdapter extends Binding<LoginFragmentOptions.LoginWithTwitterAsyncTask> implements Provider<LoginFragmentOptions.LoginWithTwitterAsyncTask>, MembersInjector<LoginFragmentOptions.LoginWithTwitterAsyncTask> {
  private Binding<TwitterHelper> mTwitterHelper;
  private Binding<ProgressBarBackgroundTask> supertype;

  public LoginFragmentOptions$LoginWithTwitterAsyncTask$$InjectAdapter() {
    super("com.selvito.presenter.login.LoginFragmentOptions$LoginWithTwitterAsyncTask", "members/com.selvito.presenter.login.LoginFragmentOptions$LoginWithTwitterAsyncTask", false, LoginFragmentOptions.LoginWithTwitterAsyncTask.class);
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
    mTwitterHelper = (Binding<TwitterHelper>) linker.requestBinding("com.selvito.presenter.login.TwitterHelper", LoginFragmentOptions.LoginWithTwitterAsyncTask.class, getClass().getClassLoader());
    supertype = (Binding<ProgressBarBackgroundTask>) linker.requestBinding("members/com.selvito.content.task.base.ProgressBarBackgroundTask", LoginFragmentOptions.LoginWithTwitterAsyncTask.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   * 
   * @param getBindings requested dependencies should be added to this set
   * @param injectMembersBindings requested static-injection dependencies should be added to this set
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mTwitterHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginFragmentOptions.LoginWithTwitterAsyncTask get() {
    LoginFragmentOptions.LoginWithTwitterAsyncTask result = new LoginFragmentOptions.LoginWithTwitterAsyncTask();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by the Dagger framework to perform injections.
   * 
   * @param object previously-constructed instance to be injected
   */
  @Override
  public void injectMembers(LoginFragmentOptions.LoginWithTwitterAsyncTask object) {
    object.mTwitterHelper = mTwitterHelper.get();
    supertype.injectMembers(object);
  }

}
