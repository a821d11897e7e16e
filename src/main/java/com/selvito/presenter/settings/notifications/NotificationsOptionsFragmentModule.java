/*
 * Supplies the notifications-options fragment to Dagger under two types, as a Fragment and as the
 * adapter's listener, together with a lifecycle provider built from that fragment. The module
 * extends the graph of NotificationsOptionsActivityModule and includes FragmentModule, so both
 * must be available when this graph is built.
 */
package com.selvito.presenter.settings.notifications;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.presenter.base.FragmentModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        includes = {
                FragmentModule.class,
        },
        addsTo = NotificationsOptionsActivityModule.class,
        injects = {
                NotificationsOptionsFragment.class,
        },
        library = true
)
public class NotificationsOptionsFragmentModule {

    @Nonnull
    private final NotificationsOptionsFragment fragment;

    public NotificationsOptionsFragmentModule(@Nonnull NotificationsOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Provides @Nonnull
    Fragment provideFragment() {
        return fragment;
    }

    @Provides @Nonnull @Singleton
    LifecycleMainObservable.LifecycleProvider provideLifecycleProvider() {
        // @Singleton makes every consumer in this graph share one provider bound to the fragment's
        // lifecycle.
        return new LifecycleMainObservable.LifecycleProviderFragment(fragment.lifecycle(), fragment);
    }

    @Provides
    NotificationsOptionsAdapter.NotificationsOptionsListener provideNotificationsOptionListener() {
        return fragment;
    }
}
