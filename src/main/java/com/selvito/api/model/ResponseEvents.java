/*
 * Holds a list of events with value equality. Two instances are equal when their event lists are
 * equal, and the hash is taken from the list, so equal responses hash alike.
 */
package com.selvito.api.model;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public class ResponseEvents {

    @Nonnull
    private final ImmutableList<EventType> events;

    public ResponseEvents(@Nonnull ImmutableList<EventType> events) {
        this.events = events;
    }

    @Nonnull
    public ImmutableList<EventType> getEvents() {
        return events;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also admits subclasses and rejects null.
        if (!(o instanceof ResponseEvents)) return false;
        ResponseEvents that = (ResponseEvents) o;
        return Objects.equal(events, that.events);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(events);
    }
}
