/*
 * Empty Dagger module that extends the LoginActivityModule graph so that LoginFragmentSignUp can
 * be injected.
 */
package com.selvito.presenter.login;

import dagger.Module;

@Module(
        addsTo = LoginActivityModule.class,
        injects = {LoginFragmentSignUp.class}
)
public class LoginFragmentSignUpModule {
}
