/*
 * Describes DisconnectFacebookDialogFragmentModule to Dagger 1: which members key it may inject
 * and how to create it. INJECTS holds the fragment's members key, and the empty arrays mean no
 * static injections and no included modules.
 */
package com.selvito.presenter.settings.disconnect.facebook;

import dagger.internal.ModuleAdapter;

public final class DisconnectFacebookDialogFragmentModule$$ModuleAdapter extends ModuleAdapter<DisconnectFacebookDialogFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.settings.disconnect.facebook.DisconnectFacebookDialogFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DisconnectFacebookDialogFragmentModule$$ModuleAdapter() {
    super(DisconnectFacebookDialogFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public DisconnectFacebookDialogFragmentModule newModule() {
    return new DisconnectFacebookDialogFragmentModule();
  }
}
