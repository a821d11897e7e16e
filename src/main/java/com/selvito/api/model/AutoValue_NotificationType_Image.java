/*
 * Immutable value for a notification image: src is required and throws NullPointerException when
 * null, while url may be null. Because src is never null, equals and hashCode use it directly and
 * guard only url.
 */
package com.selvito.api.model;

final class AutoValue_NotificationType_Image extends NotificationType.Image {

  private final String src;
  private final String url;

  AutoValue_NotificationType_Image(
      String src,
      String url) {
    if (src == null) {
      throw new NullPointerException("Null src");
    }
    this.src = src;
    this.url = url;
  }

  @Override
  public String src() {
    return src;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "Image{"
        + "src=" + src + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationType.Image) {
      NotificationType.Image that = (NotificationType.Image) o;
      return (this.src.equals(that.src()))
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.src.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    return h;
  }

}
