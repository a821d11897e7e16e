/*
 * Lets Dagger provide FavoriteMakeExecutorManager, which has a no-arg constructor and receives its
 * dependencies through fields. get creates the object with new. injectMembers then sets
 * mSelvitoApi and mSelvitoDescription before the SelvitoSimpleExecutorManager members binding
 * runs. attach must have filled all three bindings before either call.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FavoriteMakeExecutorManager$$InjectAdapter extends
		Binding<FavoriteMakeExecutorManager> implements
		Provider<FavoriteMakeExecutorManager>,
		MembersInjector<FavoriteMakeExecutorManager> {
	private Binding<SelvitoApi> mSelvitoApi;
	private Binding<SelvitoDescription> mSelvitoDescription;
	private Binding<SelvitoSimpleExecutorManager> supertype;

	public FavoriteMakeExecutorManager$$InjectAdapter() {
		// false marks the binding as not a singleton, so each request gets a separate instance.
		super("com.selvito.api.async.FavoriteMakeExecutorManager",
				"members/com.selvito.api.async.FavoriteMakeExecutorManager",
				false, FavoriteMakeExecutorManager.class);
	}

	@Override
	public void attach(Linker linker) {
		mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding(
				"com.selvito.api.SelvitoApi", FavoriteMakeExecutorManager.class,
				getClass().getClassLoader());
		mSelvitoDescription = (Binding<SelvitoDescription>) linker
				.requestBinding(
						"com.selvito.api.async.SelvitoDescription",
						FavoriteMakeExecutorManager.class, getClass()
								.getClassLoader());
		supertype = (Binding<SelvitoSimpleExecutorManager>) linker
				.requestBinding(
						"members/com.selvito.api.async.SelvitoSimpleExecutorManager",
						FavoriteMakeExecutorManager.class, getClass()
								.getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// All three go to injectMembersBindings and getBindings stays empty, because the
		// constructor takes nothing and every dependency arrives through injectMembers.
		injectMembersBindings.add(mSelvitoApi);
		injectMembersBindings.add(mSelvitoDescription);
		injectMembersBindings.add(supertype);
	}

	@Override
	public FavoriteMakeExecutorManager get() {
		FavoriteMakeExecutorManager result = new FavoriteMakeExecutorManager();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(FavoriteMakeExecutorManager object) {
		// The fields are package-private and this adapter sits in the same package, so it can
		// assign them directly.
		object.mSelvitoApi = mSelvitoApi.get();
		object.mSelvitoDescription = mSelvitoDescription.get();
		supertype.injectMembers(object);
	}

}
