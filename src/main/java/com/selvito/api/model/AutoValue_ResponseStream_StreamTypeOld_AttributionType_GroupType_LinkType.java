/*
 * Immutable attribution link made of a required URL plus an optional display name, source type and
 * icon URL. The constructor enforces only the URL. Equals, hashCode and toString cover all four
 * fields in declaration order, and a null optional field counts as equal only to null.
 */
package com.selvito.api.model;

final class AutoValue_ResponseStream_StreamTypeOld_AttributionType_GroupType_LinkType extends ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType {

  private final String url;
  private final String displayName;
  private final LinkSourceType type;
  private final String iconUrl;

  AutoValue_ResponseStream_StreamTypeOld_AttributionType_GroupType_LinkType(
      String url,
      String displayName,
      LinkSourceType type,
      String iconUrl) {
    // url is the one mandatory field; displayName, type and iconUrl may each be null.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.displayName = displayName;
    this.type = type;
    this.iconUrl = iconUrl;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public LinkSourceType type() {
    return type;
  }

  @Override
  public String iconUrl() {
    return iconUrl;
  }

  @Override
  public String toString() {
    return "LinkType{"
        + "url=" + url
        + ", "
        + "displayName=" + displayName
        + ", "
        + "type=" + type
        + ", "
        + "iconUrl=" + iconUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType) {
      ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType that = (ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType) o;
      // url is compared directly because it cannot be null, while each optional field uses a
      // null-safe comparison, so two links with null icons still match when the other fields
      // agree.
      return (this.url.equals(that.url()))
           && ((this.displayName == null) ? (that.displayName() == null) : this.displayName.equals(that.displayName()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.iconUrl == null) ? (that.iconUrl() == null) : this.iconUrl.equals(that.iconUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Fields are folded as h = (h * 1000003) ^ fieldHash in the same order equals checks them,
    // with 0 for a null optional field, which keeps the hash consistent with equals.
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= (displayName == null) ? 0 : this.displayName.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (iconUrl == null) ? 0 : this.iconUrl.hashCode();
    return h;
  }

}
