/*
 * Registers EditStackFragmentModule, which has no provider methods, as the module that may inject
 * EditStackFragment's members. newModule builds it without arguments.
 */
package com.selvito.presenter.stack.edit;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for EditStackFragmentModule.
 */
public final class EditStackFragmentModule$$ModuleAdapter extends ModuleAdapter<EditStackFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.stack.edit.EditStackFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public EditStackFragmentModule$$ModuleAdapter() {
    // The final false means this module is not a library module. It includes no other modules.
    super(EditStackFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public EditStackFragmentModule newModule() {
    return new EditStackFragmentModule();
  }
}
