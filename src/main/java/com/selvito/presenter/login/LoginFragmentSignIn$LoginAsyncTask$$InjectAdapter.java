package com.selvito.presenter.login;

import com.selvito.api.SelvitoApi;
import com.selvito.content.task.base.ProgressBarBackgroundTask;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger with information on how to inject an instance of {@code com.selvito.presenter.login.LoginFragmentSignIn$LoginAsyncTask}.
 *
 * @generated
 */
public final class LoginFragmentSignIn$LoginAsyncTask$$InjectAdapter extends Binding<LoginFragmentSignIn.LoginAsyncTask> implements Provider<LoginFragmentSignIn.LoginAsyncTask>, MembersInjector<LoginFragmentSignIn.LoginAsyncTask> {
  private Binding<SelvitoApi> mSelvitoApi;
  private Binding<ProgressBarBackgroundTask> supertype;

  public LoginFragmentSignIn$LoginAsyncTask$$InjectAdapter() {
    super("com.selvito.presenter.login.LoginFragmentSignIn$LoginAsyncTask", "members/com.selvito.presenter.login.LoginFragmentSignIn$LoginAsyncTask", false, LoginFragmentSignIn.LoginAsyncTask.class);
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
    mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", LoginFragmentSignIn.LoginAsyncTask.class, getClass().getClassLoader());
    supertype = (Binding<ProgressBarBackgroundTask>) linker.requestBinding("members/com.selvito.content.task.base.ProgressBarBackgroundTask", LoginFragmentSignIn.LoginAsyncTask.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   * 
   * @param getBindings requested dependencies should be added to this set
   * @param injectMembersBindings requested static-injection dependencies should be added to this set
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSelvitoApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginFragmentSignIn.LoginAsyncTask get() {
    LoginFragmentSignIn.LoginAsyncTask result = new LoginFragmentSignIn.LoginAsyncTask();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by the Dagger framework to perform injections.
   * 
   * @param object previously-constructed instance to be injected
   */
  @Override
  public void injectMembers(LoginFragmentSignIn.LoginAsyncTask object) {
    object.mSelvitoApi = mSelvitoApi.get();
    supertype.injectMembers(object);
  }

}
