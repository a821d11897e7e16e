/*
 * Describes EditPasswordFragmentModule to the Dagger 1 graph: which members it can inject, that it
 * has no static injections and that it pulls in FragmentModule, while newModule supplies a fresh
 * module instance.
 */
package com.selvito.presenter.settings.email;

import com.selvito.presenter.base.FragmentModule;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link EditPasswordFragmentModule}.
 */
public final class EditPasswordFragmentModule$$ModuleAdapter extends ModuleAdapter<EditPasswordFragmentModule> {
  /**
   * This key matches the members key used by the fragment's inject adapter.
   */
  private static final String[] INJECTS = new String[] {
    "members/com.selvito.presenter.settings.email.EditPasswordFragment",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class[] {
  };

  private static final Class<?>[] INCLUDES = new Class[] {
    FragmentModule.class,
  };

  public EditPasswordFragmentModule$$ModuleAdapter() {
    super(EditPasswordFragmentModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override
  public EditPasswordFragmentModule newModule() {
    return new EditPasswordFragmentModule();
  }
}
