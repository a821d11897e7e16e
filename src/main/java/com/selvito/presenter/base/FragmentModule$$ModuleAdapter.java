/*
 * Registers FragmentModule with Dagger. It declares no injectable entry points, no static
 * injections and no included modules, and newModule supplies the module instance; the trailing
 * flags mark the module as complete and as a library.
 */
package com.selvito.presenter.base;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for FragmentModule.
 */
public final class FragmentModule$$ModuleAdapter extends ModuleAdapter<FragmentModule> {
  private static final String[] INJECTS = new String[] { 
  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { 
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] { 
  };

  public FragmentModule$$ModuleAdapter() {
    super(FragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public FragmentModule newModule() {
    return new FragmentModule();
  }
}
