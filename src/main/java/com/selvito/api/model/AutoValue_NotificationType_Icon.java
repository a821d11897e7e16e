/*
 * Immutable value pairing an icon type, which may be null, with a long counter. equals compares
 * the type with a null-safe check and the counter exactly, against any NotificationType.Icon.
 */
package com.selvito.api.model;

final class AutoValue_NotificationType_Icon extends NotificationType.Icon {

  private final NotificationType.Icon.IconType type;
  private final long counter;

  AutoValue_NotificationType_Icon(
      NotificationType.Icon.IconType type,
      long counter) {
    this.type = type;
    this.counter = counter;
  }

  @Override
  public NotificationType.Icon.IconType type() {
    return type;
  }

  @Override
  public long counter() {
    return counter;
  }

  @Override
  public String toString() {
    return "Icon{"
        + "type=" + type + ", "
        + "counter=" + counter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationType.Icon) {
      NotificationType.Icon that = (NotificationType.Icon) o;
      return ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && (this.counter == that.counter());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    // Folds the long counter into 32 bits by XORing its high and low halves; ^= narrows the result
    // to int, so counter 5 contributes 5.
    h ^= (this.counter >>> 32) ^ this.counter;
    return h;
  }

}
