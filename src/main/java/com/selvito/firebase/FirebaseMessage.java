/*
 * Chat message item holding text, author and a long date, filled through chainable setters and
 * read by Jackson through annotated getters; unknown JSON properties are ignored on read. Equality
 * and both matching methods rely on text and user alone.
 */
package com.selvito.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Objects;

import javax.annotation.Nonnull;

/**
 * Message item, to be projected in Firebase.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FirebaseMessage extends BaseFirebaseItem {

    private String message;

    @Nonnull
    private FirebaseUser user;

    private long date;

    public FirebaseMessage() {
        super(MESSAGE_TYPE);
    }

    public FirebaseMessage setMessage(String message) {
        this.message = message;
        return this;
    }

    public FirebaseMessage setUser(@Nonnull FirebaseUser user) {
        this.user = user;
        return this;
    }

    public FirebaseMessage setDate(long date) {
        this.date = date;
        return this;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Nonnull
    public FirebaseUser getUser() {
        return user;
    }

    @JsonProperty("date")
    public long getDate() {
        return date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof FirebaseMessage)) { return false; }
        FirebaseMessage that = (FirebaseMessage) o;
        // The date is left out, so messages "hi" from the same user at dates 100 and 200 are
        // equal. Guava's Objects.equal counts two nulls as equal, and hashCode uses the same two
        // fields so equal messages hash alike.
        return Objects.equal(message, that.message) && Objects.equal(user, that.user);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(message, user);
    }

    @Override
    public boolean matches(@Nonnull BaseFirebaseItem item) {
        // Delegates to equals, so a fake header, failing the instanceof check, never matches a
        // message.
        return equals(item);
    }

    @Override
    public boolean same(@Nonnull BaseFirebaseItem item) {
        return equals(item);
    }
}
