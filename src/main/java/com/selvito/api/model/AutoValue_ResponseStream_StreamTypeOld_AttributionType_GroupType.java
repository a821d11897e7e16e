/*
 * Immutable group of attribution links with an optional title. Links must be non-null while title
 * may be null, and equals and hashCode treat a null title as a value that matches only another
 * null title.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;

final class AutoValue_ResponseStream_StreamTypeOld_AttributionType_GroupType extends ResponseStream.StreamTypeOld.AttributionType.GroupType {

  private final ImmutableList<LinkType> links;
  private final String title;

  AutoValue_ResponseStream_StreamTypeOld_AttributionType_GroupType(
      ImmutableList<LinkType> links,
      String title) {
    // Only links is checked; a null title is stored as is.
    if (links == null) {
      throw new NullPointerException("Null links");
    }
    this.links = links;
    this.title = title;
  }

  @Override
  public ImmutableList<LinkType> links() {
    return links;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "GroupType{"
        + "links=" + links
        + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseStream.StreamTypeOld.AttributionType.GroupType) {
      ResponseStream.StreamTypeOld.AttributionType.GroupType that = (ResponseStream.StreamTypeOld.AttributionType.GroupType) o;
      // A null title equals only a null title; otherwise String.equals decides.
      return (this.links.equals(that.links()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.links.hashCode();
    // Each further field is folded in by multiplying the running value by 1000003 before the XOR,
    // so field order affects the hash; a null title contributes 0.
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    return h;
  }

}
