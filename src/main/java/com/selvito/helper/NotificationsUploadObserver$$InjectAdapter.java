/*
 * Dagger 1 binding that builds NotificationsUploadObserver from the Context binding qualified with
 * ForApplication and from the MessageHelper binding. attach resolves both keys, getDependencies
 * reports them so the graph can check and link them, and get creates a new observer on each call.
 * attach must come first, since both binding fields start out null.
 */
package com.selvito.helper;

import android.content.Context;

import com.selvito.content.task.base.MessageHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationsUploadObserver$$InjectAdapter extends Binding<NotificationsUploadObserver> implements Provider<NotificationsUploadObserver> {
	private Binding<Context> context;
	private Binding<MessageHelper> messageHelper;

	public NotificationsUploadObserver$$InjectAdapter() {
		// The key strings identify this type to the graph, and false marks the binding as not a
		// singleton.
		super("com.selvito.helper.NotificationsUploadObserver", "members/com.selvito.helper.NotificationsUploadObserver", false, NotificationsUploadObserver.class);
	}

	@Override public void attach(Linker linker) {
		context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", NotificationsUploadObserver.class, getClass().getClassLoader());
		messageHelper = (Binding<MessageHelper>) linker.requestBinding("com.selvito.content.task.base.MessageHelper", NotificationsUploadObserver.class, getClass().getClassLoader());
	}

	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		getBindings.add(context);
		getBindings.add(messageHelper);
	}

	@Override public NotificationsUploadObserver get() {
		NotificationsUploadObserver result = new NotificationsUploadObserver(context.get(), messageHelper.get());
		return result;
	}
}
