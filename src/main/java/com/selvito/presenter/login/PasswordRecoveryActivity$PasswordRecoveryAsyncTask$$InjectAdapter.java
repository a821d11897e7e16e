package com.selvito.presenter.login;

import com.selvito.api.SelvitoApi;
import com.selvito.content.task.base.ActivityBackgroundTask;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type adapter for {@link PasswordRecoveryActivity.PasswordRecoveryAsyncTask}. This adapter both
 * performs dependency injection and satisfies {@code Provider<T>} requests for
 * {@code PasswordRecoveryActivity$PasswordRecoveryAsyncTask}.
 */
public final class PasswordRecoveryActivity$PasswordRecoveryAsyncTask$$InjectAdapter extends Binding<PasswordRecoveryActivity.PasswordRecoveryAsyncTask>
	implements Provider<PasswordRecoveryActivity.PasswordRecoveryAsyncTask>, MembersInjector<PasswordRecoveryActivity.PasswordRecoveryAsyncTask> {
  /**
   * The task has one injected field of its own. Superclass members are injected through supertype.
   */
  private Binding<SelvitoApi> mSelvitoApi;
  private Binding<ActivityBackgroundTask> supertype;

  /**
   * Creates a binding for dependency injection and {@code Provider<PasswordRecoveryActivity$PasswordRecoveryAsyncTask>} support by defining the binding's key and associating it
   * with this injection adapter. <strong>Do not use directly.</strong>
   */
  public PasswordRecoveryActivity$PasswordRecoveryAsyncTask$$InjectAdapter() {
    // singleton = false means every Provider.get() builds a new task, which the activity relies on
    // for each submit.
    super("com.selvito.presenter.login.PasswordRecoveryActivity$PasswordRecoveryAsyncTask", "members/com.selvito.presenter.login.PasswordRecoveryActivity$PasswordRecoveryAsyncTask", false, PasswordRecoveryActivity.PasswordRecoveryAsyncTask.class);
  }

  /**
   * Links dependency bindings into the <i>Linker</i> for Dependency Injection. This is called in a second phase after the constructor is called.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mSelvitoApi = (Binding<SelvitoApi>)linker.requestBinding("com.selvito.api.SelvitoApi", PasswordRecoveryActivity.PasswordRecoveryAsyncTask.class, getClass().getClassLoader());
    // The same flags as the activity's supertype request: the superclass need not have injections
    // of its own, and it is a library binding. The raw type matches the unparameterised key.
    supertype = (Binding<ActivityBackgroundTask>)linker.requestBinding("members/com.selvito.content.task.base.ActivityBackgroundTask", PasswordRecoveryActivity.PasswordRecoveryAsyncTask.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds all dependency bindings of the injected members to the binding set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are members dependencies. Nothing goes into getBindings because the
    // constructor takes no arguments.
    injectMembersBindings.add(mSelvitoApi);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully-injected {@code @Injected} instance.
   */
  @Override public PasswordRecoveryActivity.PasswordRecoveryAsyncTask get() {
    // The task is built with its no-argument constructor; its fields are filled in afterwards.
    PasswordRecoveryActivity.PasswordRecoveryAsyncTask result = new PasswordRecoveryActivity.PasswordRecoveryAsyncTask();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code object}, then lets the
   * supertype binding inject the superclass members.
   */
  @Override public void injectMembers(PasswordRecoveryActivity.PasswordRecoveryAsyncTask object) {
    // The API field is set before the superclass members are injected.
    object.mSelvitoApi = mSelvitoApi.get();
    supertype.injectMembers(object);
  }
}
