/*
 * Lets Dagger provide FavoriteUnmakeExecutorManager, whose dependencies are injected into fields
 * rather than passed to its constructor. attach requests the two field bindings and the members
 * binding of SelvitoSimpleExecutorManager. get calls the no-arg constructor and then
 * injectMembers, which assigns the fields before the superclass injection runs.
 */
package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FavoriteUnmakeExecutorManager$$InjectAdapter extends
		Binding<FavoriteUnmakeExecutorManager> implements
		Provider<FavoriteUnmakeExecutorManager>,
		MembersInjector<FavoriteUnmakeExecutorManager> {
	private Binding<SelvitoApi> mSelvitoApi;
	private Binding<SelvitoDescription> mSelvitoDescription;
	private Binding<SelvitoSimpleExecutorManager> supertype;

	public FavoriteUnmakeExecutorManager$$InjectAdapter() {
		// false marks the binding as not a singleton, so each request gets a separate instance.
		super("com.selvito.api.async.FavoriteUnmakeExecutorManager",
				"members/com.selvito.api.async.FavoriteUnmakeExecutorManager",
				false, FavoriteUnmakeExecutorManager.class);
	}

	@Override
	public void attach(Linker linker) {
		mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding(
				"com.selvito.api.SelvitoApi",
				FavoriteUnmakeExecutorManager.class, getClass()
						.getClassLoader());
		mSelvitoDescription = (Binding<SelvitoDescription>) linker
				.requestBinding("com.selvito.api.async.SelvitoDescription",
						FavoriteUnmakeExecutorManager.class, getClass()
								.getClassLoader());
		// The members/ key requests only field injection for the superclass, not a constructed
		// instance.
		supertype = (Binding<SelvitoSimpleExecutorManager>) linker
				.requestBinding(
						"members/com.selvito.api.async.SelvitoSimpleExecutorManager",
						FavoriteUnmakeExecutorManager.class, getClass()
								.getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// getBindings receives nothing because get needs no provided values; every dependency is
		// used by injectMembers.
		injectMembersBindings.add(mSelvitoApi);
		injectMembersBindings.add(mSelvitoDescription);
		injectMembersBindings.add(supertype);
	}

	@Override
	public FavoriteUnmakeExecutorManager get() {
		FavoriteUnmakeExecutorManager result = new FavoriteUnmakeExecutorManager();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(FavoriteUnmakeExecutorManager object) {
		// These assignments depend on the fields being package-private in the same package as this
		// adapter.
		object.mSelvitoApi = mSelvitoApi.get();
		object.mSelvitoDescription = mSelvitoDescription.get();
		supertype.injectMembers(object);
	}
}
