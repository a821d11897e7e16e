/*
 * Dagger 1 binding that builds ImageVideoCaptureHelper. attach looks up the Context binding
 * qualified with ForActivity, getDependencies reports it to the graph, and get constructs a new
 * helper with that Context on each call. attach must run before get, since the context field stays
 * null until then.
 */
package com.selvito.helper;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ImageVideoCaptureHelper$$InjectAdapter extends Binding<ImageVideoCaptureHelper> implements Provider<ImageVideoCaptureHelper> {
	private Binding<Context> context;

	public ImageVideoCaptureHelper$$InjectAdapter() {
		// The keys are the names under which other bindings request this type, and false marks
		// this binding as not a singleton.
		super("com.selvito.helper.ImageVideoCaptureHelper", "members/com.selvito.helper.ImageVideoCaptureHelper", false, ImageVideoCaptureHelper.class);
	}

	@Override public void attach(Linker linker) {
		context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ImageVideoCaptureHelper.class, getClass().getClassLoader());
	}

	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		getBindings.add(context);
	}

	@Override public ImageVideoCaptureHelper get() {
		ImageVideoCaptureHelper result = new ImageVideoCaptureHelper(context.get());
		return result;
	}
}
