/*
 * Dagger binding for UserFriendsShareExecutorManager, which has no constructor arguments and gets
 * its SelvitoApi by field injection. attach resolves that binding and the members binding of
 * SelvitoSimpleExecutorManager. getDependencies lists both only as members-injection dependencies,
 * since get needs nothing for construction. get builds the object with the no-argument constructor
 * and then calls injectMembers, which sets mSelvitoApi before running the superclass injector.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link UserFriendsShareExecutorManager}
 */
public final class UserFriendsShareExecutorManager$$InjectAdapter
    extends Binding<UserFriendsShareExecutorManager>
    implements Provider<UserFriendsShareExecutorManager>, MembersInjector<UserFriendsShareExecutorManager> {

  private Binding<SelvitoApi> mSelvitoApi;
  private Binding<SelvitoSimpleExecutorManager> supertype;

  /**
   * Creates an {@code UserFriendsShareExecutorManager} introspected {@link Binding}.
   */
  public UserFriendsShareExecutorManager$$InjectAdapter() {
    // false means not a singleton, so each get yields a separate manager with its own share
    // settings.
    super(
        "com.selvito.api.async.UserFriendsShareExecutorManager",
        "members/com.selvito.api.async.UserFriendsShareExecutorManager",
        false,
        UserFriendsShareExecutorManager.class);
  }

  @Override
  public void attach(Linker linker) {
    // mSelvitoApi is a field, not a constructor argument, so it is resolved here for members
    // injection.
    mSelvitoApi =
        (Binding<SelvitoApi>) linker.requestBinding(
            "com.selvito.api.SelvitoApi",
            UserFriendsShareExecutorManager.class,
            getClass().getClassLoader());
    supertype =
        (Binding<SelvitoSimpleExecutorManager>) linker.requestBinding(
            "members/com.selvito.api.async.SelvitoSimpleExecutorManager",
            UserFriendsShareExecutorManager.class,
            getClass().getClassLoader(),
            false,
            true);
  }

  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because construction needs no bound values.
    injectMembersBindings.add(mSelvitoApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UserFriendsShareExecutorManager get() {
    UserFriendsShareExecutorManager result =
        new UserFriendsShareExecutorManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserFriendsShareExecutorManager object) {
    // The direct assignment depends on mSelvitoApi being visible from this class, which sits in
    // the same package.
    object.mSelvitoApi = mSelvitoApi.get();
    supertype.injectMembers(object);
  }

}
