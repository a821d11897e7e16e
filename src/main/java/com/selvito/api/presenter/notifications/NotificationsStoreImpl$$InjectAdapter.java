/*
 * Supplies NotificationsStoreImpl to Dagger. attach resolves the AppPreferences binding by key,
 * getDependencies reports it, and get builds a store around its value.
 */
package com.selvito.api.presenter.notifications;

import com.selvito.content.AppPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationsStoreImpl$$InjectAdapter extends Binding<NotificationsStoreImpl> implements Provider<NotificationsStoreImpl> {
  private Binding<AppPreferences> appPreferences;

  public NotificationsStoreImpl$$InjectAdapter() {
    // false marks the binding as not a singleton, so every get call builds a new store with its
    // own Gson instance.
    super("com.selvito.api.presenter.notifications.NotificationsStoreImpl", "members/com.selvito.api.presenter.notifications.NotificationsStoreImpl", false, NotificationsStoreImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    appPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", NotificationsStoreImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appPreferences);
  }

  @Override
  public NotificationsStoreImpl get() {
    NotificationsStoreImpl result = new NotificationsStoreImpl(appPreferences.get());
    return result;
  }

}
