/*
 * Supplies the fragment's own objects to its graph. Every binding is taken from the
 * MostLovedFanPostFragment given to the constructor, and the module extends the graph of
 * MostLovedFanPostActivityModule and adds the Glide bindings.
 */
package com.selvito.presenter.newstream;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

import static com.google.common.base.Preconditions.checkNotNull;

@dagger.Module(
        injects = MostLovedFanPostFragment.class,
        addsTo = MostLovedFanPostActivityModule.class,
        includes = GlideFragmentModule.class
)
public class MostLovedPostFragmentModule {

    @Nonnull
    private final MostLovedFanPostFragment fragment;

    public MostLovedPostFragmentModule(@Nonnull MostLovedFanPostFragment fragment) {
        // Null is rejected here, so the provides methods can use the field without checks.
        this.fragment = checkNotNull(fragment);
    }

    @Provides
    FragmentManager provideFragmentManager() {
        // The child manager, so fragments managed through it live inside this fragment rather than
        // in the activity.
        return fragment.getChildFragmentManager();
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return fragment;
    }

    @Provides
    @Singleton
    @Nonnull
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        // Wraps the fragment's lifecycle() stream together with the fragment; @Singleton keeps one
        // such provider per graph.
        return new LifecycleMainObservable.LifecycleProviderFragment(fragment.lifecycle(), fragment);
    }

    @Provides
    @Singleton
    NewPostFragment.AdapterColorizer provideViewPagerColorizer(){
        // Because of @Singleton, the first value returned by getViewPagerColorizer is cached, and
        // a later change there is not seen by injected code.
        return fragment.getViewPagerColorizer();
    }

    @Provides
    NewPostsViewPagerAdapter.NewPostsItemListener provideNewPostItemListener(){
        return fragment;
    }
}
