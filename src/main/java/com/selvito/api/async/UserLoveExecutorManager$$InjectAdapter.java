/*
 * Dagger binding for UserLoveExecutorManager, which takes no constructor arguments and receives
 * SelvitoApi and SelvitoDescription through fields. attach fetches those two bindings and the
 * members binding of SelvitoSimpleExecutorManager. getDependencies lists all three as
 * members-injection dependencies. get builds the object, then injectMembers sets both fields and
 * runs the superclass injector.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link UserLoveExecutorManager}
 */
public final class UserLoveExecutorManager$$InjectAdapter
    extends Binding<UserLoveExecutorManager>
    implements Provider<UserLoveExecutorManager>, MembersInjector<UserLoveExecutorManager> {

  private Binding<SelvitoApi> mSelvitoApi;
  private Binding<SelvitoDescription> mSelvitoDescription;
  /**
   * Handles the fields declared on SelvitoSimpleExecutorManager, which this class does not set
   * itself.
   */
  private Binding<SelvitoSimpleExecutorManager> supertype;

  /**
   * Creates an {@code UserLoveExecutorManager} introspected {@link Binding}.
   */
  public UserLoveExecutorManager$$InjectAdapter() {
    // false means no singleton, so each get gives a new manager with its own user id.
    super(
        "com.selvito.api.async.UserLoveExecutorManager",
        "members/com.selvito.api.async.UserLoveExecutorManager",
        false,
        UserLoveExecutorManager.class);
  }

  @Override
  public void attach(Linker linker) {
    mSelvitoApi =
        (Binding<SelvitoApi>) linker.requestBinding(
            "com.selvito.api.SelvitoApi",
            UserLoveExecutorManager.class,
            getClass().getClassLoader());
    mSelvitoDescription =
        (Binding<SelvitoDescription>) linker.requestBinding(
            "com.selvito.api.async.SelvitoDescription",
            UserLoveExecutorManager.class,
            getClass().getClassLoader());
    supertype =
        (Binding<SelvitoSimpleExecutorManager>) linker.requestBinding(
            "members/com.selvito.api.async.SelvitoSimpleExecutorManager",
            UserLoveExecutorManager.class,
            getClass().getClassLoader(),
            false,
            true);
  }

  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSelvitoApi);
    injectMembersBindings.add(mSelvitoDescription);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UserLoveExecutorManager get() {
    UserLoveExecutorManager result =
        new UserLoveExecutorManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserLoveExecutorManager object) {
    // mSelvitoDescription must be set here because the target's afterExecute calls invalidate on
    // it.
    object.mSelvitoApi = mSelvitoApi.get();
    object.mSelvitoDescription = mSelvitoDescription.get();
    // The class's own fields are set before the superclass injector runs.
    supertype.injectMembers(object);
  }

}
