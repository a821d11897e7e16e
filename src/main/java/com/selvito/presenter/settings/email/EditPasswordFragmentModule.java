package com.selvito.presenter.settings.email;

import com.selvito.presenter.base.FragmentModule;

/**
 * Dagger module for {@link EditPasswordFragment}.
 *
 */
@dagger.Module(
        addsTo = EditPasswordActivityModule.class,
        includes = FragmentModule.class,
        injects = EditPasswordFragment.class
)
public class EditPasswordFragmentModule {
}
