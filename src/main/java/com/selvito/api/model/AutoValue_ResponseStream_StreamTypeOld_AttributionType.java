/*
 * Immutable attribution value holding a non-null list of groups. Equality, hashing and the text
 * form depend only on that list, and the constructor throws NullPointerException when the list is
 * null.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;

final class AutoValue_ResponseStream_StreamTypeOld_AttributionType extends ResponseStream.StreamTypeOld.AttributionType {

  private final ImmutableList<GroupType> groups;

  AutoValue_ResponseStream_StreamTypeOld_AttributionType(
      ImmutableList<GroupType> groups) {
    if (groups == null) {
      throw new NullPointerException("Null groups");
    }
    this.groups = groups;
  }

  @Override
  public ImmutableList<GroupType> groups() {
    return groups;
  }

  @Override
  public String toString() {
    return "AttributionType{"
        + "groups=" + groups
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseStream.StreamTypeOld.AttributionType) {
      ResponseStream.StreamTypeOld.AttributionType that = (ResponseStream.StreamTypeOld.AttributionType) o;
      // Equality goes through the groups() accessor, so any AttributionType with an equal list
      // matches, whatever its concrete class.
      return (this.groups.equals(that.groups()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With a single field the result is 1000003 XOR the list's hash, the same multiply-then-XOR
    // scheme the other value types use.
    h *= 1000003;
    h ^= this.groups.hashCode();
    return h;
  }

}
