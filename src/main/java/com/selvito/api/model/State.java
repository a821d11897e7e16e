/*
 * Lists three processing states, ending in either PROCESSED or ERROR.
 */
package com.selvito.api.model;

public enum State {
    PROCESSING, PROCESSED, ERROR
}
