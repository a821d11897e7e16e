/*
 * Supplies FriendsAdapter instances to the Dagger graph. attach resolves bindings for the
 * inflater, the RequestManagerProvider, a Provider of ViewHolder and BaseArrayAdapter's members.
 * injectMembers copies the first three into the adapter's fields and then injects the superclass
 * fields. The binding is non-singleton, so each get() returns a fresh adapter built with the
 * @Inject no-argument constructor, and attach must run before it.
 */
package com.selvito.presenter.profile;

import android.view.LayoutInflater;

import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.BaseArrayAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileFriendsFragment$FriendsAdapter$$InjectAdapter extends
		Binding<ProfileFriendsFragment.FriendsAdapter> implements Provider<ProfileFriendsFragment.FriendsAdapter>,
		MembersInjector<ProfileFriendsFragment.FriendsAdapter> {

	private Binding<LayoutInflater> mInflater;
	private Binding<RequestManagerProvider> mRequestManagerProvider;
	private Binding<Provider<ProfileFriendsFragment.FriendsAdapter.ViewHolder>> mViewHolderProvider;
	private Binding<BaseArrayAdapter> supertype;

	public ProfileFriendsFragment$FriendsAdapter$$InjectAdapter() {
		super("com.selvito.presenter.profile.ProfileFriendsFragment$FriendsAdapter",
				"members/com.selvito.presenter.profile.ProfileFriendsFragment$FriendsAdapter",
				false, ProfileFriendsFragment.FriendsAdapter.class);
	}

	@Override
    public void attach(Linker linker) {
		mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater",
				ProfileFriendsFragment.FriendsAdapter.class, getClass().getClassLoader());
		mRequestManagerProvider = (Binding<RequestManagerProvider>)
        linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider",
						ProfileFriendsFragment.FriendsAdapter.class, getClass().getClassLoader());
		// Requesting Provider<ViewHolder> rather than ViewHolder lets getView obtain a separate
		// holder for every newly inflated row instead of sharing one instance.
		mViewHolderProvider = (Binding<Provider<ProfileFriendsFragment.FriendsAdapter.ViewHolder>>)
						linker.requestBinding("javax.inject.Provider<com.selvito.presenter.profile.ProfileFriendsFragment$FriendsAdapter$ViewHolder>",
								ProfileFriendsFragment.FriendsAdapter.class, getClass().getClassLoader());
		// The flags let BaseArrayAdapter have no injected fields and mark the request as a library
		// binding. Its injectMembers runs after this class's three fields are set.
		supertype = (Binding<BaseArrayAdapter>) linker.requestBinding(
				"members/com.selvito.presenter.base.BaseArrayAdapter",
				ProfileFriendsFragment.FriendsAdapter.class, getClass().getClassLoader(),
				false, true);
    }

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mInflater);
		injectMembersBindings.add(mRequestManagerProvider);
		injectMembersBindings.add(mViewHolderProvider);
		injectMembersBindings.add(supertype);
	}

	@Override
	public ProfileFriendsFragment.FriendsAdapter get() {
		ProfileFriendsFragment.FriendsAdapter result = new ProfileFriendsFragment.FriendsAdapter();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ProfileFriendsFragment.FriendsAdapter object) {
		object.mInflater = mInflater.get();
		object.mRequestManagerProvider = mRequestManagerProvider.get();
		object.mViewHolderProvider = mViewHolderProvider.get();
		supertype.injectMembers(object);
	}

}
