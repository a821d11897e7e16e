/*
 * Holds one page of users and its optional paging data, and mergeData appends a later page onto an
 * earlier one. The nested UserType adds a following flag. Inside ResponseUsers and its subclasses,
 * the simple name UserType resolves to this nested class and not to the top-level UserType.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseUsers {

    @Nullable @AssertValid
    private final PagingType paging;

    @Nonnull @AssertValid @NotNull
    private final ImmutableList<UserType> users;

    @Nonnull
    public static ResponseUsers mergeData(@Nonnull ResponseUsers previous, @Nonnull ResponseUsers moreData) {
        // Concatenates in order, with the previous users first; duplicates are kept.
        final ImmutableList<UserType> users = ImmutableList.<UserType>builder()
                .addAll(previous.users()).addAll(moreData.users()).build();
        // The merged result keeps the paging of moreData, so the next fetch continues after the
        // newest page.
        return new ResponseUsers(moreData.paging(), users);
    }

    public ResponseUsers(@Nullable PagingType paging, @Nonnull ImmutableList<UserType> users) {
        this.paging = paging;
        this.users = users;
    }

    @Nullable
    public String nextToken() {
        return paging == null ? null : paging.nextToken();
    }


    @Nonnull
    public ImmutableList<UserType> users() {
        return users;
    }

    @Nullable
    public PagingType paging() {
        return paging;
    }

    public static class UserType extends BaseUserType {

        private final boolean following;

        public UserType(@Nonnull String guid, String displayName, @Nullable Avatar avatar, boolean following) {
            super(guid, displayName, avatar);
            this.following = following;
        }

        public boolean following() {
            return following;
        }
    }

}
