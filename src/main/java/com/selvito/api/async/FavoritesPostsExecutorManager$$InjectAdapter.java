/*
 * Lets Dagger provide FavoritesPostsExecutorManager through constructor injection followed by
 * superclass member injection. attach resolves the SyncExecutor, SelvitoDescription and SelvitoApi
 * bindings plus the members binding of SelvitoExecutorManager. get passes the three values to the
 * constructor and then calls injectMembers. Both depend on attach having run first.
 */
package com.selvito.api.async;

import com.qualarel.cache.SyncExecutor;
import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FavoritesPostsExecutorManager$$InjectAdapter extends
		Binding<FavoritesPostsExecutorManager> implements
		Provider<FavoritesPostsExecutorManager>,
		MembersInjector<FavoritesPostsExecutorManager> {
	private Binding<SyncExecutor> syncExecutor;
	private Binding<SelvitoDescription> selvitoDescription;
	private Binding<SelvitoApi> selvitoApi;
	private Binding<SelvitoExecutorManager> supertype;

	public FavoritesPostsExecutorManager$$InjectAdapter() {
		// false means the result is not kept as a singleton, so each get builds a new instance.
		super("com.selvito.api.async.FavoritesPostsExecutorManager",
				"members/com.selvito.api.async.FavoritesPostsExecutorManager",
				false, FavoritesPostsExecutorManager.class);
	}

	@Override
	public void attach(Linker linker) {
		syncExecutor = (Binding<SyncExecutor>) linker.requestBinding(
				"com.qualarel.cache.SyncExecutor",
				FavoritesPostsExecutorManager.class, getClass()
						.getClassLoader());
		selvitoDescription = (Binding<SelvitoDescription>) linker
				.requestBinding("com.selvito.api.async.SelvitoDescription",
						FavoritesPostsExecutorManager.class, getClass()
								.getClassLoader());
		selvitoApi = (Binding<SelvitoApi>) linker.requestBinding(
				"com.selvito.api.SelvitoApi",
				FavoritesPostsExecutorManager.class, getClass()
						.getClassLoader());
		// The trailing false and true arguments are passed only for this superclass members
		// lookup, not for the three constructor dependencies.
		supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding(
				"members/com.selvito.api.async.SelvitoExecutorManager",
				FavoritesPostsExecutorManager.class, getClass()
						.getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// Values needed by the constructor are reported under getBindings; the superclass members
		// binding is reported separately because only injectMembers uses it.
		getBindings.add(syncExecutor);
		getBindings.add(selvitoDescription);
		getBindings.add(selvitoApi);
		injectMembersBindings.add(supertype);

	}

	@Override
	public FavoritesPostsExecutorManager get() {
		// The argument order must match the constructor: SyncExecutor, then SelvitoDescription,
		// then SelvitoApi.
		FavoritesPostsExecutorManager result = new FavoritesPostsExecutorManager(
				syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(FavoritesPostsExecutorManager object) {
		// FavoritesPostsExecutorManager has no injected fields, so only the superclass members are
		// injected.
		supertype.injectMembers(object);
	}
}
