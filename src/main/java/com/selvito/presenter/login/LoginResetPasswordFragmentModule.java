/*
 * Empty Dagger module that adds the reset fragment's injections to LoginActivityModule's graph.
 */
package com.selvito.presenter.login;

import dagger.Module;

@Module(
		injects = LoginResetPasswordFragment.class,
		addsTo = LoginActivityModule.class)
public class LoginResetPasswordFragmentModule {
}
