/*
 * Dagger 1 binding that builds LoadMoreHelper. attach resolves the unqualified StaggeredHelper
 * binding, getDependencies reports it to the graph, and get creates a new helper from it on every
 * call. attach must run before get, because the staggeredHelper field is null until then.
 */
package com.selvito.helper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoadMoreHelper$$InjectAdapter extends Binding<LoadMoreHelper> implements Provider<LoadMoreHelper> {
	private Binding<StaggeredHelper> staggeredHelper;

	public LoadMoreHelper$$InjectAdapter() {
		// The false argument registers this as a binding that is not a singleton.
		super("com.selvito.helper.LoadMoreHelper", "members/com.selvito.helper.LoadMoreHelper", false, LoadMoreHelper.class);
	}

	@Override public void attach(Linker linker) {
		staggeredHelper = (Binding<StaggeredHelper>) linker.requestBinding("com.selvito.helper.StaggeredHelper", LoadMoreHelper.class, getClass().getClassLoader());
	}

	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		getBindings.add(staggeredHelper);
	}

	@Override public LoadMoreHelper get() {
		LoadMoreHelper result = new LoadMoreHelper(staggeredHelper.get());
		return result;
	}
}
