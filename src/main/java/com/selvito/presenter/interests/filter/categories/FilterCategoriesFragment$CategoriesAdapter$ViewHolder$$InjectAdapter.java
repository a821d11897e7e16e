/*
 * Creates CategoriesAdapter.ViewHolder instances with a layout inflater, a request manager
 * provider and resources filled in. ViewHolder extends no injected class, so unlike the other
 * adapters in this package there is no supertype binding: injectMembers sets only the three
 * declared fields. Each get constructs a new holder and injects it, so a Provider backed by this
 * binding returns a distinct holder on every call.
 */
package com.selvito.presenter.interests.filter.categories;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FilterCategoriesFragment$CategoriesAdapter$ViewHolder$$InjectAdapter extends Binding<FilterCategoriesFragment.CategoriesAdapter.ViewHolder> implements Provider<FilterCategoriesFragment.CategoriesAdapter.ViewHolder>, MembersInjector<FilterCategoriesFragment.CategoriesAdapter.ViewHolder> {
    private Binding<RequestManagerProvider> mRequestManagerProvider;
    private Binding<LayoutInflater> mInflater;
    private Binding<Resources> mResources;

    public FilterCategoriesFragment$CategoriesAdapter$ViewHolder$$InjectAdapter() {
        // Passing false means the binding is not a singleton, which is why each row view can own
        // its own holder.
        super("com.selvito.presenter.interests.filter.categories.FilterCategoriesFragment$CategoriesAdapter$ViewHolder", "members/com.selvito.presenter.interests.filter.categories.FilterCategoriesFragment$CategoriesAdapter$ViewHolder", false, FilterCategoriesFragment.CategoriesAdapter.ViewHolder.class);
    }

    @Override
    public void attach(Linker linker) {
        // These keys carry no qualifier, so they resolve to the plain LayoutInflater,
        // RequestManagerProvider and Resources bindings in the graph.
        mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", FilterCategoriesFragment.CategoriesAdapter.ViewHolder.class, getClass().getClassLoader());
        mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", FilterCategoriesFragment.CategoriesAdapter.ViewHolder.class, getClass().getClassLoader());
        mResources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", FilterCategoriesFragment.CategoriesAdapter.ViewHolder.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three are member-injection dependencies. None is a get dependency, because the
        // holder is built with its no-argument constructor.
        injectMembersBindings.add(mInflater);
        injectMembersBindings.add(mRequestManagerProvider);
        injectMembersBindings.add(mResources);
    }

    @Override
    public FilterCategoriesFragment.CategoriesAdapter.ViewHolder get() {
        FilterCategoriesFragment.CategoriesAdapter.ViewHolder result = new FilterCategoriesFragment.CategoriesAdapter.ViewHolder();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FilterCategoriesFragment.CategoriesAdapter.ViewHolder object) {
        object.mInflater = mInflater.get();
        object.mRequestManagerProvider = mRequestManagerProvider.get();
        object.mResources = mResources.get();
    }
}
