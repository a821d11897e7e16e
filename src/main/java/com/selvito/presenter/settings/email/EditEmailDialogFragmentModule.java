/*
 * Declares the fragment's graph as an extension of EditPasswordActivityModule's graph, so the
 * fragment can reach the activity Context and other activity bindings.
 */
package com.selvito.presenter.settings.email;

import com.selvito.presenter.base.FragmentModule;

import dagger.Module;

@Module(
        injects = EditEmailDialogFragment.class,
        addsTo = EditPasswordActivityModule.class,
        includes = FragmentModule.class
)
public class EditEmailDialogFragmentModule {}
