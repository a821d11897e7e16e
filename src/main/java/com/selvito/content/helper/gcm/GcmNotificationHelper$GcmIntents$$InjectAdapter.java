package com.selvito.content.helper.gcm;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding <GcmNotificationHelper.GcmIntents>} implementation which satisfies
 * Dagger's infrastructure requirements by constructing GcmNotificationHelper.GcmIntents.
 */
public final class GcmNotificationHelper$GcmIntents$$InjectAdapter extends Binding<GcmNotificationHelper.GcmIntents>
    implements Provider<GcmNotificationHelper.GcmIntents> {
  private Binding<Context> context;

  public GcmNotificationHelper$GcmIntents$$InjectAdapter() {
    // Not a singleton binding, so each get() builds new intents.
    super("com.selvito.content.helper.gcm.GcmNotificationHelper$GcmIntents", "members/com.selvito.content.helper.gcm.GcmNotificationHelper$GcmIntents", false, GcmNotificationHelper.GcmIntents.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The Context key carries the @ForApplication qualifier, the same key the outer helper uses.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", GcmNotificationHelper.GcmIntents.class, getClass().getClassLoader());
  }

  /**
   * Used internally to gather the set of dependencies for a given binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  /**
   * Returns the fully injected instance of GcmNotificationHelper.GcmIntents.
   * The dependency graph for all injected members in GcmNotificationHelper.GcmIntents
   * will be fully resolved as part of obtaining an instance of this type.
   */
  @Override
  public GcmNotificationHelper.GcmIntents get() {
    // Only valid after attach() has filled the context binding.
    GcmNotificationHelper.GcmIntents result = new GcmNotificationHelper.GcmIntents(context.get());
    return result;
  }

}
