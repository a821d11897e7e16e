/*
 * Wraps a single UserTypeWithCounter as a response body; the OVal annotations require it to be
 * present and valid when validated.
 */
package com.selvito.api.model;

import javax.annotation.Nonnull;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseUser {

    @Nonnull @AssertValid @NotNull
    private final UserTypeWithCounter user;

    public ResponseUser(@Nonnull UserTypeWithCounter user) {
        this.user = user;
    }

    @Nonnull
    public UserTypeWithCounter user() {
        return user;
    }
}
