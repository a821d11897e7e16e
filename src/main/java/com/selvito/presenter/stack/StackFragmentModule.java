/*
 * Dagger module stacked on the stack activity's graph, for injecting StackFragment. It supplies
 * the fragment itself and a lifecycle provider built from the fragment's lifecycle stream, and it
 * includes the Glide bindings for the fragment.
 */
package com.selvito.presenter.stack;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@SuppressWarnings("MethodMayBeStatic")
@dagger.Module(
        injects = StackFragment.class,
        addsTo = StackActivityModule.class,
        includes = GlideFragmentModule.class
)
public class StackFragmentModule {

    private StackFragment mFragment;

    public StackFragmentModule(@Nonnull StackFragment fragment) {
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Nonnull
    @Provides
    Fragment provideFragment() {
        return mFragment;
    }

    @Nonnull
    @Provides @Singleton
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        // Singleton scope makes every injection in this graph share one provider tied to this
        // fragment's lifecycle.
        return new LifecycleMainObservable.LifecycleProviderFragment(mFragment.lifecycle(), mFragment);
    }

}
