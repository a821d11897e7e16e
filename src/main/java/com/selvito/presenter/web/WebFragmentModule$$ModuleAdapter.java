/*
 * Registers WebFragmentModule with Dagger's graph only to declare WebFragment as injectable. It
 * includes no modules and, without a getBindings override, contributes no bindings. Its flags mark
 * it as not overriding, complete and not a library.
 */
package com.selvito.presenter.web;

import dagger.internal.ModuleAdapter;

public final class WebFragmentModule$$ModuleAdapter extends ModuleAdapter<WebFragmentModule> {
  private static final String[] INJECTS = {
      "members/com.selvito.presenter.web.WebFragment",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public WebFragmentModule$$ModuleAdapter() {
    super(WebFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }
}
