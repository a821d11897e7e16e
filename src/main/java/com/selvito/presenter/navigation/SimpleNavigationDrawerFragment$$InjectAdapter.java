/*
 * Lets Dagger's runtime graph create and field-inject SimpleNavigationDrawerFragment. attach must
 * run first: it asks the Linker for one binding per @Inject field plus a members binding for
 * BaseFragment. getDependencies reports all of them as members-injection dependencies.
 * injectMembers then copies each binding's value into the fragment and finally lets the
 * BaseFragment binding inject the inherited fields.
 */
package com.selvito.presenter.navigation;

import android.content.Context;
import android.graphics.Typeface;

import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SimpleNavigationDrawerFragment$$InjectAdapter extends Binding<SimpleNavigationDrawerFragment> implements Provider<SimpleNavigationDrawerFragment>, MembersInjector<SimpleNavigationDrawerFragment> {
	private Binding<Typeface> mRobotoLight;
	private Binding<RequestManagerProvider> mRequestManagerProvider;
	private Binding<Context> mContext;
	private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
	private Binding<BaseFragment> supertype;

	public SimpleNavigationDrawerFragment$$InjectAdapter() {
		// Provide key, members key, singleton flag (false), and the injected class.
		super("com.selvito.presenter.navigation.SimpleNavigationDrawerFragment", "members/com.selvito.presenter.navigation.SimpleNavigationDrawerFragment", false, SimpleNavigationDrawerFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		// A qualified key has the form "@Qualifier()/type", so this resolves only to a Typeface
		// bound under @RobotoLight, not to a plain Typeface.
		mRobotoLight = (Binding<Typeface>) linker.requestBinding("@com.selvito.dagger.annotation.RobotoLight()/android.graphics.Typeface", SimpleNavigationDrawerFragment.class, getClass().getClassLoader());
		mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", SimpleNavigationDrawerFragment.class, getClass().getClassLoader());
		mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", SimpleNavigationDrawerFragment.class, getClass().getClassLoader());
		// The key asks for the Provider itself, so the fragment receives a factory and decides
		// when to call get().
		mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", SimpleNavigationDrawerFragment.class, getClass().getClassLoader());
		// The extra flags ask for the BaseFragment members binding without requiring it to have
		// injectable fields, and mark it as a library binding.
		supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", SimpleNavigationDrawerFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All dependencies are members-injection ones because the fragment is built with its
		// no-arg constructor and gets no constructor arguments.
		injectMembersBindings.add(mRobotoLight);
		injectMembersBindings.add(mRequestManagerProvider);
		injectMembersBindings.add(mContext);
		injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
		injectMembersBindings.add(supertype);
	}

	@Override
	public SimpleNavigationDrawerFragment get() {
		// Fields are filled right after construction, so a fragment obtained through get() is
		// fully injected.
		SimpleNavigationDrawerFragment result = new SimpleNavigationDrawerFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(SimpleNavigationDrawerFragment object) {
		object.mRobotoLight = mRobotoLight.get();
		object.mRequestManagerProvider = mRequestManagerProvider.get();
		object.mContext = mContext.get();
		object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
		// Runs after this class's own fields are set, so BaseFragment's fields are injected last.
		supertype.injectMembers(object);
	}

}
