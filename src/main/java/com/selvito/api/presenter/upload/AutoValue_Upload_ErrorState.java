/*
 * Value class for a failed upload state that holds a non-null Throwable. Equality and hash use the
 * Throwable's own equals and hashCode.
 */
package com.selvito.api.presenter.upload;

import javax.annotation.Nonnull;

final class AutoValue_Upload_ErrorState extends Upload.ErrorState {

  private final Throwable error;

  AutoValue_Upload_ErrorState(
      Throwable error) {
    if (error == null) {
      throw new NullPointerException("Null error");
    }
    this.error = error;
  }

  @Nonnull
  @Override
  public Throwable error() {
    return error;
  }

  @Override
  public String toString() {
    return "ErrorState{"
         + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Upload.ErrorState) {
      Upload.ErrorState that = (Upload.ErrorState) o;
      // Throwable does not override equals, so two separate exception objects with the same
      // message compare unequal.
      return (this.error.equals(that.error()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.error.hashCode();
    return h;
  }

}
