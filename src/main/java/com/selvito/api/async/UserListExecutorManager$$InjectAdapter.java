/*
 * Dagger binding for UserListExecutorManager, built with its empty constructor and then given a
 * Provider of UsersExecutorManager by field injection. attach looks up that Provider binding,
 * getDependencies lists it as the single members-injection dependency, and get creates the object
 * and calls injectMembers.
 */
package com.selvito.api.async;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link UserListExecutorManager}
 */
public final class UserListExecutorManager$$InjectAdapter
    extends Binding<UserListExecutorManager>
    implements Provider<UserListExecutorManager>, MembersInjector<UserListExecutorManager> {

  /**
   * Binds the Provider rather than a single manager, so the target can ask for managers later and
   * as often as it needs.
   */
  private Binding<Provider<UsersExecutorManager>> mExecutorManagerProvider;

  /**
   * Creates an {@code UserListExecutorManager} introspected {@link Binding}.
   */
  public UserListExecutorManager$$InjectAdapter() {
    super(
        "com.selvito.api.async.UserListExecutorManager",
        "members/com.selvito.api.async.UserListExecutorManager",
        false,
        UserListExecutorManager.class);
  }

  @Override
  public void attach(Linker linker) {
    mExecutorManagerProvider =
        (Binding<Provider<UsersExecutorManager>>) linker.requestBinding(
            "javax.inject.Provider<com.selvito.api.async.UsersExecutorManager>",
            UserListExecutorManager.class,
            getClass().getClassLoader());
  }

  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mExecutorManagerProvider);
  }

  @Override
  public UserListExecutorManager get() {
    UserListExecutorManager result =
        new UserListExecutorManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserListExecutorManager object) {
    // No superclass binding is requested, so this one field is all that injectMembers sets.
    object.mExecutorManagerProvider = mExecutorManagerProvider.get();
  }

}
