package com.selvito.presenter.settings.share;

import com.selvito.presenter.base.FragmentModule;

import dagger.Module;

/**
 * Dagger module for the Share Options Fragment
 */

@Module(
        addsTo = SharingOptionsActivityModule.class,
        injects = {
                ShareOptionsFragment.class
        },
        includes = FragmentModule.class
)
public class SharingOptionsFragmentModule {
}
