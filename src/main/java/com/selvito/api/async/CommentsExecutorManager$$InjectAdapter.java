/*
 * Lets Dagger build CommentsExecutorManager. attach looks up the three constructor dependencies
 * and the superclass members binding by key, and getDependencies reports them for graph
 * validation. get then constructs the object and runs the superclass member injection on it.
 * attach must run before get or injectMembers, because every binding field is null until then.
 */
package com.selvito.api.async;

import com.qualarel.cache.SyncExecutor;
import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CommentsExecutorManager$$InjectAdapter extends
		Binding<CommentsExecutorManager> implements
		Provider<CommentsExecutorManager>,
		MembersInjector<CommentsExecutorManager> {
	private Binding<SyncExecutor> syncExecutor;
	private Binding<SelvitoDescription> selvitoDescription;
	private Binding<SelvitoApi> selvitoApi;
	private Binding<SelvitoExecutorManager> supertype;

	public CommentsExecutorManager$$InjectAdapter() {
		// The first key serves provision requests and the members/ key serves member-injection
		// requests. false marks the binding as not a singleton, so nothing caches the result and
		// each get call runs new again.
		super("com.selvito.api.async.CommentsExecutorManager",
				"members/com.selvito.api.async.CommentsExecutorManager", false,
				CommentsExecutorManager.class);
	}

	@Override
	public void attach(Linker linker) {
		syncExecutor = (Binding<SyncExecutor>) linker.requestBinding(
				"com.qualarel.cache.SyncExecutor",
				CommentsExecutorManager.class, getClass().getClassLoader());
		selvitoDescription = (Binding<SelvitoDescription>) linker
				.requestBinding(
						"com.selvito.api.async.SelvitoDescription",
						CommentsExecutorManager.class, getClass()
								.getClassLoader());
		selvitoApi = (Binding<SelvitoApi>) linker.requestBinding(
				"com.selvito.api.SelvitoApi", CommentsExecutorManager.class,
				getClass().getClassLoader());
		// Only the members binding of SelvitoExecutorManager is requested, because the superclass
		// part of the object is filled in place rather than constructed.
		supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding(
				"members/com.selvito.api.async.SelvitoExecutorManager",
				CommentsExecutorManager.class, getClass().getClassLoader(),
				false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// The constructor arguments go into getBindings because get needs them; the superclass
		// binding goes to injectMembersBindings because only injectMembers uses it.
		getBindings.add(syncExecutor);
		getBindings.add(selvitoDescription);
		getBindings.add(selvitoApi);
		injectMembersBindings.add(supertype);
	}

	@Override
	public CommentsExecutorManager get() {

		CommentsExecutorManager result = new CommentsExecutorManager(syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
		// Member injection runs after the constructor returns, so superclass fields set this way
		// are not yet available inside the constructor.
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(CommentsExecutorManager object) {
		supertype.injectMembers(object);
	}

}
