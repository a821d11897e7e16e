/*
 * Immutable set of profile fields for an update, each optional and null when not supplied. The two
 * factories build an update that carries exactly one field, either email or avatar id, with the
 * other six left null.
 */
package com.selvito.api.model;

import com.google.common.base.Preconditions;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class UpdateProfileType {

    @Nullable
    private final String email;
    @Nullable
    private final String username;
    @Nullable
    private final CurrentUserType.Gender gender;
    @Nullable
    private final Date dob;
    @Nullable
    private final String headline;

    @Nullable
    private final String avatarId;

    @Nullable
    private final String website;

    /**
     * Arguments are stored as given with no checks, so any mix of nulls is allowed. The Date is
     * stored as the same instance, so later changes to it show through dob().
     */
    public UpdateProfileType(@Nullable String email, @Nullable String username, @Nullable CurrentUserType.Gender gender, @Nullable Date dob, @Nullable String headline, @Nullable String avatarId, @Nullable String website) {
        this.email = email;
        this.username = username;
        this.gender = gender;
        this.dob = dob;
        this.headline = headline;
        this.avatarId = avatarId;
        this.website = website;
    }


    @Nullable
    public String getWebsite() {
        return website;
    }

    @Nullable
    public String email() {
        return email;
    }

    @Nullable
    public String username() {
        return username;
    }

    @Nullable
    public CurrentUserType.Gender gender() {
        return gender;
    }


    @Nullable
    public Date dob() {
        return dob;
    }

    @Nullable
    public String headline() {
        return headline;
    }

    @Nonnull
    public static UpdateProfileType withMail(@Nonnull String email) {
        // checkNotNull makes a null email fail here with NullPointerException instead of producing
        // an all-null update.
        return new UpdateProfileType(Preconditions.checkNotNull(email), null, null, null, null, null,null);
    }

    @Nonnull
    public static UpdateProfileType withAvatarId(@Nonnull String avatarId) {
        return new UpdateProfileType(null, null, null, null, null, Preconditions.checkNotNull(avatarId), null);
    }
}
