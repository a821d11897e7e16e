/*
 * Creates FilterCategoriesFragment instances for Dagger and fills their injected fields. attach
 * resolves one binding for each dependency by key, and one members-only binding for
 * ApiLoaderFragment. getDependencies reports all of them as member-injection dependencies.
 * injectMembers copies each bound value into the fragment, then passes the same object to the
 * supertype binding so that ApiLoaderFragment's fields are filled as well. get builds a fresh
 * fragment through the no-argument constructor and injects it. attach must therefore have run
 * before get or injectMembers, because the binding fields stay null until then.
 */
package com.selvito.presenter.interests.filter.categories;

import android.content.Context;

import com.qualarel.helper.FadeAnimationHelper;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.InterestsExecutorManager;
import com.selvito.presenter.base.ApiLoaderFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FilterCategoriesFragment$$InjectAdapter extends Binding<FilterCategoriesFragment>
        implements Provider<FilterCategoriesFragment>, MembersInjector<FilterCategoriesFragment> {
    /**
     * The key carries the ForActivity qualifier, so it matches only a Context bound with that
     * qualifier and not an unqualified Context.
     */
    private Binding<Context> mContext;
    private Binding<FilterCategoriesFragment.CategoriesAdapter> mAdapter;
    /**
     * The fragment receives a Provider here rather than a manager, and calls get on it itself when
     * its view is created.
     */
    private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
    private Binding<Provider<InterestsExecutorManager>> mInterestsExecutorManagerProvider;
    private Binding<FadeAnimationHelper> mFadeAnimationHelper;
    private Binding<ApiLoaderFragment> supertype;

    /**
     * The first key is used when the fragment is provided and the second when only its members are
     * injected. Passing false marks the binding as not a singleton, so each get returns a new
     * fragment.
     */
    public FilterCategoriesFragment$$InjectAdapter() {
        super("com.selvito.presenter.interests.filter.categories.FilterCategoriesFragment", "members/com.selvito.presenter.interests.filter.categories.FilterCategoriesFragment", false, FilterCategoriesFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", FilterCategoriesFragment.class, getClass().getClassLoader());
        mAdapter = (Binding<FilterCategoriesFragment.CategoriesAdapter>) linker.requestBinding("com.selvito.presenter.interests.filter.categories.FilterCategoriesFragment$CategoriesAdapter", FilterCategoriesFragment.class, getClass().getClassLoader());
        mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", FilterCategoriesFragment.class, getClass().getClassLoader());
        mInterestsExecutorManagerProvider = (Binding<Provider<InterestsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.InterestsExecutorManager>", FilterCategoriesFragment.class, getClass().getClassLoader());
        mFadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", FilterCategoriesFragment.class, getClass().getClassLoader());
        // The two trailing flags relax the lookup, so the superclass members binding is accepted
        // even if it declares no injected fields of its own.
        supertype = (Binding<ApiLoaderFragment>) linker.requestBinding("members/com.selvito.presenter.base.ApiLoaderFragment", FilterCategoriesFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into injectMembersBindings and none into getBindings, because the
        // fragment takes nothing through its constructor.
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(mAdapter);
        injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
        injectMembersBindings.add(mInterestsExecutorManagerProvider);
        injectMembersBindings.add(mFadeAnimationHelper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public FilterCategoriesFragment get() {
        FilterCategoriesFragment result = new FilterCategoriesFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FilterCategoriesFragment object) {
        object.mContext = mContext.get();
        object.mAdapter = mAdapter.get();
        object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
        object.mInterestsExecutorManagerProvider = mInterestsExecutorManagerProvider.get();
        object.mFadeAnimationHelper = mFadeAnimationHelper.get();
        // This class's own fields are set first, and the superclass's fields are injected after
        // them.
        supertype.injectMembers(object);
    }
}
