package com.selvito.content.helper.gcm;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<NotificationManagerHelperImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the NotificationManagerHelperImpl constructor</li>
 * </ul>
 *
 *
 */
public final class NotificationManagerHelperImpl$$InjectAdapter extends Binding<NotificationManagerHelperImpl> implements Provider<NotificationManagerHelperImpl> {
  private Binding<NotificationManager> notificationManager;
  private Binding<Context> context;

  public NotificationManagerHelperImpl$$InjectAdapter() {
    // The first key provides instances and the second injects members; false means not a
    // singleton, so every get() builds a new helper.
    super("com.selvito.content.helper.gcm.NotificationManagerHelperImpl", "members/com.selvito.content.helper.gcm.NotificationManagerHelperImpl", false, NotificationManagerHelperImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    notificationManager = (Binding<NotificationManager>) linker.requestBinding("android.app.NotificationManager", NotificationManagerHelperImpl.class, getClass().getClassLoader());
    // The key carries the qualifier, so it matches only a Context bound with @ForApplication, as
    // the constructor parameter requires.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", NotificationManagerHelperImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are constructor arguments, so they go into getBindings rather than
    // injectMembersBindings.
    getBindings.add(notificationManager);
    getBindings.add(context);
  }

  /**
   * Returns the fully-injected instance.
   *
   * @return a non-null value.
   */
  @Override public NotificationManagerHelperImpl get() {
    // Argument order must follow the constructor: manager first, then context.
    NotificationManagerHelperImpl result = new NotificationManagerHelperImpl(notificationManager.get(), context.get());
    return result;
  }

}
