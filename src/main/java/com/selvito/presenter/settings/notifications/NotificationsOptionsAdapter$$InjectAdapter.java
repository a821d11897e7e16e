/*
 * Lets Dagger build NotificationsOptionsAdapter through its @Inject constructor. attach() must run
 * first: it resolves the three constructor dependencies from the linker by key. getDependencies()
 * reports them as direct bindings, and get() asks each binding for a value and passes the results
 * to the constructor.
 */
package com.selvito.presenter.settings.notifications;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationsOptionsAdapter$$InjectAdapter extends Binding<com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter> implements Provider<com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter> {
  private Binding<android.view.LayoutInflater> inflater;
  private Binding<android.content.Context> context;
  private Binding<com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter.NotificationsOptionsListener> listener;

  public NotificationsOptionsAdapter$$InjectAdapter() {
    // The false flag marks the binding unscoped, so each get() builds a fresh adapter.
    super("com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter", "members/com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter", false, com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    inflater = (Binding<android.view.LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter.class, getClass().getClassLoader());
    // The ForActivity-qualified key resolves to the activity context from the module, not to an
    // unqualified Context.
    context = (Binding<android.content.Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter.class, getClass().getClassLoader());
    // The nested listener interface is keyed by its binary name, with '$' between the outer and
    // inner class.
    listener = (Binding<com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter.NotificationsOptionsListener>) linker.requestBinding("com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter$NotificationsOptionsListener", com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies for member injections and other types not directly
   * required by this type.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(inflater);
    getBindings.add(context);
    getBindings.add(listener);
  }

  /**
   * Returns a fully injected instance of this binding's type.
   */
  @Override
  public com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter get() {
    // The arguments must follow the constructor's parameter order: inflater, context, listener.
    com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter result = new com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter(inflater.get(), context.get(), listener.get());
    return result;
  }

}
