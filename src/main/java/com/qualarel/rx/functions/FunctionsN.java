package com.qualarel.rx.functions;

import javax.annotation.Nonnull;

import rx.functions.FuncN;

/**
 * Common functions of any number of arguments.
 */
public class FunctionsN {

    private FunctionsN() {
    }

    @Nonnull
    public static FuncN<Boolean> returnFalse() {
        return new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                return false;
            }
        };
    }

    /**
     * T and R only document the argument and result types at the call site.
     */
    @Nonnull
    public static <T, R> FuncN<Boolean> returnTrue() {
        return new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                return true;
            }
        };
    }
}
