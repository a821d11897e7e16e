/*
 * Immutable upload location made of a bucket and a path, both required. The constructor throws
 * NullPointerException on either null, and equals, hashCode and toString use both fields.
 */
package com.selvito.api.model;

final class AutoValue_ResponseStream_StreamTypeOld_UploadType extends ResponseStream.StreamTypeOld.UploadType {

  private final String bucket;
  private final String path;

  AutoValue_ResponseStream_StreamTypeOld_UploadType(
      String bucket,
      String path) {
    // bucket is checked and stored before path is checked, so a call with both null reports the
    // bucket.
    if (bucket == null) {
      throw new NullPointerException("Null bucket");
    }
    this.bucket = bucket;
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
  }

  @Override
  public String bucket() {
    return bucket;
  }

  @Override
  public String path() {
    return path;
  }

  @Override
  public String toString() {
    return "UploadType{"
        + "bucket=" + bucket
        + ", "
        + "path=" + path
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseStream.StreamTypeOld.UploadType) {
      ResponseStream.StreamTypeOld.UploadType that = (ResponseStream.StreamTypeOld.UploadType) o;
      // Both fields are non-null by construction, so they are compared without null guards.
      return (this.bucket.equals(that.bucket()))
           && (this.path.equals(that.path()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Two rounds of multiply-by-1000003 then XOR; because the order matters, swapping the bucket
    // and path values generally changes the hash.
    h *= 1000003;
    h ^= this.bucket.hashCode();
    h *= 1000003;
    h ^= this.path.hashCode();
    return h;
  }

}
