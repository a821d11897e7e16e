/*
 * Response wrapper exposing a mutable, validated VersionType in the field versions.
 */
package com.selvito.api.model;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseVersion {

    @AssertValid @NotNull
    public VersionType versions;


}
