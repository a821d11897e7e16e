/*
 * User profile that also carries a CountersType of six integer totals. The constructor forwards
 * every other field to UserType and rejects null counters. withFollowing is overridden so that
 * copies keep the counters and stay of this class.
 */
package com.selvito.api.model;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class UserTypeWithCounter extends UserType {

    @Nonnull @AssertValid @NotNull
    private final CountersType counters;

    @Nonnull
    public CountersType counters() {
        return counters;
    }


    public UserTypeWithCounter(@Nonnull String guid, @Nullable String displayName, @Nullable Avatar avatar,
                               @Nullable Banner banner, @Nonnull CountersType counters, boolean following,
                               @Nullable String headline, @Nullable String website, CurrentUserType.Gender gender)
    {
        super(guid, displayName, avatar, banner, following, headline, website, gender);
        // checkNotNull throws NullPointerException on null counters, so counters() never returns
        // null.
        this.counters = Preconditions.checkNotNull(counters);
    }

    @Override
    public UserTypeWithCounter withFollowing(boolean following) {
        // Without this override, the inherited copy would return a plain UserType and drop the
        // counters.
        return new UserTypeWithCounter(guid(), username(), avatar(), banner(), counters(), following, headline(), website, gender());
    }

    /**
     * Immutable holder of six counts; values are stored as given, with no range checks, so
     * negative numbers are accepted.
     */
    public static class CountersType {
        private final int love;
        private final int favorites;
        private final int friends;
        private final int stacks;
        private final int notifications;
        private final int lovesCount;

        public CountersType(int love, int favorites, int friends, int stacks, int notifications, int lovesCount) {
            this.love = love;
            this.favorites = favorites;
            this.friends = friends;
            this.stacks = stacks;
            this.notifications = notifications;
            this.lovesCount = lovesCount;
        }

        /**
         * Gives six zero counters, and each call creates a new instance.
         */
        public static CountersType empty() {
            return new CountersType(0, 0, 0, 0, 0, 0);
        }

        public int love() {
            return love;
        }

        public int favorites() {
            return favorites;
        }

        public int friends() {
            return friends;
        }

        public int stacks() {
            return stacks;
        }

        public int notifications() {
            return notifications;
        }

        public int lovesCount() {
            return lovesCount;
        }

    }
}
