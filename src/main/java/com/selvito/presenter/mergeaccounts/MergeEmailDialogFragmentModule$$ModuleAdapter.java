/*
 * Describes MergeEmailDialogFragmentModule to Dagger's runtime graph: the members key it may
 * inject, no static injections, and FragmentModule as an included module.
 */
package com.selvito.presenter.mergeaccounts;

import com.selvito.presenter.base.FragmentModule;

import dagger.internal.ModuleAdapter;

/**
 * A manager of {@code ModuleAdapter} implementations which will be
 * used for {@code MergeEmailDialogFragmentModule}.
 */
public final class MergeEmailDialogFragmentModule$$ModuleAdapter extends ModuleAdapter<MergeEmailDialogFragmentModule> {
  private static final String[] INJECTS = new String[] {
    "members/com.selvito.presenter.mergeaccounts.MergeEmailDialogFragment",
  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
    FragmentModule.class,
  };

  public MergeEmailDialogFragmentModule$$ModuleAdapter() {
    // The false, true, false flags line up with the module's overrides, complete and library
    // settings, all left at their @Module defaults.
    super(MergeEmailDialogFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public MergeEmailDialogFragmentModule newModule() {
    return new MergeEmailDialogFragmentModule();
  }
}
