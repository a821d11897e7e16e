/*
 * Supplies and field-injects MergeAccountsDialogFragment for the Dagger object graph. attach looks
 * up a binding for each injected field by its key string, and getDependencies reports those
 * bindings as members-injection dependencies. injectMembers copies each binding's value into the
 * fragment's package-visible fields, then hands the object to the BaseDialogFragment members
 * binding. attach must run before get or injectMembers, because the binding fields stay null until
 * then.
 */
package com.selvito.presenter.mergeaccounts;

import android.view.LayoutInflater;

import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.content.AppPreferences;
import com.selvito.content.UserPreferences;
import com.selvito.presenter.base.BaseDialogFragment;
import com.selvito.presenter.main.MergeWithFacebookProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MergeAccountsDialogFragment$$InjectAdapter
		extends Binding<MergeAccountsDialogFragment>
		implements Provider<MergeAccountsDialogFragment>, MembersInjector<MergeAccountsDialogFragment> {

	private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
	private Binding<MergeWithFacebookProvider> mMergeWithFacebookProvider;
	private Binding<Provider<MergeAccountsDialogFragment.LoginWithTwitterAsyncTask>> mLoginWithTwitterAsyncTaskProvider;
	private Binding<LayoutInflater> mInflater;
	private Binding<UserPreferences> mUserPreferences;
	private Binding<AppPreferences> mAppPreferences;
	private Binding<BaseDialogFragment> supertype;

	/**
	 * The false argument marks the binding as not a singleton, so each get builds a new fragment.
	 */
	public MergeAccountsDialogFragment$$InjectAdapter() {
		super("com.selvito.presenter.mergeaccounts.MergeAccountsDialogFragment", "members/com.selvito.presenter.mergeaccounts.MergeAccountsDialogFragment", false, MergeAccountsDialogFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		// Key strings are the fully qualified types of the fragment's fields, with the generic
		// form used for the two Provider fields.
		mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", MergeAccountsDialogFragment.class, getClass().getClassLoader());
		mUserPreferences = (Binding<UserPreferences>) linker.requestBinding("com.selvito.content.UserPreferences", MergeAccountsDialogFragment.class, getClass().getClassLoader());
		mAppPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", MergeAccountsDialogFragment.class, getClass().getClassLoader());
		mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", MergeAccountsDialogFragment.class, getClass().getClassLoader());
		mMergeWithFacebookProvider = (Binding<MergeWithFacebookProvider>) linker.requestBinding("com.selvito.presenter.main.MergeWithFacebookProvider", MergeAccountsDialogFragment.class, getClass().getClassLoader());
		mLoginWithTwitterAsyncTaskProvider = (Binding<Provider<MergeAccountsDialogFragment.LoginWithTwitterAsyncTask>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.mergeaccounts.MergeAccountsDialogFragment$LoginWithTwitterAsyncTask>", MergeAccountsDialogFragment.class, getClass().getClassLoader());
		// The parent class is requested under its members-only key, since only its field injection
		// is needed here, not a way to construct it.
		supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseDialogFragment", MergeAccountsDialogFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All seven bindings go into the members-injection set and none into getBindings, because
		// the fragment is built with its no-argument constructor.
		injectMembersBindings.add(mInflater);
		injectMembersBindings.add(mUserPreferences);
		injectMembersBindings.add(mAppPreferences);
		injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
		injectMembersBindings.add(mMergeWithFacebookProvider);
		injectMembersBindings.add(mLoginWithTwitterAsyncTaskProvider);
		injectMembersBindings.add(supertype);
	}

	@Override
	public MergeAccountsDialogFragment get() {
		// Builds with the public no-argument constructor, then fills fields exactly as
		// injectMembers does for a fragment created elsewhere.
		MergeAccountsDialogFragment result = new MergeAccountsDialogFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(MergeAccountsDialogFragment object) {
		object.mInflater = mInflater.get();
		object.mUserPreferences = mUserPreferences.get();
		object.mAppPreferences = mAppPreferences.get();
		// For the two Provider fields the binding yields the Provider itself, so the fragment
		// decides when to obtain a CurrentUserExecutorManager or a LoginWithTwitterAsyncTask.
		object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
		object.mMergeWithFacebookProvider = mMergeWithFacebookProvider.get();
		object.mLoginWithTwitterAsyncTaskProvider = mLoginWithTwitterAsyncTaskProvider.get();
		// Parent fields are injected after this class's own fields.
		supertype.injectMembers(object);
	}

}
