package com.selvito.presenter.login;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides Dagger with information on how to inject an instance of {@code com.selvito.presenter.login.LoginFragmentSignIn}.
 *
 * @generated
 */
public final class LoginFragmentSignIn$$InjectAdapter extends Binding<LoginFragmentSignIn> implements Provider<LoginFragmentSignIn>, MembersInjector<LoginFragmentSignIn> {
  private Binding<Provider<LoginFragmentSignIn.LoginAsyncTask>> mLoginAsyncTaskProvider;
  private Binding<BaseEmailLoginFragment> supertype;

  public LoginFragmentSignIn$$InjectAdapter() {
    super("com.selvito.presenter.login.LoginFragmentSignIn", "members/com.selvito.presenter.login.LoginFragmentSignIn", false, LoginFragmentSignIn.class);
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
    mLoginAsyncTaskProvider = (Binding<Provider<LoginFragmentSignIn.LoginAsyncTask>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.login.LoginFragmentSignIn$LoginAsyncTask>", LoginFragmentSignIn.class, getClass().getClassLoader());
    supertype = (Binding<BaseEmailLoginFragment>) linker.requestBinding("members/com.selvito.presenter.login.BaseEmailLoginFragment", LoginFragmentSignIn.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   * 
   * @param getBindings requested dependencies should be added to this set
   * @param injectMembersBindings requested static-injection dependencies should be added to this set
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mLoginAsyncTaskProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginFragmentSignIn get() {
    LoginFragmentSignIn result = new LoginFragmentSignIn();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by the Dagger framework to perform injections.
   * 
   * @param object previously-constructed instance to be injected
   */
  @Override
  public void injectMembers(LoginFragmentSignIn object) {
    object.mLoginAsyncTaskProvider = mLoginAsyncTaskProvider.get();
    supertype.injectMembers(object);
  }

}
