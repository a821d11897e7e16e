package com.selvito.content.helper.gcm;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.selvito.api.dao.GcmNotificationsDaos;
import com.selvito.content.AppPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding <GcmNotificationHelper>} implementation which satisfies
 * Dagger's infrastructure requirements by constructing GcmNotificationHelper.
 */
public final class GcmNotificationHelper$$InjectAdapter extends Binding<GcmNotificationHelper>
    implements Provider<GcmNotificationHelper> {
  /**
   * One binding per constructor parameter, resolved in attach() and read in get().
   */
  private Binding<Context> context;
  private Binding<NotificationManagerHelper> notificationManagerHelper;
  private Binding<AppPreferences> appPreferences;
  private Binding<RequestManager> requestManager;
  private Binding<GcmNotificationHelper.GcmIntents> gcmIntents;
  private Binding<GcmNotificationsDaos> gcmNotificationsDaos;

  public GcmNotificationHelper$$InjectAdapter() {
    // Provide key, members key, then false, which marks the binding as not a singleton.
    super("com.selvito.content.helper.gcm.GcmNotificationHelper", "members/com.selvito.content.helper.gcm.GcmNotificationHelper", false, GcmNotificationHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys must match the providing modules exactly. Context and RequestManager carry the
    // @ForApplication qualifier in the key, so changing a qualifier on the constructor means
    // changing the key here.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", GcmNotificationHelper.class, getClass().getClassLoader());
    notificationManagerHelper = (Binding<NotificationManagerHelper>) linker.requestBinding("com.selvito.content.helper.gcm.NotificationManagerHelper", GcmNotificationHelper.class, getClass().getClassLoader());
    appPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", GcmNotificationHelper.class, getClass().getClassLoader());
    requestManager = (Binding<RequestManager>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/com.bumptech.glide.RequestManager", GcmNotificationHelper.class, getClass().getClassLoader());
    gcmIntents = (Binding<GcmNotificationHelper.GcmIntents>) linker.requestBinding("com.selvito.content.helper.gcm.GcmNotificationHelper$GcmIntents", GcmNotificationHelper.class, getClass().getClassLoader());
    gcmNotificationsDaos = (Binding<GcmNotificationsDaos>) linker.requestBinding("com.selvito.api.dao.GcmNotificationsDaos", GcmNotificationHelper.class, getClass().getClassLoader());
  }

  /**
   * Used internally to gather the set of dependencies for a given binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Declares every constructor dependency so the graph can be checked and linked before get() is
    // called.
    getBindings.add(context);
    getBindings.add(notificationManagerHelper);
    getBindings.add(appPreferences);
    getBindings.add(requestManager);
    getBindings.add(gcmIntents);
    getBindings.add(gcmNotificationsDaos);
  }

  /**
   * Returns the fully injected instance of GcmNotificationHelper.
   * The dependency graph for all injected members in GcmNotificationHelper
   * will be fully resolved as part of obtaining an instance of this type.
   */
  @Override
  public GcmNotificationHelper get() {
    // Arguments must follow the constructor's parameter order.
    GcmNotificationHelper result = new GcmNotificationHelper(context.get(), notificationManagerHelper.get(), appPreferences.get(), requestManager.get(), gcmIntents.get(), gcmNotificationsDaos.get());
    return result;
  }

}
