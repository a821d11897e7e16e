/*
 * Empty abstract base type with no members; BaseUserType.Avatar extends it.
 */
package com.selvito.api.model;

public abstract class BaseType {
}
