/*
 * Runtime descriptor Dagger reads for GcmIntentServiceModule: it lists the module's injectable
 * entry points, static injections and includes, and newModule supplies the module instance.
 */
package com.selvito.gcm;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link GcmIntentServiceModule}.
 */
public final class GcmIntentServiceModule$$ModuleAdapter extends ModuleAdapter<com.selvito.gcm.GcmIntentServiceModule> {
  /**
   * Names GcmIntentService's members key as the only entry point; there are no static injections
   * or included modules.
   */
  private static final String[] INJECTS = { "members/com.selvito.gcm.GcmIntentService", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public GcmIntentServiceModule$$ModuleAdapter() {
    super(com.selvito.gcm.GcmIntentServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public com.selvito.gcm.GcmIntentServiceModule newModule() {
    return new com.selvito.gcm.GcmIntentServiceModule();
  }
}
