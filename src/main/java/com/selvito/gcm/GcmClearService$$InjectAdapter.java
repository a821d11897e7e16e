package com.selvito.gcm;

import com.selvito.content.helper.gcm.GcmNotificationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates GcmClearService and fills its fields. attach must run first: it
 * looks up the GcmNotificationHelper binding by key, and get and injectMembers then read from it,
 * so calling them earlier fails on a null binding.
 */
public final class GcmClearService$$InjectAdapter extends Binding<GcmClearService> implements Provider<GcmClearService>, MembersInjector<GcmClearService> {
  private Binding<GcmNotificationHelper> mGcmNotificationHelper;

  public GcmClearService$$InjectAdapter() {
    // The members key here matches the INJECTS entry in GcmClearServiceModule$$ModuleAdapter;
    // false marks the binding as not a singleton.
    super("com.selvito.gcm.GcmClearService", "members/com.selvito.gcm.GcmClearService", false, com.selvito.gcm.GcmClearService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mGcmNotificationHelper = (Binding<GcmNotificationHelper>) linker.requestBinding("com.selvito.content.helper.gcm.GcmNotificationHelper", com.selvito.gcm.GcmClearService.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The helper goes into the members set, not the get set, because it is assigned to a field
    // after construction rather than passed to the constructor.
    injectMembersBindings.add(mGcmNotificationHelper);
  }

  @Override
  public com.selvito.gcm.GcmClearService get() {
    com.selvito.gcm.GcmClearService result = new com.selvito.gcm.GcmClearService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.selvito.gcm.GcmClearService object) {
    // Writes the package-private field directly, so that field must stay non-private and in this
    // package.
    object.mGcmNotificationHelper = mGcmNotificationHelper.get();
  }
}
