package com.selvito.presenter.home.activities;

import android.view.View;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that constructs {@link AdNotConnectedViewHolder} through its injectable constructor and injects
 * the members of its supertype.
 */
public final class AdNotConnectedViewHolder$$InjectAdapter extends Binding<AdNotConnectedViewHolder> implements Provider<AdNotConnectedViewHolder>, MembersInjector<AdNotConnectedViewHolder> {
	/**
	 * The three bindings are null until attach runs, and get and injectMembers depend on them.
	 */
	private Binding<View> itemView;
	private Binding<OnActivityClickListener> listener;
	private Binding<ActivityAdapter.ActivityViewHolder> supertype;

	public AdNotConnectedViewHolder$$InjectAdapter() {
		// Keys for providing the instance and for injecting its members. false means each get
		// builds a new holder rather than a singleton.
		super("com.selvito.presenter.home.activities.AdNotConnectedViewHolder",
			"members/com.selvito.presenter.home.activities.AdNotConnectedViewHolder",
			false,
			AdNotConnectedViewHolder.class);
	}

	/**
	 * Requests the bindings for the constructor parameters and the supertype members.
	 * 
	 * @param linker to request necessary bindings.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		itemView =
			(Binding<View>) linker.requestBinding("android.view.View", AdNotConnectedViewHolder.class, getClass().getClassLoader());
		listener = (Binding<OnActivityClickListener>) linker.requestBinding("com.selvito.presenter.home.activities.OnActivityClickListener",
			AdNotConnectedViewHolder.class,
			getClass().getClassLoader());
		// false allows the supertype to have no injectable members. true keeps this binding from
		// being reported when nothing uses it.
		supertype =
			(Binding<ActivityAdapter.ActivityViewHolder>) linker.requestBinding("members/com.selvito.presenter.home.activities.ActivityAdapter$ActivityViewHolder",
				AdNotConnectedViewHolder.class,
				getClass().getClassLoader(),
				false,
				true);
	}

	/**
	 * Lists the bindings this adapter depends on.
	 * 
	 * @param getBindings receives the constructor parameter bindings.
	 * @param injectMembersBindings receives the supertype members binding.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Constructor arguments go to getBindings and supertype members to injectMembersBindings,
		// matching how get uses them.
		getBindings.add(itemView);
		getBindings.add(listener);
		injectMembersBindings.add(supertype);
	}

	@Override
	public AdNotConnectedViewHolder get() {
		// The constructor runs first, so both buttons are wired before supertype members are
		// injected.
		AdNotConnectedViewHolder result = new AdNotConnectedViewHolder(itemView.get(), listener.get());
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(AdNotConnectedViewHolder object) {
		// Only supertype members are injected, because this class declares no injectable fields of
		// its own.
		supertype.injectMembers(object);
	}
}
