/*
 * Dagger binding that builds UserFriendsFollowingExecutorManager instances by constructor
 * injection followed by superclass member injection. attach fills the four binding fields from the
 * Linker; they stay null until it runs, so get and injectMembers depend on it. getDependencies
 * tells Dagger which bindings get needs, namely the three constructor arguments, and which
 * injectMembers needs, namely the SelvitoExecutorManager members binding. Each get call passes the
 * bound values to the constructor and then runs injectMembers on the result.
 */
package com.selvito.api.async;

import com.qualarel.cache.SyncExecutor;
import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link UserFriendsFollowingExecutorManager}
 */
public final class UserFriendsFollowingExecutorManager$$InjectAdapter
    extends Binding<UserFriendsFollowingExecutorManager>
    implements Provider<UserFriendsFollowingExecutorManager>, MembersInjector<UserFriendsFollowingExecutorManager> {

  /**
   * Covers the fields declared on SelvitoExecutorManager; the subclass itself takes all its values
   * through the constructor.
   */
  private Binding<SelvitoExecutorManager> supertype;

  private Binding<SyncExecutor> syncExecutor;
  private Binding<SelvitoDescription> selvitoDescription;
  private Binding<SelvitoApi> selvitoApi;

  /**
   * Creates an {@code UserFriendsFollowingExecutorManager} introspected {@link Binding}.
   */
  public UserFriendsFollowingExecutorManager$$InjectAdapter() {
    // The provide key and the members/ key name the same class; false means no singleton, so get
    // returns a new object each time.
    super(
        "com.selvito.api.async.UserFriendsFollowingExecutorManager",
        "members/com.selvito.api.async.UserFriendsFollowingExecutorManager",
        false,
        UserFriendsFollowingExecutorManager.class);
  }

  @Override
  public void attach(Linker linker) {
    syncExecutor =
        (Binding<SyncExecutor>) linker.requestBinding(
            "com.qualarel.cache.SyncExecutor",
            UserFriendsFollowingExecutorManager.class,
            getClass().getClassLoader());
    selvitoDescription =
        (Binding<SelvitoDescription>) linker.requestBinding(
            "com.selvito.api.async.SelvitoDescription",
            UserFriendsFollowingExecutorManager.class,
            getClass().getClassLoader());
    selvitoApi =
        (Binding<SelvitoApi>) linker.requestBinding(
            "com.selvito.api.SelvitoApi",
            UserFriendsFollowingExecutorManager.class,
            getClass().getClassLoader());
    supertype =
        (Binding<SelvitoExecutorManager>) linker.requestBinding(
            "members/com.selvito.api.async.SelvitoExecutorManager",
            UserFriendsFollowingExecutorManager.class,
            getClass().getClassLoader(),
            false,
            true);
  }

  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    getBindings.add(syncExecutor);
    getBindings.add(selvitoDescription);
    getBindings.add(selvitoApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UserFriendsFollowingExecutorManager get() {
    UserFriendsFollowingExecutorManager result =
        new UserFriendsFollowingExecutorManager(
            syncExecutor.get(),
            selvitoDescription.get(),
            selvitoApi.get());
    // Without this call the superclass fields would stay unset on objects built by get.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserFriendsFollowingExecutorManager object) {
    supertype.injectMembers(object);
  }

}
