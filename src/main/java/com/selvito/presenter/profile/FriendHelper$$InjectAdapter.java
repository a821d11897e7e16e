/*
 * Connects FriendHelper to the Dagger object graph. attach asks the Linker for bindings of the
 * four types FriendHelper receives, and getDependencies reports them. injectMembers copies each
 * binding's current value into the matching FriendHelper field. get builds a new FriendHelper with
 * its no-argument constructor and then injects it. attach must run before get or injectMembers,
 * because the binding fields stay null until then.
 */
package com.selvito.presenter.profile;

import com.selvito.api.async.UserFollowExecutorManager;
import com.selvito.api.async.UserUnFollowExecutorManager;
import com.selvito.api.presenter.ErrorMessagePresenter;
import com.selvito.helper.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} implementation which injects members into
 * an instance of {@link FriendHelper}.
 */
public final class FriendHelper$$InjectAdapter extends
		Binding<FriendHelper> implements Provider<FriendHelper>,
		MembersInjector<FriendHelper> {
	/**
	 * Bound to a Provider rather than a manager, so FriendHelper can ask for a manager each time
	 * it needs one instead of holding one fixed instance.
	 */
	private Binding<javax.inject.Provider<UserFollowExecutorManager>> mFriendAddExecutorManagerProvider;
	private Binding<javax.inject.Provider<UserUnFollowExecutorManager>> mFriendRemoveExecutorManagerProvider;
	private Binding<ErrorMessagePresenter> mErrorMessagePresenter;
	private Binding<Analytics> mAnalytics;

	/**
	 * Constructor for {@link FriendHelper$$InjectAdapter}.
	 */
	public FriendHelper$$InjectAdapter() {
		// The first key provides FriendHelper and the second injects its members. false marks the
		// binding as not a singleton, and FriendHelper.class is given as the requiring class.
		super("com.selvito.presenter.profile.FriendHelper",
				"members/com.selvito.presenter.profile.FriendHelper", false,
				FriendHelper.class);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see dagger.internal.Binding#attach(dagger.internal.Linker)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		// Each key is the fully qualified type name. FriendHelper.class and this class loader tell
		// the Linker which class requested the binding.
		mFriendAddExecutorManagerProvider = (Binding<javax.inject.Provider<UserFollowExecutorManager>>) linker
				.requestBinding(
						"javax.inject.Provider<com.selvito.api.async.UserFollowExecutorManager>",
						FriendHelper.class, getClass().getClassLoader());
		mFriendRemoveExecutorManagerProvider = (Binding<javax.inject.Provider<UserUnFollowExecutorManager>>) linker
				.requestBinding(
						"javax.inject.Provider<com.selvito.api.async.UserUnFollowExecutorManager>",
						FriendHelper.class, getClass().getClassLoader());
		mErrorMessagePresenter = (Binding<ErrorMessagePresenter>) linker.requestBinding(
				"com.selvito.api.presenter.ErrorMessagePresenter",
				FriendHelper.class, getClass().getClassLoader());
		mAnalytics = (Binding<Analytics>) linker.requestBinding(
				"com.selvito.helper.analytics.Analytics", FriendHelper.class,
				getClass().getClassLoader());
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see dagger.internal.Binding#getDependencies(java.util.Set,
	 *      java.util.Set)
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// All four go into the members-injection set and none into getBindings, because the
		// FriendHelper constructor takes no arguments.
		injectMembersBindings.add(mFriendAddExecutorManagerProvider);
		injectMembersBindings.add(mFriendRemoveExecutorManagerProvider);
		injectMembersBindings.add(mErrorMessagePresenter);
		injectMembersBindings.add(mAnalytics);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see javax.inject.Provider#get()
	 */
	@Override
	public FriendHelper get() {
		FriendHelper result = new FriendHelper();
		injectMembers(result);
		return result;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see dagger.MembersInjector#injectMembers(java.lang.Object)
	 */
	@Override
	public void injectMembers(FriendHelper object) {
		object.mFriendAddExecutorManagerProvider = mFriendAddExecutorManagerProvider
				.get();
		object.mFriendRemoveExecutorManagerProvider = mFriendRemoveExecutorManagerProvider
				.get();
		object.mErrorMessagePresenter = mErrorMessagePresenter.get();
		object.mAnalytics = mAnalytics.get();
	}
}
