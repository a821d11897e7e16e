/*
 * Exposes the two @Provides methods of NavigationDrawerFragmentModule to Dagger's runtime graph as
 * bindings keyed by type name. The adapter's constructor registers the module's metadata with
 * ModuleAdapter. getBindings then adds one ProvidesBinding per provided type to the graph. Each
 * binding holds the module instance it was built with and calls the matching provide method on
 * get().
 */
package com.selvito.presenter.navigation;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class NavigationDrawerFragmentModule$$ModuleAdapter extends ModuleAdapter<NavigationDrawerFragmentModule> {
	/**
	 * The "members/" prefix marks a members-injection key, so the graph built from this module can
	 * inject fields into NavigationDrawerFragment.
	 */
	private static final String[] INJECTS = { "members/com.selvito.presenter.navigation.NavigationDrawerFragment", };
	private static final Class<?>[] STATIC_INJECTIONS = { };
	private static final Class<?>[] INCLUDES = { FragmentModule.class, GlideFragmentModule.class, };

	public NavigationDrawerFragmentModule$$ModuleAdapter() {
		// Arguments follow Dagger 1's ModuleAdapter order: module class, injects, static
		// injections, overrides (false), includes, complete (true), library (false).
		super(NavigationDrawerFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
	}

	@Override
	public void getBindings(BindingsGroup map, NavigationDrawerFragmentModule module) {
		// Both adapters share the module instance passed in, so every value they return comes from
		// that one NavigationDrawerFragmentModule.
		map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
		map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
	}

	/**
	 * A {@code Binding<android.support.v4.app.Fragment>} implementation which satisfies
	 * a Dagger binding the {@code @Provides}-annotated method {@link NavigationDrawerFragmentModule#provideFragment()}.
	 */
	public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment> implements Provider<Fragment> {
		private final NavigationDrawerFragmentModule module;

		public ProvideFragmentProvidesAdapter(NavigationDrawerFragmentModule module) {
			// The second argument is the singleton flag, false here because provideFragment
			// carries no @Singleton.
			super("android.support.v4.app.Fragment", false, "com.selvito.presenter.navigation.NavigationDrawerFragmentModule", "provideFragment");
			this.module = module;
			setLibrary(false);
		}

		@Override
		public Fragment get() {
			// Returns the fragment held by the module, so repeated calls yield the same instance
			// even without singleton caching.
			return module.provideFragment();
		}
	}

	/**
	 * A {@code Binding<LifecycleProvider>} implementation which satisfies
	 * a Dagger binding the {@code @Provides}-annotated method {@link NavigationDrawerFragmentModule#provideLifecycleProvider()}.
	 */
	public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider> implements Provider<LifecycleMainObservable.LifecycleProvider> {
		private final NavigationDrawerFragmentModule module;

		public ProvideLifecycleProviderProvidesAdapter(NavigationDrawerFragmentModule module) {
			// Singleton flag is true, matching @Singleton on provideLifecycleProvider, so one
			// LifecycleProvider is built per graph.
			super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.navigation.NavigationDrawerFragmentModule", "provideLifecycleProvider");
			this.module = module;
			setLibrary(false);
		}

		@Override
		public LifecycleMainObservable.LifecycleProvider get() {
			return module.provideLifecycleProvider();
		}
	}
}
