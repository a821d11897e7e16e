/*
 * The two media kinds a post can be: video or image.
 */
package com.selvito.api.model;

public enum PostKind {
    VIDEO,
    IMAGE
}
