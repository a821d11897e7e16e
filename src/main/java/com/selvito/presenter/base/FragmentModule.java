/*
 * Empty Dagger library module with no provided bindings.
 */
package com.selvito.presenter.base;

import dagger.Module;

@Module(library = true)
public class FragmentModule {
}
