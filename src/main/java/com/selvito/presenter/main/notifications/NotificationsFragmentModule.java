/*
 * Child module for NotificationsFragment, added on top of a graph built from MainActivityModule
 * and including GlideFragmentModule. It holds the fragment passed to its constructor and provides
 * that same object both as a Fragment and as the adapter's OnItemClickListener, so the adapter's
 * click callbacks reach the fragment.
 */
package com.selvito.presenter.main.notifications;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.main.MainActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
        injects = {
                NotificationsFragment.class
        },
        addsTo = MainActivityModule.class,
        includes = {
                GlideFragmentModule.class
        }
)
public class NotificationsFragmentModule {

    private final NotificationsFragment mFragment;

    public NotificationsFragmentModule(@Nonnull NotificationsFragment fragment) {
        // A null fragment fails here when the module is built instead of when a binding is first
        // used.
        mFragment = Preconditions.checkNotNull(fragment);
    }

    @Provides
    @Nonnull
    Fragment provideFragment() {
        return mFragment;
    }

    @Provides @Nonnull
    NotificationsAdapter.OnItemClickListener providesOnItemClickListener() {
        // The fragment itself is the click listener, so the adapter injected into it calls back
        // into the same instance.
        return mFragment;
    }
}
