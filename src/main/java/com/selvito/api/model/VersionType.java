/*
 * Holds two public, mutable integers: a current version and a minimal version.
 */
package com.selvito.api.model;

import net.sf.oval.constraint.NotNull;

public class VersionType extends BaseType {

    /** Current version. */
    @NotNull
    public int current;
    /** Minimal version. */
    @NotNull
    public int min;


}
