/*
 * Value pair of an upload URL string and its extension, both required to be non-null. Equality and
 * hash cover both fields.
 */
package com.selvito.api.presenter.upload;

import javax.annotation.Nonnull;

final class AutoValue_Upload_UrlWithExtension extends Upload.UrlWithExtension {

  private final String url;
  private final String extension;

  AutoValue_Upload_UrlWithExtension(
      String url,
      String extension) {
    // A null in either argument throws NullPointerException naming that argument. This makes the
    // first Upload.create fail before the Upload itself is built.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (extension == null) {
      throw new NullPointerException("Null extension");
    }
    this.extension = extension;
  }

  @Nonnull
  @Override
  public String url() {
    return url;
  }

  @Nonnull
  @Override
  public String extension() {
    return extension;
  }

  @Override
  public String toString() {
    return "UrlWithExtension{"
         + "url=" + url + ", "
         + "extension=" + extension
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any UrlWithExtension implementation through its accessors, and both strings must be
    // equal. For example, the same url with extension mp4 versus jpg is unequal.
    if (o instanceof Upload.UrlWithExtension) {
      Upload.UrlWithExtension that = (Upload.UrlWithExtension) o;
      return (this.url.equals(that.url()))
           && (this.extension.equals(that.extension()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.extension.hashCode();
    return h;
  }

}
