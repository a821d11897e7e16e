/*
 * Dagger module for FilterCategoriesFragment that exposes the fragment passed to its constructor
 * as the Fragment binding. It extends the graph built by InfoActivityModule and pulls in
 * GlideFragmentModule's bindings.
 */
package com.selvito.presenter.interests.filter.categories;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.info.InfoActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
        addsTo = InfoActivityModule.class,
        includes = GlideFragmentModule.class,
        injects = FilterCategoriesFragment.class
)
public class FilterCategoriesFragmentModule {
    private FilterCategoriesFragment mFragment;

    public FilterCategoriesFragmentModule(@Nonnull FilterCategoriesFragment fragment) {
        // Rejects null here, so provideFragment never hands out null.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }
}
