/*
 * Supplies the hosting ReportFragment to a graph that extends ReportActivityModule's graph. It
 * provides the fragment as a support Fragment, and as a LifecycleMainObservable lifecycle provider
 * built from fragment.lifecycle() and the fragment. @Singleton keeps one lifecycle provider per
 * graph.
 */
package com.selvito.presenter.post.report;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.presenter.base.FragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        addsTo = ReportActivityModule.class,
        includes = {
                FragmentModule.class
        },
        injects = ReportFragment.class,
        library = true
)
public class ReportFragmentModule {

    @Nonnull
    private final ReportFragment fragment;

    public ReportFragmentModule(@Nonnull ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return fragment;
    }

    @Provides
    @Nonnull
    @Singleton
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        return new LifecycleMainObservable.LifecycleProviderFragment(fragment.lifecycle(), fragment);
    }

}
