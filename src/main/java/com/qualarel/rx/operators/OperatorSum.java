package com.qualarel.rx.operators;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscriber;

/**
 * Running sum of the numbers from upstream. Emits 0 as soon as it is subscribed, so combining
 * with it never waits for the first number.
 */
public class OperatorSum<T extends Number> implements Observable.Operator<Long, T> {

    private OperatorSum() {
    }

    @Nonnull
    public static <T extends Number> OperatorSum<T> create() {
        return new OperatorSum<>();
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super Long> child) {
        final Subscriber<T> parent = new Subscriber<T>() {
            private long mSum = 0L;

            @Override
            public void onStart() {
                child.onNext(mSum);
            }

            @Override
            public void onNext(T value) {
                mSum += value.longValue();
                child.onNext(mSum);
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                child.onCompleted();
            }
        };
        child.add(parent);
        return parent;
    }
}
