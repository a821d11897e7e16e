/*
 * Dagger module that extends the MainActivityModule graph with FragmentModule so
 * MergeAccountsDialogFragment can be injected.
 */
package com.selvito.presenter.mergeaccounts;

import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Module;

@Module(
		addsTo = MainActivityModule.class,
		includes = {
				FragmentModule.class },
		injects = {
				MergeAccountsDialogFragment.class,
		}
)
public class MergeAccountsDialogFragmentModule {
}
