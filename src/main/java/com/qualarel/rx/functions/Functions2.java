package com.qualarel.rx.functions;

import javax.annotation.Nonnull;

import rx.functions.Func2;

/**
 * Common two-argument functions.
 */
public class Functions2 {

    private Functions2() {
    }

    /**
     * Returns the first argument and ignores the second.
     */
    @Nonnull
    public static <T> Func2<T, Object, T> firstParam() {
        return new Func2<T, Object, T>() {
            @Override
            public T call(T first, Object second) {
                return first;
            }
        };
    }
}
