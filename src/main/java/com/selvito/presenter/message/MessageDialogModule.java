/*
 * Module used to inject MessageDialogFragment, added on top of MainActivityModule's graph with
 * FragmentModule included.
 */
package com.selvito.presenter.message;

import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Module;

@Module(
        addsTo = MainActivityModule.class,
        injects = MessageDialogFragment.class,
        includes = FragmentModule.class
)
public class MessageDialogModule {
}
