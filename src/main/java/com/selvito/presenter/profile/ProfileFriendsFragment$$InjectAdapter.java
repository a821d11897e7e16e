/*
 * Supplies ProfileFriendsFragment to the Dagger object graph. attach asks the Linker for one
 * binding per injected field and for a members binding of BaseFragment, and getDependencies
 * reports those bindings so the graph can be checked. get and injectMembers then copy values from
 * the bindings into the fragment's package-private fields. attach must run before get or
 * injectMembers, because every binding field is null until then.
 */
package com.selvito.presenter.profile;

import android.content.Context;

import com.selvito.api.async.UserListExecutorManager;
import com.selvito.api.async.UsersFriendsExecutorManager;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.header.OffsetFragmentHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileFriendsFragment$$InjectAdapter extends
		Binding<ProfileFriendsFragment> implements Provider<ProfileFriendsFragment>,
		MembersInjector<ProfileFriendsFragment> {

	private Binding<OffsetFragmentHelper> mOffsetFragmentHelper;
	private Binding<Provider<UsersFriendsExecutorManager>> mExecutorManagerProvider;
	private Binding<ProfileFriendsFragment.FriendsAdapter> mAdapter;
	private Binding<LoadMoreHelper> mLoadMoreHelper;
	private Binding<Context> mContext;
	private Binding<UserListExecutorManager> mUserListExecutorManager;
	private Binding<ApiLoaderHelper> mApiLoaderHelper;
	/**
	 * Members-only binding for BaseFragment; it fills the fields declared in the superclass, which
	 * this adapter never assigns itself.
	 */
	private Binding<BaseFragment> supertype;

	public ProfileFriendsFragment$$InjectAdapter() {
		// The provide key is the plain class name and the members key carries the "members/"
		// prefix. The false flag makes the binding non-singleton, so each get() builds a new
		// fragment.
		super("com.selvito.presenter.profile.ProfileFriendsFragment",
				"members/com.selvito.presenter.profile.ProfileFriendsFragment",
				false, ProfileFriendsFragment.class);
	}

    @Override
    public void attach(Linker linker) {
		mOffsetFragmentHelper = (Binding<OffsetFragmentHelper>)
		    linker.requestBinding("com.selvito.presenter.base.header.OffsetFragmentHelper",
		        ProfileFriendsFragment.class, getClass().getClassLoader());
		mExecutorManagerProvider = (Binding<Provider<UsersFriendsExecutorManager>>)
						linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UsersFriendsExecutorManager>",
								ProfileFriendsFragment.class, getClass().getClassLoader());
		mAdapter = (Binding<ProfileFriendsFragment.FriendsAdapter>)
						linker.requestBinding("com.selvito.presenter.profile.ProfileFriendsFragment$FriendsAdapter",
								ProfileFriendsFragment.class, getClass().getClassLoader());
		mLoadMoreHelper = (Binding<LoadMoreHelper>)
						linker.requestBinding("com.selvito.helper.LoadMoreHelper",
								ProfileFriendsFragment.class, getClass().getClassLoader());
		// The key includes the ForActivity qualifier, so this resolves to the activity-qualified
		// Context binding rather than an unqualified Context.
		mContext = (Binding<Context>) linker.requestBinding(
				"@com.selvito.dagger.annotation.ForActivity()/android.content.Context",
				ProfileFriendsFragment.class, getClass().getClassLoader());
		mUserListExecutorManager = (Binding<UserListExecutorManager>)
						linker.requestBinding("com.selvito.api.async.UserListExecutorManager",
								ProfileFriendsFragment.class, getClass().getClassLoader());
		mApiLoaderHelper = (Binding<ApiLoaderHelper>)
				linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper",
						ProfileFriendsFragment.class, getClass().getClassLoader());
		// The two trailing flags let BaseFragment have no injectable fields of its own and mark
		// this request as a library binding, so linking does not fail when the superclass injects
		// nothing.
		supertype = (Binding<BaseFragment>) linker.requestBinding(
				"members/com.selvito.presenter.base.BaseFragment",
				ProfileFriendsFragment.class, getClass().getClassLoader(),
				false, true);
    }

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mOffsetFragmentHelper);
		injectMembersBindings.add(mExecutorManagerProvider);
		injectMembersBindings.add(mAdapter);
		injectMembersBindings.add(mLoadMoreHelper);
		injectMembersBindings.add(mContext);
		injectMembersBindings.add(mUserListExecutorManager);
		injectMembersBindings.add(mApiLoaderHelper);
		injectMembersBindings.add(supertype);
	}

	@Override
	public ProfileFriendsFragment get() {
		// Construction uses the no-argument constructor, so no Bundle arguments are set here; only
		// newInstance attaches the user guid.
		ProfileFriendsFragment result = new ProfileFriendsFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ProfileFriendsFragment object) {
		object.mOffsetFragmentHelper = mOffsetFragmentHelper.get();
		object.mExecutorManagerProvider = mExecutorManagerProvider.get();
		object.mAdapter = mAdapter.get();
		object.mLoadMoreHelper = mLoadMoreHelper.get();
		object.mContext = mContext.get();
		object.mUserListExecutorManager = mUserListExecutorManager.get();
		object.mApiLoaderHelper = mApiLoaderHelper.get();
		supertype.injectMembers(object);
	}

}
