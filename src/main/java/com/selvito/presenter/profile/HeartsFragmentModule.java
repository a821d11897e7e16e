/*
 * Dagger 1 module that exposes one HeartsFragment to its object graph as a Fragment, as a
 * NewPostsItemListener and as the source of a child FragmentManager and a lifecycle provider. It
 * extends the graph of ProfileFragmentModule and overrides same-key bindings from there. The
 * fragment is required to be non-null at construction, so every provider can return it without
 * checks.
 */
package com.selvito.presenter.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Preconditions;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.home.newtrending.NewPostsItemListener;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(includes = {
        FragmentModule.class,
        GlideFragmentModule.class,
        ErrorMessagePresenterModule.class,
},
        overrides = true,
        injects = {
                HeartsFragment.class
        },
        addsTo = ProfileFragmentModule.class
)
public class HeartsFragmentModule {
    @Nonnull
    private final HeartsFragment mFragment;

    public HeartsFragmentModule(@Nonnull HeartsFragment fragment) {
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    FragmentManager provideFragmentManager() {
        // The child manager, not the activity's, so fragments nested in HeartsFragment are managed
        // by and restored with this fragment.
        return mFragment.getChildFragmentManager();
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }

    @Provides
    NewPostsItemListener provideNewTrendingPostListenr() {
        // The fragment itself handles post-list item events, so consumers of NewPostsItemListener
        // call back into HeartsFragment.
        return mFragment;
    }

    @Provides
    @Nonnull
    @Singleton
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        // Built from the fragment's lifecycle stream and the fragment; @Singleton keeps one
        // instance per graph so all consumers share it.
        return new LifecycleMainObservable.LifecycleProviderFragment(mFragment.lifecycle(), mFragment);
    }

}
