/*
 * Builds UserPreferences objects for a Dagger object graph. attach looks up the
 * ForApplication-qualified Context binding, getDependencies reports it for linking, and get passes
 * it to the UserPreferences constructor, which opens the stored preferences and publishes the auth
 * token. attach must run before get.
 */
package com.selvito.content;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserPreferences$$InjectAdapter extends Binding<UserPreferences> implements Provider<UserPreferences> {
  private Binding<Context> context;

  public UserPreferences$$InjectAdapter() {
    super("com.selvito.content.UserPreferences", "members/com.selvito.content.UserPreferences", true, UserPreferences.class);
  }

  @Override public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", UserPreferences.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override public UserPreferences get() {
    UserPreferences result = new UserPreferences(context.get());
    return result;
  }

}
