/*
 * Describes DisconnectTwitterDialogFragmentModule to Dagger 1: the members key it may inject and
 * how to build it. INJECTS names the fragment's members key, and the empty arrays mean no static
 * injections and no included modules.
 */
package com.selvito.presenter.settings.disconnect.twitter;

import dagger.internal.ModuleAdapter;

public final class DisconnectTwitterDialogFragmentModule$$ModuleAdapter extends ModuleAdapter<DisconnectTwitterDialogFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.settings.disconnect.twitter.DisconnectTwitterDialogFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DisconnectTwitterDialogFragmentModule$$ModuleAdapter() {
    super(DisconnectTwitterDialogFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public DisconnectTwitterDialogFragmentModule newModule() {
    return new DisconnectTwitterDialogFragmentModule();
  }
}
