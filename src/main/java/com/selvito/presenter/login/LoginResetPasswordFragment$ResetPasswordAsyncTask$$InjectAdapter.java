package com.selvito.presenter.login;

import com.selvito.api.SelvitoApi;
import com.selvito.content.task.base.ProgressBarBackgroundTask;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for ResetPasswordAsyncTask. It is NOT_SINGLETON, so every get() builds a new task, sets
 * SelvitoApi, and then injects the ProgressBarBackgroundTask members.
 */
public final class LoginResetPasswordFragment$ResetPasswordAsyncTask$$InjectAdapter extends Binding<LoginResetPasswordFragment.ResetPasswordAsyncTask> implements Provider<LoginResetPasswordFragment.ResetPasswordAsyncTask>, MembersInjector<LoginResetPasswordFragment.ResetPasswordAsyncTask> {
  private Binding<SelvitoApi> mSelvitoApi;
  private Binding<ProgressBarBackgroundTask> supertype;

  public LoginResetPasswordFragment$ResetPasswordAsyncTask$$InjectAdapter() {
    super("com.selvito.presenter.login.LoginResetPasswordFragment$ResetPasswordAsyncTask", "members/com.selvito.presenter.login.LoginResetPasswordFragment$ResetPasswordAsyncTask", NOT_SINGLETON, LoginResetPasswordFragment.ResetPasswordAsyncTask.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", LoginResetPasswordFragment.ResetPasswordAsyncTask.class, getClass().getClassLoader());
    // The supertype may have no injections and counts as library, so a base class without @Inject
    // members does not fail the graph.
    supertype = (Binding<ProgressBarBackgroundTask>) linker.requestBinding("members/com.selvito.content.task.base.ProgressBarBackgroundTask", LoginResetPasswordFragment.ResetPasswordAsyncTask.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Used internally to collect dependencies of this and all transitive dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSelvitoApi);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns an instance of {@code com.selvito.presenter.login.LoginResetPasswordFragment$ResetPasswordAsyncTask}.
   * <p/>
   * This implementation returns a new or
   * injected instance each time it is invoked, although each injected instance
   * is typically distinct. In dependency injection terminology this is called
   * "unscoped".
   */
  @Override
  public LoginResetPasswordFragment.ResetPasswordAsyncTask get() {
    // A fresh task per call keeps the email and fragment of one request from being reused by the
    // next.
    LoginResetPasswordFragment.ResetPasswordAsyncTask result = new LoginResetPasswordFragment.ResetPasswordAsyncTask();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields and methods in the
   * given instance, as well as any supertypes.
   */
  @Override
  public void injectMembers(LoginResetPasswordFragment.ResetPasswordAsyncTask object) {
    // attach must have run first; otherwise mSelvitoApi is null here.
    object.mSelvitoApi = mSelvitoApi.get();
    supertype.injectMembers(object);
  }

}
