/*
 * Dagger module that lets the sign-in fragment be injected on top of the login activity's graph.
 */
package com.selvito.presenter.login;

import dagger.Module;

@Module(
        addsTo = LoginActivityModule.class,
        injects = LoginFragmentSignIn.class
)
public class LoginFragmentSignInModule {
}
