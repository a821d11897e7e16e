/*
 * Module used to inject MergeEmailDialogFragment; it extends the graph built from
 * MainActivityModule and includes FragmentModule.
 */
package com.selvito.presenter.mergeaccounts;

import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Module;

@Module(
        addsTo = MainActivityModule.class,
        injects = MergeEmailDialogFragment.class,
        includes = FragmentModule.class
)
public class MergeEmailDialogFragmentModule {
}
