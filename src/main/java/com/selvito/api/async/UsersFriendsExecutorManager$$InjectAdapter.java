/*
 * Creates UsersFriendsExecutorManager objects for the Dagger linker. attach requests the sync
 * executor, description and API bindings, plus the members injector of SelvitoExecutorManager.
 * getDependencies files the first three under get dependencies because they feed the constructor,
 * and the parent injector under members dependencies. get calls the injected constructor with the
 * three resolved values and then injectMembers. injectMembers only delegates to the parent
 * binding, since this class declares no injected fields of its own.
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
 * Provides UsersFriendsExecutorManager. Constructor arguments come from three bindings, then the
 * fields declared in SelvitoExecutorManager are injected.
 */
public final class UsersFriendsExecutorManager$$InjectAdapter extends Binding<UsersFriendsExecutorManager> implements Provider<UsersFriendsExecutorManager>, MembersInjector<UsersFriendsExecutorManager> {
  private Binding<SyncExecutor> syncExecutor;
  private Binding<SelvitoDescription> selvitoDescription;
  private Binding<SelvitoApi> selvitoApi;
  private Binding<SelvitoExecutorManager> supertype;

  public UsersFriendsExecutorManager$$InjectAdapter() {
    // Not a singleton: every get() call returns a new object.
    super("com.selvito.api.async.UsersFriendsExecutorManager", "members/com.selvito.api.async.UsersFriendsExecutorManager", false, UsersFriendsExecutorManager.class);
  }

  @Override
  public void attach(Linker linker) {
    syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", UsersFriendsExecutorManager.class, getClass().getClassLoader());
    selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UsersFriendsExecutorManager.class, getClass().getClassLoader());
    selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UsersFriendsExecutorManager.class, getClass().getClassLoader());
    // The false and true arguments ask that the parent need not have injectable members and that
    // this binding is not reported if unused.
    supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoExecutorManager", UsersFriendsExecutorManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(syncExecutor);
    getBindings.add(selvitoDescription);
    getBindings.add(selvitoApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UsersFriendsExecutorManager get() {
    // Dependencies are resolved again on every call. Parent fields are injected before the object
    // is returned.
    UsersFriendsExecutorManager result = new UsersFriendsExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UsersFriendsExecutorManager object) {
    supertype.injectMembers(object);
  }

}
