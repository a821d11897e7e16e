/*
 * Message author record with username, uid and avatar URL, filled by chainable setters and exposed
 * to Jackson as username, uid and avatar; unknown JSON properties are ignored on read.
 */
package com.selvito.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Objects;

import javax.annotation.Nonnull;

/**
 * Simple representation of user, to be added into Firebase.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FirebaseUser {
    private String username;

    private String uid;

    private String avatar;

    public FirebaseUser setUsername(String username) {
        this.username = username;
        return this;
    }

    @Nonnull
    public FirebaseUser setUid(@Nonnull String uid) {
        this.uid = uid;
        return this;
    }

    public FirebaseUser setAvatar(String avatarUrl) {
        this.avatar = avatarUrl;
        return this;
    }

    @JsonProperty("username")
    public String getUsername() {
        return username;
    }

    @JsonProperty("uid")
    public String getUid() {
        return uid;
    }

    @JsonProperty("avatar")
    public String getAvatar() {
        return avatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof FirebaseUser)) { return false; }
        FirebaseUser that = (FirebaseUser) o;
        // All three fields must match, nulls included through Objects.equal, so the same uid with
        // a changed avatar counts as a different user and, through FirebaseMessage.equals, makes
        // its messages differ too.
        return Objects.equal(username, that.username) && Objects.equal(uid, that.uid) && Objects
                .equal(avatar, that.avatar);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hashCode(username, uid, avatar);
    }
}
