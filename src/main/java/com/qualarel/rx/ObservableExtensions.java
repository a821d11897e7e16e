/*
 * Provides a transformer that shares one upstream subscription among all subscribers and replays
 * the latest value to each new one. Every subscription goes through
 * OnSubscribeBehaviorRefCount.call, which, under the object's lock, creates or reuses a
 * BehaviorSubject and counts subscribers. Only the subscriber that created the subject also
 * subscribes the source into it. On unsubscribe, release lowers the count; at zero it drops the
 * subject and unsubscribes upstream, so a later subscriber gets a fresh subject with no replayed
 * value.
 */
package com.qualarel.rx;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

/**
 * Transformers missing from RxJava.
 */
public class ObservableExtensions {

    private ObservableExtensions() {
    }

    /**
     * Every subscriber shares one upstream subscription and gets the last value at once. The
     * upstream is subscribed with the first subscriber and unsubscribed with the last one; the
     * next subscriber after that starts it again.
     */
    @Nonnull
    public static <T> Observable.Transformer<T, T> behaviorRefCount() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Each application builds its own state object, so two transformed observables
                // never share a subject or a count.
                return Observable.create(new OnSubscribeBehaviorRefCount<>(observable));
            }
        };
    }

    private static class OnSubscribeBehaviorRefCount<T> implements Observable.OnSubscribe<T> {

        @Nonnull
        private final Observable<T> mSource;

        /**
         * mSubject, mUpstream and mSubscribers are read and written only under this object's lock.
         * mSubject is non-null while the current generation has subscribers.
         */
        private BehaviorSubject<T> mSubject;
        private Subscription mUpstream;
        private int mSubscribers;

        OnSubscribeBehaviorRefCount(@Nonnull Observable<T> source) {
            mSource = source;
        }

        @Override
        public void call(Subscriber<? super T> child) {
            final BehaviorSubject<T> subject;
            final boolean connect;
            synchronized (this) {
                connect = mSubject == null;
                if (connect) {
                    mSubject = BehaviorSubject.create();
                }
                subject = mSubject;
                mSubscribers++;
            }
            // The release hook is added before the subject is subscribed, so an unsubscribe at any
            // later point still lowers the count. It captures this generation's subject, which
            // lets release ignore it once a newer subject exists.
            child.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    release(subject);
                }
            }));
            // Subscribing to the subject before connecting means the first subscriber also sees
            // values the source emits synchronously while it is being subscribed.
            subject.unsafeSubscribe(child);
            if (connect) {
                final Subscription upstream = mSource.unsafeSubscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        subject.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        subject.onError(e);
                    }

                    @Override
                    public void onNext(T t) {
                        subject.onNext(t);
                    }
                });
                // If the last subscriber left during connection, release has already cleared
                // mSubject while mUpstream was still null. The comparison then fails and the new
                // upstream is unsubscribed.
                synchronized (this) {
                    if (mSubject == subject) {
                        mUpstream = upstream;
                        return;
                    }
                }
                // everybody left while the upstream was being subscribed
                upstream.unsubscribe();
            }
        }

        private void release(@Nonnull BehaviorSubject<T> subject) {
            final Subscription upstream;
            synchronized (this) {
                // A release for an older subject does nothing. Otherwise the count drops, and only
                // the call that reaches zero tears down. For example, with two subscribers the
                // first release leaves 1 and returns, and the second reaches 0.
                if (mSubject != subject || --mSubscribers > 0) {
                    return;
                }
                upstream = mUpstream;
                mSubject = null;
                mUpstream = null;
            }
            // Upstream is null when everyone left before connection stored it. Unsubscribing
            // happens outside the lock.
            if (upstream != null) {
                upstream.unsubscribe();
            }
        }
    }
}
