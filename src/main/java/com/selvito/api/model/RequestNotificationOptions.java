/*
 * Holds the event names for a notification options request, fixed once by the constructor.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public class RequestNotificationOptions {

    @Nonnull
    private final ImmutableList<String> events;

    public RequestNotificationOptions(@Nonnull ImmutableList<String> events) {
        this.events = events;
    }
}
