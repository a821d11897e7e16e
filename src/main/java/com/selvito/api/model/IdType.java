/*
 * Mutable holder of one string id, set through the constructor.
 */
package com.selvito.api.model;

public class IdType {
    public String id;

    public IdType(String id) {
        this.id = id;
    }
}
