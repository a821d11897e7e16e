/*
 * Lets Dagger provide CurrentUserExecutorManager instances on request. The linker calls attach
 * first, which fills the four binding fields by key. getDependencies then hands these fields to
 * the graph for validation, split by whether get or injectMembers uses them. get builds a new
 * object from the three provided values and leaves the rest to the superclass members binding.
 */
package com.selvito.api.async;

import com.qualarel.cache.SyncExecutor;
import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for CurrentUserExecutorManager. Its three constructor arguments are injected
 * first, then SelvitoExecutorManager's member injection runs.
 */
public final class CurrentUserExecutorManager$$InjectAdapter extends
		Binding<CurrentUserExecutorManager> implements
		Provider<CurrentUserExecutorManager>,
		MembersInjector<CurrentUserExecutorManager> {
	private Binding<SelvitoDescription> selvitoDescription;
	private Binding<SyncExecutor> syncExecutor;
	private Binding<SelvitoApi> selvitoApi;
	private Binding<SelvitoExecutorManager> supertype;

	public CurrentUserExecutorManager$$InjectAdapter() {
		// false means not a singleton, so each get call creates a separate instance.
		super("com.selvito.api.async.CurrentUserExecutorManager",
				"members/com.selvito.api.async.CurrentUserExecutorManager",
				false, CurrentUserExecutorManager.class);
	}

	@Override
	public void attach(Linker linker) {
		// Each lookup is by fully qualified name, and it names CurrentUserExecutorManager as the
		// class that requires the binding.
		syncExecutor = (Binding<SyncExecutor>) linker.requestBinding(
				"com.qualarel.cache.SyncExecutor",
				CurrentUserExecutorManager.class, getClass().getClassLoader());
		selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding(
				"com.selvito.api.async.SelvitoDescription",
				CurrentUserExecutorManager.class, getClass().getClassLoader());
		selvitoApi = (Binding<SelvitoApi>) linker.requestBinding(
				"com.selvito.api.SelvitoApi", CurrentUserExecutorManager.class,
				getClass().getClassLoader());
		// The members/ prefix asks only for injection into an existing object, with no constructor
		// call for SelvitoExecutorManager.
		supertype = (Binding<SelvitoExecutorManager>) linker.requestBinding(
				"members/com.selvito.api.async.SelvitoExecutorManager",
				CurrentUserExecutorManager.class, getClass().getClassLoader(),
				false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		getBindings.add(syncExecutor);
		getBindings.add(selvitoDescription);
		getBindings.add(selvitoApi);
		injectMembersBindings.add(supertype);
	}

	@Override
	public CurrentUserExecutorManager get() {
		// The argument order must match the constructor: SyncExecutor, then SelvitoDescription,
		// then SelvitoApi.
		CurrentUserExecutorManager result = new CurrentUserExecutorManager(
				syncExecutor.get(), selvitoDescription.get(), selvitoApi.get());
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(CurrentUserExecutorManager object) {
		// CurrentUserExecutorManager has no injected fields of its own, so member injection
		// consists only of the superclass step.
		supertype.injectMembers(object);
	}

}
