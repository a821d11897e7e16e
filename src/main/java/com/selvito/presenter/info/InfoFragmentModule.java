/*
 * Declares the graph extension that lets InfoFragment be injected from the info activity graph.
 */
package com.selvito.presenter.info;

import dagger.Module;

@Module(
        injects = {
                InfoFragment.class
        },
        addsTo = InfoActivityModule.class
)
public class InfoFragmentModule {
}
