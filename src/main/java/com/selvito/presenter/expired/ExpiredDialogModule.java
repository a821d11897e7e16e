/*
 * Sets up ExpiredDialogFragment's injection graph by adding FragmentModule to MainActivityModule,
 * and provides nothing of its own.
 */
package com.selvito.presenter.expired;

import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Module;

@Module(
        includes = FragmentModule.class,
        injects = ExpiredDialogFragment.class,
        addsTo = MainActivityModule.class
)
public class ExpiredDialogModule {
}
