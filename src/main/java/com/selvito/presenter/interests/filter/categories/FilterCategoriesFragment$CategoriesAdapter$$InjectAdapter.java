/*
 * Creates CategoriesAdapter instances for Dagger and injects a Provider of ViewHolder, which the
 * adapter uses to get a holder for each new row view. attach resolves that provider binding and
 * the members-only binding of BaseArrayAdapter. injectMembers sets the provider field and then
 * delegates to the superclass binding. get calls the no-argument constructor and injects the
 * result, so attach must have linked both bindings before get is used.
 */
package com.selvito.presenter.interests.filter.categories;

import com.selvito.presenter.base.BaseArrayAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FilterCategoriesFragment$CategoriesAdapter$$InjectAdapter extends Binding<FilterCategoriesFragment.CategoriesAdapter> implements Provider<FilterCategoriesFragment.CategoriesAdapter>, MembersInjector<FilterCategoriesFragment.CategoriesAdapter> {
    private Binding<Provider<FilterCategoriesFragment.CategoriesAdapter.ViewHolder>> mViewHolderProvider;
    private Binding<BaseArrayAdapter> supertype;

    public FilterCategoriesFragment$CategoriesAdapter$$InjectAdapter() {
        // The false flag marks the binding as not a singleton, so every get builds a separate
        // adapter.
        super("com.selvito.presenter.interests.filter.categories.FilterCategoriesFragment$CategoriesAdapter", "members/com.selvito.presenter.interests.filter.categories.FilterCategoriesFragment$CategoriesAdapter", false, FilterCategoriesFragment.CategoriesAdapter.class);
    }

    @Override
    public void attach(Linker linker) {
        // Nested types appear in the key with '$' separators, so renaming or moving ViewHolder
        // changes this key.
        mViewHolderProvider = (Binding<Provider<FilterCategoriesFragment.CategoriesAdapter.ViewHolder>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.interests.filter.categories.FilterCategoriesFragment$CategoriesAdapter$ViewHolder>", FilterCategoriesFragment.CategoriesAdapter.class, getClass().getClassLoader());
        // The trailing flags let BaseArrayAdapter's members binding resolve even if it has no
        // injected fields of its own.
        supertype = (Binding<BaseArrayAdapter>) linker.requestBinding("members/com.selvito.presenter.base.BaseArrayAdapter", FilterCategoriesFragment.CategoriesAdapter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mViewHolderProvider);
        injectMembersBindings.add(supertype);
    }

    @Override
    public FilterCategoriesFragment.CategoriesAdapter get() {
        FilterCategoriesFragment.CategoriesAdapter result = new FilterCategoriesFragment.CategoriesAdapter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FilterCategoriesFragment.CategoriesAdapter object) {
        object.mViewHolderProvider = mViewHolderProvider.get();
        // The adapter's own provider field is set before the superclass binding runs.
        supertype.injectMembers(object);
    }
}
