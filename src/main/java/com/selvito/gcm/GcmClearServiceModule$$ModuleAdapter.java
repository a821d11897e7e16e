/*
 * Runtime descriptor Dagger reads for GcmClearServiceModule: it lists the module's injectable
 * entry points, static injections and includes, and newModule supplies the module instance.
 */
package com.selvito.gcm;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link GcmClearServiceModule}.
 */
public final class GcmClearServiceModule$$ModuleAdapter extends ModuleAdapter<com.selvito.gcm.GcmClearServiceModule> {
  /**
   * Must equal the members key used by GcmClearService$$InjectAdapter so the graph can find that
   * binding.
   */
  private static final String[] INJECTS = { "members/com.selvito.gcm.GcmClearService", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public GcmClearServiceModule$$ModuleAdapter() {
    super(com.selvito.gcm.GcmClearServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public com.selvito.gcm.GcmClearServiceModule newModule() {
    return new com.selvito.gcm.GcmClearServiceModule();
  }
}
