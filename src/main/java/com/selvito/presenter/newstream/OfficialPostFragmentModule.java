/*
 * Binds the wrapped fragment, its child FragmentManager, a lifecycle provider, a view-pager
 * colorizer and the fragment as item listener into a graph that extends the official fan-post
 * activity's graph. Construction rejects a null fragment, so the providers can dereference it
 * without checks. The two @Singleton providers run once per graph, and the rest run on each
 * request.
 */
package com.selvito.presenter.newstream;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@dagger.Module(
        injects = OfficialFanPostFragment.class,
        addsTo = OfficialFanPostActivityModule.class,
        includes = GlideFragmentModule.class
)
public class OfficialPostFragmentModule {

    private final OfficialFanPostFragment fragment;

    public OfficialPostFragmentModule(@Nonnull OfficialFanPostFragment fragment) {
        // A null fragment fails here with NullPointerException rather than later, at injection.
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    FragmentManager provideFragmentManager() {
        return fragment.getChildFragmentManager();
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

    @Provides
    @Singleton
    NewPostFragment.AdapterColorizer provideViewPagerColorizer() {
        return fragment.getViewPagerColorizer();
    }

    @Provides
    NewPostsViewPagerAdapter.NewPostsItemListener provideNewPostItemListener() {
        return fragment;
    }

}
