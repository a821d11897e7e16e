/*
 * Field-less marker for a finished upload.
 */
package com.selvito.api.presenter.upload;

final class AutoValue_Upload_UploadedState extends Upload.UploadedState {

  AutoValue_Upload_UploadedState() {
  }

  @Override
  public String toString() {
    return "UploadedState{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Every UploadedState equals every other one, which matches the constant hash of 1.
    if (o instanceof Upload.UploadedState) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }

}
