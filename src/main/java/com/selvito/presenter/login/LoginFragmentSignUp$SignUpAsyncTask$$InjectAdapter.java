/*
 * Dagger binding that creates the sign-up task and injects its API client. attach looks up the
 * SelvitoApi binding and the ProgressBarBackgroundTask members binding, and getDependencies
 * reports both. injectMembers sets the API field and then lets the parent binding inject the
 * inherited fields. get calls the no-arg constructor each time, so every call returns a new, fully
 * injected task.
 */
package com.selvito.presenter.login;

import com.selvito.api.SelvitoApi;
import com.selvito.content.task.base.ProgressBarBackgroundTask;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.selvito.presenter.login.LoginFragmentSignUp.SignUpAsyncTask SignUpAsyncTask}
 *	that constructs it and injects its fields.
 **/
public final class LoginFragmentSignUp$SignUpAsyncTask$$InjectAdapter extends Binding<LoginFragmentSignUp.SignUpAsyncTask> implements Provider<LoginFragmentSignUp.SignUpAsyncTask>, MembersInjector<LoginFragmentSignUp.SignUpAsyncTask> {
  private Binding<SelvitoApi> mSelvitoApi;
  private Binding<ProgressBarBackgroundTask> supertype;

  public LoginFragmentSignUp$SignUpAsyncTask$$InjectAdapter() {
    // false marks the binding unscoped, which is why get never hands out a shared task.
    super("com.selvito.presenter.login.LoginFragmentSignUp$SignUpAsyncTask", "members/com.selvito.presenter.login.LoginFragmentSignUp$SignUpAsyncTask", false, LoginFragmentSignUp.SignUpAsyncTask.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", LoginFragmentSignUp.SignUpAsyncTask.class, getClass().getClassLoader());
    // The members key limits the request to the parent's field injection; the parent is never
    // constructed on its own here.
    supertype = (Binding<ProgressBarBackgroundTask>) linker.requestBinding("members/com.selvito.content.task.base.ProgressBarBackgroundTask", LoginFragmentSignUp.SignUpAsyncTask.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSelvitoApi);
    injectMembersBindings.add(supertype);
  }

  @Override public LoginFragmentSignUp.SignUpAsyncTask get() {
    LoginFragmentSignUp.SignUpAsyncTask result = new LoginFragmentSignUp.SignUpAsyncTask();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LoginFragmentSignUp.SignUpAsyncTask object) {
    // Needs attach to have run first; before that mSelvitoApi is null and this line throws
    // NullPointerException.
    object.mSelvitoApi = mSelvitoApi.get();
    supertype.injectMembers(object);
  }

}
