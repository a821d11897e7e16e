/*
 * Extends a users page with a Meta that holds a user rank, and keeps that rank when pages are
 * merged. mergeData joins the user lists as the parent does but keeps the meta of the first page,
 * and meta() never returns null.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ResponseUsersWithLoveMeta extends ResponseUsers {

    @Nullable
    private final Meta meta;

    @Nonnull
    public static ResponseUsersWithLoveMeta mergeData(@Nonnull ResponseUsersWithLoveMeta previous, @Nonnull ResponseUsersWithLoveMeta moreData) {
        final ImmutableList<UserType> users = ImmutableList.<UserType>builder()
                .addAll(previous.users()).addAll(moreData.users()).build();
        // Meta comes from previous, so the rank from the earliest page survives every merge, while
        // paging comes from the newest page.
        return new ResponseUsersWithLoveMeta(moreData.paging(), users, previous.meta());
    }

    public ResponseUsersWithLoveMeta(@Nullable PagingType paging, @Nonnull ImmutableList<UserType> users, @Nullable Meta meta) {
        super(paging, users);
        this.meta = meta;
    }

    @Nonnull
    public Meta meta() {
        // A missing meta is replaced by a fresh Meta with rank 0 on each call.
        return (meta == null) ? new Meta(0) : meta;
    }

    public static class Meta {

        private final int userRank;

        public Meta(int userRank) {
            this.userRank = userRank;
        }

        public int userRank() {
            return userRank;
        }
    }

}
