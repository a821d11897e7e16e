/*
 * Dagger binding that creates LoginFragmentSignUp with its no-arg constructor and fills its
 * injected fields. attach looks up three bindings from the Linker by key string, and
 * getDependencies reports them as members-injection dependencies. get and injectMembers then read
 * values from those bindings, so attach must run before any injection. Injection sets the
 * fragment's own two fields first and then hands the object to the BaseEmailLoginFragment members
 * binding for the inherited fields.
 */
package com.selvito.presenter.login;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.selvito.presenter.login.LoginFragmentSignUp LoginFragmentSignUp}
 *	that constructs it and injects its fields.
 **/
public final class LoginFragmentSignUp$$InjectAdapter extends Binding<LoginFragmentSignUp> implements Provider<LoginFragmentSignUp>, MembersInjector<LoginFragmentSignUp> {
  /**
   * The key asks for a Provider of the task, so the fragment gets a source of tasks rather than
   * one fixed task instance.
   */
  private Binding<Provider<LoginFragmentSignUp.SignUpAsyncTask>> mSignUpAsyncTaskProvider;
  private Binding<InputMethodManager> mInputMethodManager;
  private Binding<BaseEmailLoginFragment> supertype;

  public LoginFragmentSignUp$$InjectAdapter() {
    // Registers both the plain key and the members/ key; false marks the binding unscoped, so each
    // get builds a new fragment.
    super("com.selvito.presenter.login.LoginFragmentSignUp", "members/com.selvito.presenter.login.LoginFragmentSignUp", false, LoginFragmentSignUp.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mSignUpAsyncTaskProvider = (Binding<Provider<LoginFragmentSignUp.SignUpAsyncTask>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.login.LoginFragmentSignUp$SignUpAsyncTask>", LoginFragmentSignUp.class, getClass().getClassLoader());
    mInputMethodManager = (Binding<InputMethodManager>) linker.requestBinding("android.view.inputmethod.InputMethodManager", LoginFragmentSignUp.class, getClass().getClassLoader());
    // Uses the parent's members key, not its plain key, so only field injection of
    // BaseEmailLoginFragment is requested, never its construction.
    supertype = (Binding<BaseEmailLoginFragment>) linker.requestBinding("members/com.selvito.presenter.login.BaseEmailLoginFragment", LoginFragmentSignUp.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Only injectMembersBindings is filled, because get uses the no-arg constructor and has no
   * constructor dependencies to report.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSignUpAsyncTaskProvider);
    injectMembersBindings.add(mInputMethodManager);
    injectMembersBindings.add(supertype);
  }

  @Override public LoginFragmentSignUp get() {
    LoginFragmentSignUp result = new LoginFragmentSignUp();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LoginFragmentSignUp object) {
    object.mSignUpAsyncTaskProvider = mSignUpAsyncTaskProvider.get();
    object.mInputMethodManager = mInputMethodManager.get();
    // The parent's fields are injected after the subclass fields, and both are set before get
    // returns the fragment.
    supertype.injectMembers(object);
  }

}
