package com.selvito.presenter.login;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter used by Dagger to instantiate {@link LoginFragmentOptionsModule}.
 *
 * @generated
 */
public final class LoginFragmentOptionsModule$$ModuleAdapter extends ModuleAdapter<LoginFragmentOptionsModule> {
  private static final String[] INJECTS = {"members/com.selvito.presenter.login.LoginFragmentOptions"};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public LoginFragmentOptionsModule$$ModuleAdapter() {
    super(LoginFragmentOptionsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public LoginFragmentOptionsModule newModule() {
    return new LoginFragmentOptionsModule();
  }
}
