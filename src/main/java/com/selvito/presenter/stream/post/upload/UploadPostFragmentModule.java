/*
 * Supplies the upload-post fragment, a lifecycle provider bound to that fragment, and its child
 * fragment manager to the fragment's object graph, which extends the UploadPostActivityModule
 * graph. Because overrides is set, these bindings win over same-typed ones inherited from that
 * graph.
 */
package com.selvito.presenter.stream.post.upload;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.google.common.base.Preconditions;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideFragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        includes = {
                GlideFragmentModule.class,
                ErrorMessagePresenterModule.class,
                UploadModule.class
        },
        injects = UploadPostFragment.class,
        addsTo = UploadPostActivityModule.class,
        overrides = true
)
public class UploadPostFragmentModule  {


    @Nonnull
    private final UploadPostFragment mFragment;

    public UploadPostFragmentModule(@Nonnull UploadPostFragment fragment) {
        // Fails fast on a null fragment, since every provider method returns or dereferences it.
        mFragment = Preconditions.checkNotNull(fragment);
    }


    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }

    @Singleton
    @Provides
    @Nonnull
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        // The provider is built from the fragment's own lifecycle stream together with the
        // fragment itself.
        return new LifecycleMainObservable.LifecycleProviderFragment(mFragment.lifecycle(), mFragment);
    }

    @Provides
    @Nonnull
    FragmentManager provideFragmentManager() {
        // Returns the child manager, not the activity's, so fragments shown through it are nested
        // inside this fragment.
        return mFragment.getChildFragmentManager();
    }

}
