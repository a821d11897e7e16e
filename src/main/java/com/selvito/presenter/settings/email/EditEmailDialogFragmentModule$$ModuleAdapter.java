/*
 * Describes EditEmailDialogFragmentModule to Dagger at runtime. It injects only
 * EditEmailDialogFragment, includes FragmentModule, contributes no provider bindings of its own,
 * and creates the module with its no-arg constructor.
 */
package com.selvito.presenter.settings.email;

import com.selvito.presenter.base.FragmentModule;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link EditEmailDialogFragmentModule}.
 */
public final class EditEmailDialogFragmentModule$$ModuleAdapter extends ModuleAdapter<EditEmailDialogFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.settings.email.EditEmailDialogFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  /**
   * Listed so FragmentModule's bindings join this module's graph.
   */
  private static final Class<?>[] INCLUDES = { FragmentModule.class, };

  public EditEmailDialogFragmentModule$$ModuleAdapter() {
    // complete is true and library is false, which are the annotation's defaults since the module
    // sets neither.
    super(EditEmailDialogFragmentModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        false /*library*/);
  }

  @Override public EditEmailDialogFragmentModule newModule() {
    return new EditEmailDialogFragmentModule();
  }
}
