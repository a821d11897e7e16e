/*
 * Module adapter for LoginResetPasswordFragmentModule. It declares the fragment's members key as
 * its only injection entry point, with no static injections and no includes, and creates the
 * module instance on request.
 */
package com.selvito.presenter.login;

import dagger.internal.ModuleAdapter;

public final class LoginResetPasswordFragmentModule$$ModuleAdapter extends ModuleAdapter<com.selvito.presenter.login.LoginResetPasswordFragmentModule> {
  /**
   * This key matches the members key used by the fragment's inject adapter.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.login.LoginResetPasswordFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public LoginResetPasswordFragmentModule$$ModuleAdapter() {
    super(com.selvito.presenter.login.LoginResetPasswordFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES,  true , false);
  }

  @Override
  public com.selvito.presenter.login.LoginResetPasswordFragmentModule newModule() {
    return new com.selvito.presenter.login.LoginResetPasswordFragmentModule();
  }
}
