/*
 * Dagger adapter for LoginFragmentSignUpModule that lists the fragment's members key as its only
 * injection entry, with no static injections or includes. newModule builds the module with its
 * no-arg constructor.
 */
package com.selvito.presenter.login;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for LoginFragmentSignUpModule.
 */
public final class LoginFragmentSignUpModule$$ModuleAdapter extends ModuleAdapter<LoginFragmentSignUpModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.login.LoginFragmentSignUp", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LoginFragmentSignUpModule$$ModuleAdapter() {
    // These flags mark the module as complete, not a library, and not overriding any bindings.
    super(LoginFragmentSignUpModule.class, INJECTS, STATIC_INJECTIONS, 
        false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public LoginFragmentSignUpModule newModule() {
    return new LoginFragmentSignUpModule();
  }
}
