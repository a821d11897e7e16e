/*
 * Creates NavigationDrawerFragment instances for Dagger and fills in their injected fields. attach
 * asks the Linker for one Binding per dependency key and must run before get or injectMembers,
 * because those read the Binding fields it sets. getDependencies reports those same bindings to
 * the graph. get builds a fragment with its no-argument constructor and passes it to
 * injectMembers. injectMembers copies each binding's current value into the fragment's
 * package-visible fields and then hands the object to BaseFragment's members binding.
 */
package com.selvito.presenter.navigation;

import android.content.Context;
import android.graphics.Typeface;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.api.presenter.navigationdrawer.NavigationDrawerPresenter;
import com.selvito.content.task.VersionCheckTask;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding Binding&lt;T&gt;} implementation which injects types annotated with
 * &#064;Inject annotation.
 */
public final class NavigationDrawerFragment$$InjectAdapter extends Binding<NavigationDrawerFragment>
        implements Provider<NavigationDrawerFragment>, MembersInjector<NavigationDrawerFragment> {

    /**
     * One Binding per injected field of the fragment; each stays null until attach resolves it.
     */
    private Binding<Typeface> mRobotoLight;
    private Binding<NavigationDrawerFragment.NavigationDrawerCallbacks> mCallbacks;
    private Binding<RequestManagerProvider> mRequestManagerProvider;
    private Binding<Provider<VersionCheckTask>> mVersionCheckTaskProvider;
    private Binding<Context> mContext;
    private Binding<NavigationDrawerPresenter> mNavigationDrawerPresenter;
    private Binding<LifecycleMainObservable> mLifecycleMainObservable;
    /**
     * Members binding of the superclass, so that BaseFragment's own injected fields are filled on
     * the same object.
     */
    private Binding<BaseFragment> supertype;

    public NavigationDrawerFragment$$InjectAdapter() {
        // The arguments are the provide key, the members-injection key, false so the binding is
        // not a singleton, and the class the binding is required by; as a result each get call
        // builds a fresh fragment.
        super("com.selvito.presenter.navigation.NavigationDrawerFragment", "members/com.selvito.presenter.navigation.NavigationDrawerFragment", false, NavigationDrawerFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mRobotoLight = (Binding<Typeface>) linker.requestBinding("@com.selvito.dagger.annotation.RobotoLight()/android.graphics.Typeface", NavigationDrawerFragment.class, getClass().getClassLoader());
        mCallbacks = (Binding<NavigationDrawerFragment.NavigationDrawerCallbacks>) linker.requestBinding("com.selvito.presenter.navigation.NavigationDrawerFragment$NavigationDrawerCallbacks", NavigationDrawerFragment.class, getClass().getClassLoader());
        mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", NavigationDrawerFragment.class, getClass().getClassLoader());
        // The key asks for a Provider of VersionCheckTask rather than a single task, so the
        // fragment can obtain a new task each time it calls get.
        mVersionCheckTaskProvider = (Binding<Provider<VersionCheckTask>>) linker.requestBinding("javax.inject.Provider<com.selvito.content.task.VersionCheckTask>", NavigationDrawerFragment.class, getClass().getClassLoader());
        mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", NavigationDrawerFragment.class, getClass().getClassLoader());
        mNavigationDrawerPresenter = (Binding<NavigationDrawerPresenter>) linker.requestBinding("com.selvito.api.presenter.navigationdrawer.NavigationDrawerPresenter", NavigationDrawerFragment.class, getClass().getClassLoader());
        mLifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", NavigationDrawerFragment.class, getClass().getClassLoader());
        // The extra flags, false and true, relax the linker's checks for this members-only
        // superclass binding, so BaseFragment is accepted even if it declares no injected members
        // of its own.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", NavigationDrawerFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding is listed as a members-injection dependency and none as a get dependency,
        // because the fragment's constructor takes no injected arguments.
        injectMembersBindings.add(mRobotoLight);
        injectMembersBindings.add(mCallbacks);
        injectMembersBindings.add(mRequestManagerProvider);
        injectMembersBindings.add(mVersionCheckTaskProvider);
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(mNavigationDrawerPresenter);
        injectMembersBindings.add(mLifecycleMainObservable);
        injectMembersBindings.add(supertype);
    }

    @Override
    public NavigationDrawerFragment get() {
        NavigationDrawerFragment result = new NavigationDrawerFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(NavigationDrawerFragment object) {
        object.mRobotoLight = mRobotoLight.get();
        object.mCallbacks = mCallbacks.get();
        object.mRequestManagerProvider = mRequestManagerProvider.get();
        object.mVersionCheckTaskProvider = mVersionCheckTaskProvider.get();
        object.mContext = mContext.get();
        object.mNavigationDrawerPresenter = mNavigationDrawerPresenter.get();
        object.mLifecycleMainObservable = mLifecycleMainObservable.get();
        // The superclass is injected last, after this class's own fields have been assigned.
        supertype.injectMembers(object);
    }
}
