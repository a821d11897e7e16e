/*
 * Immutable value for a notification's sender, holding two nullable strings, image and url. equals
 * accepts any NotificationType.From with equal values, and hashCode folds the two fields in by
 * multiplying by 1000003 and XORing, with null counted as 0.
 */
package com.selvito.api.model;

final class AutoValue_NotificationType_From extends NotificationType.From {

  private final String image;
  private final String url;

  AutoValue_NotificationType_From(
      String image,
      String url) {
    this.image = image;
    this.url = url;
  }

  @Override
  public String image() {
    return image;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "From{"
        + "image=" + image + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationType.From) {
      NotificationType.From that = (NotificationType.From) o;
      return ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()))
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Example: with both fields null, h is 1*1000003 and then that result times 1000003, wrapped
    // to int.
    h ^= (image == null) ? 0 : this.image.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    return h;
  }

}
