/*
 * Dagger binding that produces UserRecentStacksExecutorManager objects. Once attach has filled its
 * binding fields from the Linker, get calls the constructor with the SyncExecutor,
 * SelvitoDescription and SelvitoApi values and then runs injectMembers. injectMembers only applies
 * the SelvitoExecutorManager members binding. getDependencies keeps the two kinds apart:
 * constructor bindings go to getBindings and the superclass injector goes to
 * injectMembersBindings.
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
 * A {@code Binder} of {@link UserRecentStacksExecutorManager}
 */
public final class UserRecentStacksExecutorManager$$InjectAdapter
    extends Binding<UserRecentStacksExecutorManager>
    implements Provider<UserRecentStacksExecutorManager>, MembersInjector<UserRecentStacksExecutorManager> {

  /**
   * Injects whatever the superclass binding covers; no field of the subclass is set directly here.
   */
  private Binding<SelvitoExecutorManager> supertype;

  private Binding<SyncExecutor> syncExecutor;
  private Binding<SelvitoDescription> selvitoDescription;
  private Binding<SelvitoApi> selvitoApi;

  /**
   * Creates an {@code UserRecentStacksExecutorManager} introspected {@link Binding}.
   */
  public UserRecentStacksExecutorManager$$InjectAdapter() {
    // With false the binding is not a singleton, so get constructs a new object every time.
    super(
        "com.selvito.api.async.UserRecentStacksExecutorManager",
        "members/com.selvito.api.async.UserRecentStacksExecutorManager",
        false,
        UserRecentStacksExecutorManager.class);
  }

  @Override
  public void attach(Linker linker) {
    syncExecutor =
        (Binding<SyncExecutor>) linker.requestBinding(
            "com.qualarel.cache.SyncExecutor",
            UserRecentStacksExecutorManager.class,
            getClass().getClassLoader());
    selvitoDescription =
        (Binding<SelvitoDescription>) linker.requestBinding(
            "com.selvito.api.async.SelvitoDescription",
            UserRecentStacksExecutorManager.class,
            getClass().getClassLoader());
    selvitoApi =
        (Binding<SelvitoApi>) linker.requestBinding(
            "com.selvito.api.SelvitoApi",
            UserRecentStacksExecutorManager.class,
            getClass().getClassLoader());
    // The members/ key gives an injector for an existing object rather than a way to create one.
    supertype =
        (Binding<SelvitoExecutorManager>) linker.requestBinding(
            "members/com.selvito.api.async.SelvitoExecutorManager",
            UserRecentStacksExecutorManager.class,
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
  public UserRecentStacksExecutorManager get() {
    UserRecentStacksExecutorManager result =
        new UserRecentStacksExecutorManager(
            syncExecutor.get(),
            selvitoDescription.get(),
            selvitoApi.get());
    // Runs after construction, so the superclass fields are filled on the object that get returns.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserRecentStacksExecutorManager object) {
    supertype.injectMembers(object);
  }

}
