/*
 * Describes MergeAccountsDialogFragmentModule to Dagger: it can members-inject
 * MergeAccountsDialogFragment, includes FragmentModule and has no static injections. newModule
 * creates the module instance when the graph is built.
 */
package com.selvito.presenter.mergeaccounts;

import com.selvito.presenter.base.FragmentModule;

import dagger.internal.ModuleAdapter;

public final class MergeAccountsDialogFragmentModule$$ModuleAdapter
		extends ModuleAdapter<MergeAccountsDialogFragmentModule> {

	private static final String[] INJECTS = {
			"members/com.selvito.presenter.mergeaccounts.MergeAccountsDialogFragment",
	};
	private static final Class<?>[] STATIC_INJECTIONS = {
	};
	private static final Class<?>[] INCLUDES = {
			FragmentModule.class,
	};

	public MergeAccountsDialogFragmentModule$$ModuleAdapter() {
		super(MergeAccountsDialogFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
	}

	@Override
	public MergeAccountsDialogFragmentModule newModule() {
		return new MergeAccountsDialogFragmentModule();
	}
}
