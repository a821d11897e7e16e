/*
 * Bare activity subtype with no added fields, which FILTER_KNOWN rejects.
 */
package com.selvito.api.model;

public class ActivityUnknownType extends ActivityType {
}
