/*
 * Lets WebFragment be injected from a graph added onto WebActivityModule's, and provides nothing
 * of its own.
 */
package com.selvito.presenter.web;

import dagger.Module;

@Module(
        addsTo = WebActivityModule.class,
        injects = WebFragment.class)
public class WebFragmentModule {
    public WebFragmentModule(WebFragment webFragment) {
    }
}
