/*
 * Value class for an in-progress upload that holds the fraction done.
 */
package com.selvito.api.presenter.upload;

final class AutoValue_Upload_ProgressState extends Upload.ProgressState {

  private final float progress;

  AutoValue_Upload_ProgressState(
      float progress) {
    // There is no range check here; Upload.State.createProgress enforces the range 0 to 1.
    this.progress = progress;
  }

  @Override
  public float progress() {
    return progress;
  }

  @Override
  public String toString() {
    return "ProgressState{"
         + "progress=" + progress
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Upload.ProgressState) {
      Upload.ProgressState that = (Upload.ProgressState) o;
      // Comparing bit patterns makes NaN equal to itself and keeps 0.0f and -0.0f apart, so equals
      // agrees with hashCode.
      return (Float.floatToIntBits(this.progress) == Float.floatToIntBits(that.progress()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.progress);
    return h;
  }

}
