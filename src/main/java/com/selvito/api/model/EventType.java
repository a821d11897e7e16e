/*
 * Immutable event setting made of a name, a description and an enabled switch, detectable through
 * SimpleDetector. Both detector checks defer to equals, which compares all three fields.
 * withEnabled produces a copy with only the flag changed.
 */
package com.selvito.api.model;

import com.google.common.base.Objects;
import com.selvito.api.detector.SimpleDetector;

import javax.annotation.Nonnull;

public class EventType implements SimpleDetector.Detectable<EventType> {

    @Nonnull
    private final String name;

    @Nonnull
    private final String description;

    private final boolean enabled;

    public EventType(@Nonnull String name, @Nonnull String description, boolean enabled) {
        this.name = name;
        this.description = description;
        this.enabled = enabled;
    }

    @Nonnull
    public String getName() {
        return name;
    }

    @Nonnull
    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventType)) return false;

        EventType eventType = (EventType) o;

        return Objects.equal(enabled, eventType.enabled) &&
                Objects.equal(name, eventType.name) &&
                Objects.equal(description, eventType.description);

    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name, description, enabled);
    }

    /**
     * Because enabled is part of equals, a copy toggled by withEnabled neither matches nor counts
     * as the same as its original.
     */
    @Override
    public boolean matches(@Nonnull EventType item) {
        return equals(item);
    }

    @Override
    public boolean same(@Nonnull EventType item) {
        return equals(item);
    }

    /**
     * Builds a new instance; the receiver keeps its old flag.
     */
    @Nonnull
    public EventType withEnabled(boolean checked) {
        return new EventType(name, description, checked);
    }
}
