/*
 * Supplies and field-injects MergeAccountsDialogFragment.LoginWithTwitterAsyncTask for Dagger.
 * attach resolves the TwitterHelper binding and the ProgressBarBackgroundTask members binding, and
 * get creates a task and then injects it. Because the binding is not a singleton, each request
 * through the fragment's Provider yields a separate task object.
 */
package com.selvito.presenter.mergeaccounts;

import com.selvito.content.task.base.ProgressBarBackgroundTask;
import com.selvito.presenter.login.TwitterHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MergeAccountsDialogFragment$LoginWithTwitterAsyncTask$$InjectAdapter
		extends Binding<MergeAccountsDialogFragment.LoginWithTwitterAsyncTask>
		implements Provider<MergeAccountsDialogFragment.LoginWithTwitterAsyncTask>, MembersInjector<MergeAccountsDialogFragment.LoginWithTwitterAsyncTask> {

	private Binding<TwitterHelper> mTwitterHelper;
	private Binding<ProgressBarBackgroundTask> supertype;

	public MergeAccountsDialogFragment$LoginWithTwitterAsyncTask$$InjectAdapter() {
		super("com.selvito.presenter.mergeaccounts.MergeAccountsDialogFragment$LoginWithTwitterAsyncTask", "members/com.selvito.presenter.mergeaccounts.MergeAccountsDialogFragment$LoginWithTwitterAsyncTask", false, MergeAccountsDialogFragment.LoginWithTwitterAsyncTask.class);
	}

	@Override
	public void attach(Linker linker) {
		mTwitterHelper = (Binding<TwitterHelper>) linker.requestBinding("com.selvito.presenter.login.TwitterHelper", MergeAccountsDialogFragment.LoginWithTwitterAsyncTask.class, getClass().getClassLoader());
		// Requested by its members-only key, so the base task's injected fields get filled without
		// Dagger having to construct a ProgressBarBackgroundTask.
		supertype = (Binding<ProgressBarBackgroundTask>) linker.requestBinding("members/com.selvito.content.task.base.ProgressBarBackgroundTask", MergeAccountsDialogFragment.LoginWithTwitterAsyncTask.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mTwitterHelper);
		injectMembersBindings.add(supertype);
	}

	@Override
	public MergeAccountsDialogFragment.LoginWithTwitterAsyncTask get() {
		// Uses the nested class's no-argument constructor, which works because
		// LoginWithTwitterAsyncTask is static and needs no enclosing fragment.
		MergeAccountsDialogFragment.LoginWithTwitterAsyncTask result = new MergeAccountsDialogFragment.LoginWithTwitterAsyncTask();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(MergeAccountsDialogFragment.LoginWithTwitterAsyncTask object) {
		// TwitterHelper is set before the base class's fields, in the same order as the fragment
		// adapter.
		object.mTwitterHelper = mTwitterHelper.get();
		supertype.injectMembers(object);
	}

}
