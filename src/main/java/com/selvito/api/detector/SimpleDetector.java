package com.selvito.api.detector;

import javax.annotation.Nonnull;

/**
 * Detector for items that compare themselves. The bound is raw so that
 * {@code new ChangesDetector<>(new SimpleDetector<>())} can be inferred; items implement
 * {@code Detectable<ItsOwnType>}.
 */
@SuppressWarnings("unchecked")
public class SimpleDetector<T extends SimpleDetector.Detectable> implements ChangesDetector.Detector<T, T> {

    public interface Detectable<T> {
        /**
         * @return true when item stands for the same thing as this (e.g. equal ids)
         */
        boolean matches(@Nonnull T item);

        /**
         * @return true when item looks the same as this
         */
        boolean same(@Nonnull T item);
    }

    @Nonnull
    @Override
    public T apply(@Nonnull T item) {
        return item;
    }

    @Override
    public boolean matches(@Nonnull T item, @Nonnull T newOne) {
        return item.matches(newOne);
    }

    @Override
    public boolean same(@Nonnull T item, @Nonnull T newOne) {
        return item.same(newOne);
    }
}
