/*
 * Holds two nullable values as one immutable pair. Equality, hash code and the string form are all
 * built from both values, so pairs compare by content and can serve as map keys or be logged.
 */
package com.qualarel.rx.functions;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * Two values carried together through an Rx chain.
 */
public class BoothParams<T1, T2> {

    @Nullable
    private final T1 mParam1;
    @Nullable
    private final T2 mParam2;

    public BoothParams(@Nullable T1 param1, @Nullable T2 param2) {
        mParam1 = param1;
        mParam2 = param2;
    }

    @Nullable
    public T1 param1() {
        return mParam1;
    }

    @Nullable
    public T2 param2() {
        return mParam2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Type arguments are erased, so pairs with different declared types but equal values
        // compare equal; a null argument fails instanceof and gives false.
        if (!(o instanceof BoothParams)) {
            return false;
        }
        final BoothParams<?, ?> that = (BoothParams<?, ?>) o;
        return Objects.equal(mParam1, that.mParam1) && Objects.equal(mParam2, that.mParam2);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mParam1, mParam2);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("param1", mParam1)
                .add("param2", mParam2)
                .toString();
    }
}
