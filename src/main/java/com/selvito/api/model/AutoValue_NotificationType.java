/*
 * Immutable value implementation of NotificationType: seven fields are set once in the
 * constructor, and equality, hashing and toString cover all of them. icons and createdAt are
 * required and throw NullPointerException when null. The other five may be null, and equals and
 * hashCode treat null as matching only another null. equals reads the other side through
 * NotificationType's accessors, so it can match any NotificationType implementation with equal
 * values.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;

import java.util.Date;

final class AutoValue_NotificationType extends NotificationType {

  private final String body;
  private final ImmutableList<Icon> icons;
  private final From from;
  private final Image image;
  private final String link;
  private final Date createdAt;
  private final String detail;

  AutoValue_NotificationType(
      String body,
      ImmutableList<Icon> icons,
      From from,
      Image image,
      String link,
      Date createdAt,
      String detail) {
    this.body = body;
    if (icons == null) {
      throw new NullPointerException("Null icons");
    }
    this.icons = icons;
    this.from = from;
    this.image = image;
    this.link = link;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.detail = detail;
  }

  @Override
  public String body() {
    return body;
  }

  @Override
  public ImmutableList<Icon> icons() {
    return icons;
  }

  @Override
  public From from() {
    return from;
  }

  @Override
  public Image image() {
    return image;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public Date createdAt() {
    return createdAt;
  }

  @Override
  public String detail() {
    return detail;
  }

  @Override
  public String toString() {
    return "NotificationType{"
        + "body=" + body + ", "
        + "icons=" + icons + ", "
        + "from=" + from + ", "
        + "image=" + image + ", "
        + "link=" + link + ", "
        + "createdAt=" + createdAt + ", "
        + "detail=" + detail
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationType) {
      NotificationType that = (NotificationType) o;
      // Lists must hold equal icons in the same order, and the Dates must be equal; the five
      // nullable fields use the null-safe comparison.
      return ((this.body == null) ? (that.body() == null) : this.body.equals(that.body()))
           && (this.icons.equals(that.icons()))
           && ((this.from == null) ? (that.from() == null) : this.from.equals(that.from()))
           && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()))
           && ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()))
           && (this.createdAt.equals(that.createdAt()))
           && ((this.detail == null) ? (that.detail() == null) : this.detail.equals(that.detail()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declaration order, h is multiplied by 1000003 and then XORed with that
    // field's hash, with null counting as 0. Equal values therefore hash alike, while the same
    // values in different fields give different hashes. Overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (body == null) ? 0 : this.body.hashCode();
    h *= 1000003;
    h ^= this.icons.hashCode();
    h *= 1000003;
    h ^= (from == null) ? 0 : this.from.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : this.image.hashCode();
    h *= 1000003;
    h ^= (link == null) ? 0 : this.link.hashCode();
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    h ^= (detail == null) ? 0 : this.detail.hashCode();
    return h;
  }

}
