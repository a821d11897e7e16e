/*
 * Dagger 1 binding that builds PackageHelper. attach resolves the Context binding qualified with
 * ForApplication, getDependencies reports it to the graph, and get creates a new PackageHelper
 * from it on each call. attach must run before get, as the context field starts null. The false
 * argument marks the binding as not a singleton.
 */
package com.selvito.helper;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PackageHelper$$InjectAdapter extends Binding<PackageHelper> implements Provider<PackageHelper> {
	private Binding<Context> context;

	public PackageHelper$$InjectAdapter() {
		super("com.selvito.helper.PackageHelper", "members/com.selvito.helper.PackageHelper", false, PackageHelper.class);
	}

	@Override public void attach(Linker linker) {
		context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", PackageHelper.class, getClass().getClassLoader());
	}

	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		getBindings.add(context);
	}

	@Override public PackageHelper get() {
		PackageHelper result = new PackageHelper(context.get());
		return result;
	}
}
