/*
 * Creates UsersStacksExecutorManager objects for the Dagger linker. attach requests the
 * SyncExecutor, SelvitoDescription and SelvitoApi bindings plus the members binding of
 * SelvitoExecutorManager. getDependencies records the first three as get dependencies because get
 * feeds them to the injected constructor, and the parent binding as a members dependency.
 * injectMembers has only the parent's fields to set, so it just delegates.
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
 * Provides UsersStacksExecutorManager. Constructor arguments come from three bindings, then fields
 * declared in SelvitoExecutorManager are injected.
 */
public final class UsersStacksExecutorManager$$InjectAdapter extends Binding<UsersStacksExecutorManager> implements Provider<UsersStacksExecutorManager>, MembersInjector<UsersStacksExecutorManager> {
  private Binding<SyncExecutor> syncExecutor;
  private Binding<SelvitoDescription> selvitoDescription;
  private Binding<SelvitoApi> selvitoApi;
  private Binding<SelvitoExecutorManager> supertype;

  public UsersStacksExecutorManager$$InjectAdapter() {
    // The third argument, false, makes this a non-singleton binding: each get() constructs anew.
    super("com.selvito.api.async.UsersStacksExecutorManager", "members/com.selvito.api.async.UsersStacksExecutorManager", false, UsersStacksExecutorManager.class);
  }

  @Override
  public void attach(Linker linker) {
    syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", UsersStacksExecutorManager.class, getClass().getClassLoader());
    selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UsersStacksExecutorManager.class, getClass().getClassLoader());
    selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UsersStacksExecutorManager.class, getClass().getClassLoader());
    // A members/ key for the parent. false and true waive the need for injectable members and
    // silence reports of an unused binding.
    supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoExecutorManager", UsersStacksExecutorManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(syncExecutor);
    getBindings.add(selvitoDescription);
    getBindings.add(selvitoApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UsersStacksExecutorManager get() {
    // Each call resolves fresh dependency values, then injects the parent's fields before handing
    // the object out.
    UsersStacksExecutorManager result = new UsersStacksExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UsersStacksExecutorManager object) {
    supertype.injectMembers(object);
  }

}
