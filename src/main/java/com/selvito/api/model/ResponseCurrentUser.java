/*
 * Wraps the current user. withEmptyFavoriteBadge returns a new wrapper around the result of the
 * user's own withEmptyFavoriteBadge and leaves this instance unchanged.
 */
package com.selvito.api.model;

import javax.annotation.Nonnull;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseCurrentUser {

    @NotNull
    @AssertValid
    @Nonnull
    private final CurrentUserType user;

    @Nonnull
    public CurrentUserType user() {
        return user;
    }

    public ResponseCurrentUser(@Nonnull CurrentUserType user) {
        this.user = user;
    }

    public ResponseCurrentUser withEmptyFavoriteBadge() {
        return new ResponseCurrentUser(user.withEmptyFavoriteBadge());
    }

}
