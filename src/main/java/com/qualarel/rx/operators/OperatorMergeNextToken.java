package com.qualarel.rx.operators;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Treats every upstream item as a "load more" signal. On a signal it calls the function with the
 * last value it emitted (null before the first one), subscribes to the returned observable and
 * emits its values; each of them becomes the new last value. Signals that arrive while a page is
 * still loading are ignored, so a function returning {@link Observable#never()} ends the paging.
 * The state belongs to one subscription, so one instance can be lifted into many chains.
 */
public class OperatorMergeNextToken<T, K> implements Observable.Operator<T, K> {

    @Nonnull
    private final Func1<T, Observable<T>> mRequest;

    private OperatorMergeNextToken(@Nonnull Func1<T, Observable<T>> request) {
        mRequest = Preconditions.checkNotNull(request);
    }

    @Nonnull
    public static <T> OperatorMergeNextToken<T, Object> create(@Nonnull Func1<T, Observable<T>> request) {
        return new OperatorMergeNextToken<>(request);
    }

    @Override
    public Subscriber<? super K> call(final Subscriber<? super T> child) {
        final MergeSubscriber parent = new MergeSubscriber(child);
        child.add(parent);
        return parent;
    }

    private class MergeSubscriber extends Subscriber<K> {

        @Nonnull
        private final Subscriber<? super T> mChild;
        @Nullable
        private T mLast;
        private boolean mInFlight;
        private boolean mUpstreamCompleted;

        MergeSubscriber(@Nonnull Subscriber<? super T> child) {
            mChild = child;
        }

        @Override
        public void onNext(K signal) {
            final T last;
            synchronized (this) {
                if (mInFlight) {
                    return;
                }
                mInFlight = true;
                last = mLast;
            }
            final Observable<T> page;
            try {
                page = mRequest.call(last);
            } catch (Throwable e) {
                mChild.onError(e);
                return;
            }
            final Subscriber<T> pageSubscriber = new Subscriber<T>() {
                @Override
                public void onNext(T t) {
                    onPage(t);
                }

                @Override
                public void onError(Throwable e) {
                    mChild.onError(e);
                }

                @Override
                public void onCompleted() {
                    onPageCompleted();
                }
            };
            mChild.add(pageSubscriber);
            page.unsafeSubscribe(pageSubscriber);
        }

        private void onPage(T t) {
            synchronized (this) {
                mLast = t;
            }
            mChild.onNext(t);
        }

        private void onPageCompleted() {
            final boolean complete;
            synchronized (this) {
                mInFlight = false;
                complete = mUpstreamCompleted;
            }
            if (complete) {
                mChild.onCompleted();
            }
        }

        @Override
        public void onError(Throwable e) {
            mChild.onError(e);
        }

        @Override
        public void onCompleted() {
            synchronized (this) {
                mUpstreamCompleted = true;
                if (mInFlight) {
                    return;
                }
            }
            mChild.onCompleted();
        }
    }
}
