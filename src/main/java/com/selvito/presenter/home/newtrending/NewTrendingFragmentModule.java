/*
 * Dagger module built around one NewTrendingFragment. It exposes that fragment as a Fragment and
 * as a NewPostsItemListener, along with its child fragment manager and a lifecycle provider tied
 * to it. It extends the graph from MainActivityModule and must be constructed with the fragment
 * before that graph is created.
 */
package com.selvito.presenter.home.newtrending;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Preconditions;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@dagger.Module(
        addsTo = MainActivityModule.class,
        includes = {
                GlideFragmentModule.class,
                ErrorMessagePresenterModule.class,
        },
        injects = NewTrendingFragment.class
)
public class NewTrendingFragmentModule {

    private NewTrendingFragment mFragment;

    public NewTrendingFragmentModule(@Nonnull NewTrendingFragment fragment) {
        // A null fragment fails here with a NullPointerException instead of later inside a
        // provider.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    FragmentManager provideFragmentManager() {
        // Uses the child manager rather than the activity's, so fragments added through it are
        // nested in this fragment.
        return mFragment.getChildFragmentManager();
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }

    @Provides
    @Singleton
    @Nonnull
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        // Built from the fragment's lifecycle stream; @Singleton keeps one instance per graph.
        return new LifecycleMainObservable.LifecycleProviderFragment(mFragment.lifecycle(), mFragment);
    }

    @Provides
    NewPostsItemListener provideNewTrendingPostListener() {
        return mFragment;
    }
}
