/*
 * Supplies the bindings for NewStreamAtFragment's object graph, which extends the graph of
 * NewStreamAtActivityModule. Every binding derives from the one fragment passed to the
 * constructor: the fragment itself, its child FragmentManager, a singleton lifecycle provider, and
 * header Dimensions built from Resources.
 */
package com.selvito.presenter.newstream;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.base.FragmentModule;
import com.selvito.presenter.base.HeaderHelper;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        addsTo = NewStreamAtActivityModule.class,
        includes = {
                FragmentModule.class,
                GlideFragmentModule.class,
        },
        injects = NewStreamAtFragment.class,
        library = true
)
public class NewStreamAtFragmentModule {


    @Nonnull
    private final NewStreamAtFragment fragment;

    public NewStreamAtFragmentModule(@Nonnull NewStreamAtFragment fragment) {
        this.fragment = fragment;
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
        // @Singleton means this runs once per graph, so all consumers share one provider tied to
        // this fragment's lifecycle stream.
        return new LifecycleMainObservable.LifecycleProviderFragment(fragment.lifecycle(), fragment);
    }

    @Provides
    @Nonnull
    FragmentManager provideFragmentManager() {
        // Returns the child manager rather than the activity's, so fragments added through it are
        // nested in this fragment and removed with it.
        return fragment.getChildFragmentManager();
    }

    @Provides
    HeaderHelper.Dimensions provideDimensions(@Nonnull final Resources resources) {
        // Resources comes from the graph, and there is no @Singleton here, so each request builds
        // a new MyDimensions.
        return new NewStreamAtFragment.MyDimensions(resources);
    }


}
