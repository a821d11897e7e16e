package com.qualarel.rx.android;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.lifecycle.LifecycleEvent;
import rx.functions.Func1;

/**
 * Binds observables to a lifecycle: values are observed on the main thread, and the subscription
 * ends with the lifecycle (for a fragment: when its view is destroyed).
 */
public class LifecycleMainObservable {

    @Nonnull
    private final LifecycleProvider mLifecycleProvider;

    @Inject
    public LifecycleMainObservable(@Nonnull LifecycleProvider lifecycleProvider) {
        mLifecycleProvider = Preconditions.checkNotNull(lifecycleProvider);
    }

    @Nonnull
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return mLifecycleProvider.bindLifecycle(observable);
            }
        };
    }

    public interface LifecycleProvider {
        /**
         * @return the observable, observed on the main thread and unsubscribed when the lifecycle
         * ends
         */
        @Nonnull
        <T> Observable<T> bindLifecycle(@Nonnull Observable<T> observable);
    }

    /**
     * Lifecycle of a support fragment, given as the stream of its lifecycle events. Values reach
     * the subscriber only while the fragment is added, and the subscription ends at the first
     * DESTROY_VIEW (or DESTROY/DETACH) after subscribing.
     */
    public static class LifecycleProviderFragment implements LifecycleProvider {

        @Nonnull
        private final Observable<LifecycleEvent> mLifecycle;
        @Nonnull
        private final Fragment mFragment;

        public LifecycleProviderFragment(@Nonnull Observable<LifecycleEvent> lifecycle,
                                         @Nonnull Fragment fragment) {
            mLifecycle = Preconditions.checkNotNull(lifecycle);
            mFragment = Preconditions.checkNotNull(fragment);
        }

        @Nonnull
        @Override
        public <T> Observable<T> bindLifecycle(@Nonnull Observable<T> observable) {
            // An end event replayed from an earlier view (before the new view reported itself)
            // is skipped.
            final Observable<LifecycleEvent> end = mLifecycle
                    .skipWhile(IS_END_OF_VIEW)
                    .filter(IS_END_OF_VIEW);
            return AppObservable.bindFragment(mFragment, observable)
                    .takeUntil(end);
        }

        private static final Func1<LifecycleEvent, Boolean> IS_END_OF_VIEW = new Func1<LifecycleEvent, Boolean>() {
            @Override
            public Boolean call(LifecycleEvent event) {
                return event == LifecycleEvent.DESTROY_VIEW
                        || event == LifecycleEvent.DESTROY
                        || event == LifecycleEvent.DETACH;
            }
        };
    }
}
