/*
 * Registers ExpiredDialogModule with the object graph. It names ExpiredDialogFragment as the
 * injection target and includes FragmentModule, adds no bindings of its own, and creates the
 * module itself through newModule.
 */
package com.selvito.presenter.expired;

import com.selvito.presenter.base.FragmentModule;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plugin entry points.
 */
public final class ExpiredDialogModule$$ModuleAdapter extends ModuleAdapter<ExpiredDialogModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.expired.ExpiredDialogFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      FragmentModule.class,
  };

  public ExpiredDialogModule$$ModuleAdapter() {
    super(ExpiredDialogModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public ExpiredDialogModule newModule() {
    // This works because the module has a no-argument constructor and holds no state.
    return new ExpiredDialogModule();
  }
}
