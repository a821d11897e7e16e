/*
 * Supplies ViewHolder instances by resolving SmartCounter and FadeAnimationHelper bindings in
 * attach and setting both fields after the no-argument constructor runs. No supertype binding is
 * requested, so only these two fields are injected. The view fields stay null until the
 * ButterKnife view injector runs.
 */
package com.selvito.presenter.profile;

import com.qualarel.helper.FadeAnimationHelper;
import com.selvito.helper.presenter.SmartCounter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileFriendsFragment$FriendsAdapter$ViewHolder$$InjectAdapter extends
		Binding<ProfileFriendsFragment.FriendsAdapter.ViewHolder> implements Provider<ProfileFriendsFragment.FriendsAdapter.ViewHolder>,
		MembersInjector<ProfileFriendsFragment.FriendsAdapter.ViewHolder> {

	private Binding<SmartCounter> mSmartCounter;
	private Binding<FadeAnimationHelper> mFadeAnimationHelper;

	public ProfileFriendsFragment$FriendsAdapter$ViewHolder$$InjectAdapter() {
		super("com.selvito.presenter.profile.ProfileFriendsFragment$FriendsAdapter$ViewHolder",
				"members/com.selvito.presenter.profile.ProfileFriendsFragment$FriendsAdapter$ViewHolder",
				false, ProfileFriendsFragment.FriendsAdapter.ViewHolder.class);
	}

	@Override
    public void attach(Linker linker) {
		mSmartCounter = (Binding<SmartCounter>) linker.requestBinding("com.selvito.helper.presenter.SmartCounter",
				ProfileFriendsFragment.FriendsAdapter.ViewHolder.class, getClass().getClassLoader());
		mFadeAnimationHelper = (Binding<FadeAnimationHelper>)
        linker.requestBinding("com.qualarel.helper.FadeAnimationHelper",
						ProfileFriendsFragment.FriendsAdapter.ViewHolder.class, getClass().getClassLoader());
    }

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mSmartCounter);
		injectMembersBindings.add(mFadeAnimationHelper);
	}

	/**
	 * The binding is non-singleton, so each call yields a new holder; the adapter depends on this
	 * when it asks its Provider for a holder per inflated row.
	 */
	@Override
	public ProfileFriendsFragment.FriendsAdapter.ViewHolder get() {
		ProfileFriendsFragment.FriendsAdapter.ViewHolder result = new ProfileFriendsFragment.FriendsAdapter.ViewHolder();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ProfileFriendsFragment.FriendsAdapter.ViewHolder object) {
		// mListener is created by a field initializer during construction but reads these two
		// fields only when data arrives. They must therefore be assigned before any onNewData
		// callback fires.
		object.mSmartCounter = mSmartCounter.get();
		object.mFadeAnimationHelper = mFadeAnimationHelper.get();
	}

}
