/*
 * Immutable value pairing a user id with the time that user was loved, where a negative date means
 * no love is recorded. Instances come only from the two factories, and equality and hashing cover
 * both fields, so identical records compare equal.
 */
package com.selvito.api.presenter.post.love;

import static com.google.common.base.Preconditions.checkNotNull;

import javax.annotation.Nonnull;

public class UserLove {
    @Nonnull
    private final String userId;
    private final long likeDate;

    private UserLove(@Nonnull String userId, long likeDate) {
        this.userId = checkNotNull(userId);
        this.likeDate = likeDate;
    }

    @Nonnull
    public String getUserId() {
        return userId;
    }

    public long getLikeDate() {
        return likeDate;
    }

    public static UserLove create(@Nonnull String userId, long likeDate) {
        return new UserLove(userId, likeDate);
    }

    /**
     * Uses -1 as the marker for no recorded love, so isLoved returns false for these.
     */
    public static UserLove createUnknownDate(@Nonnull String userId) {
        return new UserLove(userId, -1);
    }

    /**
     * A date of zero still counts as loved; only negative dates mean none.
     */
    public boolean isLoved() {
        return likeDate >= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserLove)) return false;

        UserLove userLove = (UserLove) o;

        return likeDate == userLove.likeDate
                && userId.equals(userLove.userId);

    }

    @Override
    public int hashCode() {
        int result = userId.hashCode();
        // Folds the 64-bit date into an int by XORing its high and low halves, the same mixing
        // Long.hashCode uses.
        result = 31 * result + (int) (likeDate ^ (likeDate >>> 32));
        return result;
    }
}
