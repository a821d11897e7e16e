package com.selvito.presenter.login;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter used by Dagger to instantiate {@link LoginFragmentSignInModule}.
 *
 * @generated
 */
public final class LoginFragmentSignInModule$$ModuleAdapter extends ModuleAdapter<LoginFragmentSignInModule> {
  private static final String[] INJECTS = {"members/com.selvito.presenter.login.LoginFragmentSignIn"};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public LoginFragmentSignInModule$$ModuleAdapter() {
    super(LoginFragmentSignInModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public LoginFragmentSignInModule newModule() {
    return new LoginFragmentSignInModule();
  }
}
