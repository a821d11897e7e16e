/*
 * Dagger binding that constructs UserLoveStoreImpl from a single AppPreferences dependency. attach
 * requests it from the linker, getDependencies reports it, and get builds the store. The true flag
 * marks the binding singleton, matching the class's @Singleton annotation, so the graph reuses one
 * store.
 */
package com.selvito.api.presenter.post.love;

import com.selvito.content.AppPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserLoveStoreImpl$$InjectAdapter extends Binding<UserLoveStoreImpl> implements Provider<UserLoveStoreImpl> {
  private Binding<AppPreferences> appPreferences;

  public UserLoveStoreImpl$$InjectAdapter() {
    super("com.selvito.api.presenter.post.love.UserLoveStoreImpl", "members/com.selvito.api.presenter.post.love.UserLoveStoreImpl", true, UserLoveStoreImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    appPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", UserLoveStoreImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appPreferences);
  }

  @Override
  public UserLoveStoreImpl get() {
    // attach must have run first, or appPreferences is still null here.
    UserLoveStoreImpl result = new UserLoveStoreImpl(appPreferences.get());
    return result;
  }

}
