/*
 * Dagger module adapter for SharingOptionsFragmentModule: it declares ShareOptionsFragment members
 * as injectable and includes FragmentModule, and since the module has no state, newModule builds
 * it with its no-argument constructor.
 */
package com.selvito.presenter.settings.share;

import com.selvito.presenter.base.FragmentModule;

import dagger.internal.ModuleAdapter;

public final class SharingOptionsFragmentModule$$ModuleAdapter extends ModuleAdapter<SharingOptionsFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.settings.share.ShareOptionsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { FragmentModule.class, };

  public SharingOptionsFragmentModule$$ModuleAdapter() {
    super(SharingOptionsFragmentModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        false /*library*/);
  }

  @Override
  public SharingOptionsFragmentModule newModule() {
    return new SharingOptionsFragmentModule();
  }
}
