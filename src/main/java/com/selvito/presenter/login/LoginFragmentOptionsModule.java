/*
 * Dagger module that lets the options fragment be injected on top of the login activity's graph.
 */
package com.selvito.presenter.login;

import dagger.Module;

@Module(
        addsTo = LoginActivityModule.class,
        injects = LoginFragmentOptions.class
)
public class LoginFragmentOptionsModule {
}
