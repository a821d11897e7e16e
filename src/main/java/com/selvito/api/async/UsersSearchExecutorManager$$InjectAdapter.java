/*
 * Creates UsersSearchExecutorManager objects for the Dagger linker. attach looks up the sync
 * executor, description and API bindings, plus the members binding of SelvitoExecutorManager.
 * getDependencies lists the first three as get dependencies, because get passes them to the
 * injected constructor, and the parent binding as a members dependency. After construction,
 * injectMembers only delegates to the parent binding, because the search class declares no
 * injected fields itself.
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
 * Provides UsersSearchExecutorManager. Constructor arguments come from three bindings, then fields
 * declared in SelvitoExecutorManager are injected.
 */
public final class UsersSearchExecutorManager$$InjectAdapter extends Binding<UsersSearchExecutorManager> implements Provider<UsersSearchExecutorManager>, MembersInjector<UsersSearchExecutorManager> {
  private Binding<SyncExecutor> syncExecutor;
  private Binding<SelvitoDescription> selvitoDescription;
  private Binding<SelvitoApi> selvitoApi;
  private Binding<SelvitoExecutorManager> supertype;

  public UsersSearchExecutorManager$$InjectAdapter() {
    // isSingleton is false, so the linker does not cache instances and every get() builds a new
    // manager.
    super("com.selvito.api.async.UsersSearchExecutorManager", "members/com.selvito.api.async.UsersSearchExecutorManager", false, UsersSearchExecutorManager.class);
  }

  @Override
  public void attach(Linker linker) {
    syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", UsersSearchExecutorManager.class, getClass().getClassLoader());
    selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UsersSearchExecutorManager.class, getClass().getClassLoader());
    selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UsersSearchExecutorManager.class, getClass().getClassLoader());
    // This key names only the parent's field injection. The flags let the parent have no
    // injectable members and keep an unused binding from being reported.
    supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoExecutorManager", UsersSearchExecutorManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(syncExecutor);
    getBindings.add(selvitoDescription);
    getBindings.add(selvitoApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UsersSearchExecutorManager get() {
    // The three values are fetched from their bindings per call. Parent fields are filled before
    // return.
    UsersSearchExecutorManager result = new UsersSearchExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UsersSearchExecutorManager object) {
    supertype.injectMembers(object);
  }

}
