/*
 * Builds SelvitoApiInterestsExecutorManager objects for the Dagger linker. attach resolves three
 * bindings by key. getDependencies reports all three as members dependencies, because the
 * no-argument constructor needs nothing. get constructs the object and runs injectMembers, which
 * sets the two fields and then passes the object to the SelvitoSimpleExecutorManager members
 * binding for its inherited fields. attach must run before get or injectMembers, since the binding
 * fields start out null.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides SelvitoApiInterestsExecutorManager through the no-argument constructor, then fills
 * mSelvitoApi, mSelvitoDescription and superclass fields.
 */
public final class SelvitoApiInterestsExecutorManager$$InjectAdapter extends Binding<SelvitoApiInterestsExecutorManager> implements Provider<SelvitoApiInterestsExecutorManager>, MembersInjector<SelvitoApiInterestsExecutorManager> {
  private Binding<SelvitoApi> mSelvitoApi;
  private Binding<SelvitoDescription> mSelvitoDescription;
  private Binding<SelvitoSimpleExecutorManager> supertype;

  public SelvitoApiInterestsExecutorManager$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get() builds a new instance.
    super("com.selvito.api.async.SelvitoApiInterestsExecutorManager", "members/com.selvito.api.async.SelvitoApiInterestsExecutorManager", false, SelvitoApiInterestsExecutorManager.class);
  }

  @Override
  public void attach(Linker linker) {
    mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", SelvitoApiInterestsExecutorManager.class, getClass().getClassLoader());
    mSelvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", SelvitoApiInterestsExecutorManager.class, getClass().getClassLoader());
    // The members/ key requests only the SelvitoSimpleExecutorManager field injector.
    supertype = (Binding<SelvitoSimpleExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoSimpleExecutorManager", SelvitoApiInterestsExecutorManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because the constructor takes no arguments. Every dependency is
    // needed only for field injection.
    injectMembersBindings.add(mSelvitoApi);
    injectMembersBindings.add(mSelvitoDescription);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SelvitoApiInterestsExecutorManager get() {
    SelvitoApiInterestsExecutorManager result = new SelvitoApiInterestsExecutorManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SelvitoApiInterestsExecutorManager object) {
    // Own fields are set before the parent's fields. execute and afterExecute read these two
    // fields, so both must be filled before the object is used.
    object.mSelvitoApi = mSelvitoApi.get();
    object.mSelvitoDescription = mSelvitoDescription.get();
    supertype.injectMembers(object);
  }

}
