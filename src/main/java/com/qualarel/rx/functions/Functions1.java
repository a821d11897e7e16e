/*
 * Factories for single-argument Rx functions used as filters and mappers: null tests, strict
 * Boolean tests and negation. Each call returns a new stateless function object.
 */
package com.qualarel.rx.functions;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

import rx.functions.Func1;

/**
 * Common one-argument functions.
 */
public class Functions1 {

    private Functions1() {
    }

    @Nonnull
    public static <T> Func1<T, Boolean> isNotNull() {
        return new Func1<T, Boolean>() {
            @Override
            public Boolean call(T t) {
                return t != null;
            }
        };
    }

    @Nonnull
    public static Func1<Boolean, Boolean> isTrue() {
        return new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean value) {
                // Comparing from the constant side makes a null value count as not true instead of
                // throwing.
                return Boolean.TRUE.equals(value);
            }
        };
    }

    @Nonnull
    public static Func1<Boolean, Boolean> isFalse() {
        return new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean value) {
                return Boolean.FALSE.equals(value);
            }
        };
    }

    @Nonnull
    public static Func1<Boolean, Boolean> neg() {
        return new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean value) {
                // Unboxing means a null value throws NullPointerException here, unlike isTrue and
                // isFalse.
                return !value;
            }
        };
    }

    @Nonnull
    public static <T> Func1<T, Boolean> neg(@Nonnull final Func1<T, Boolean> func) {
        // Checked at creation, so a null function fails at once rather than when the first item
        // arrives.
        Preconditions.checkNotNull(func);
        return new Func1<T, Boolean>() {
            @Override
            public Boolean call(T t) {
                return !func.call(t);
            }
        };
    }

    @Nonnull
    public static <T> Func1<T, Object> toObject() {
        return new Func1<T, Object>() {
            @Override
            public Object call(T t) {
                // Only widens the item type to Object; the value itself passes unchanged.
                return t;
            }
        };
    }
}
