/*
 * Holds a list of avatars, each with an id, a set of three image sizes and a selection flag.
 * Avatar meets the detector's Detectable contract at two levels: matches compares id and images
 * only, while same requires full equality including the selection flag. ImagesType turns its
 * normal and thumb images into URLs through ImageType.TO_URL. Avatar and ImagesType are inner
 * rather than static classes, so constructing one needs an enclosing AvatarsResponse instance.
 */
package com.selvito.api.model;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.selvito.api.detector.SimpleDetector;

import javax.annotation.Nonnull;

public class AvatarsResponse {

  @SuppressWarnings("NullableProblems")
  @Nonnull
  private final ImmutableList<Avatar> avatars;

  public AvatarsResponse(@SuppressWarnings("NullableProblems") @Nonnull ImmutableList<Avatar> avatars) {
    this.avatars = avatars;
  }

  @SuppressWarnings("NullableProblems")
  @Nonnull
  public ImmutableList<Avatar> getAvatars() {
    return avatars;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AvatarsResponse)) return false;
    AvatarsResponse that = (AvatarsResponse) o;
    // Equality and hash depend only on the avatar list, compared with Guava's null-tolerant
    // Objects.equal.
    return Objects.equal(avatars, that.avatars);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(avatars);
  }

  public class Avatar implements SimpleDetector.Detectable<Avatar> {

    @Nonnull
    private final String id;

    @Nonnull
    private final ImagesType images;
    private final boolean isSelected;

    public Avatar(@Nonnull String id, @Nonnull ImagesType images, boolean isSelected) {
      this.id = id;
      this.images = images;
      this.isSelected = isSelected;
    }

    @Nonnull
    public String getId() {
      return id;
    }

    @Nonnull
    public ImagesType getImages() {
      return images;
    }

    public boolean isSelected() {
      return isSelected;
    }

    /**
     * Returns a new Avatar marked selected with the same id and images; the receiver itself is not
     * changed.
     */
    public Avatar withSelection() {
      return new Avatar(id, images, true);
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Avatar)) return false;
      Avatar avatar = (Avatar) o;
      // isSelected is boxed for Objects.equal, and all three fields must agree for two avatars to
      // be equal.
      return Objects.equal(isSelected, avatar.isSelected) &&
              Objects.equal(id, avatar.id) &&
              Objects.equal(images, avatar.images);
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(id, images, isSelected);
    }

    @Override
    public boolean matches(@Nonnull Avatar item) {
      // isSelected is ignored here, so after withSelection the copy still matches the original
      // while same returns false for it.
      return id.equals(item.getId()) && Objects.equal(images, item.images);
    }

    @Override
    public boolean same(@Nonnull Avatar item) {
      return equals(item);
    }
  }

  public class ImagesType {
    @Nonnull
    private final ImageType large;
    @Nonnull
    private final ImageType normal;
    @Nonnull
    private final ImageType thumb;

    public ImagesType(@Nonnull ImageType large, @Nonnull ImageType normal, @Nonnull ImageType thumb) {
      this.large = large;
      this.normal = normal;
      this.thumb = thumb;
    }

    @Nonnull
    public ImageType getLarge() {
      return large;
    }

    @Nonnull
    public ImageType getNormal() {
      return normal;
    }

    @Nonnull
    public ImageType getThumb() {
      return thumb;
    }

    @Nonnull
    public String getImageUrl() {
      // The image URL is built from the normal size, not the large one.
      return ImageType.TO_URL.apply(normal);
    }

    @Nonnull
    public String getThumbUrl() {
      // The thumb URL comes from the thumb image through the same TO_URL function.
      return ImageType.TO_URL.apply(thumb);
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ImagesType)) return false;
      ImagesType that = (ImagesType) o;
      return Objects.equal(large, that.large) &&
              Objects.equal(normal, that.normal) &&
              Objects.equal(thumb, that.thumb);
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(large, normal, thumb);
    }
  }
}
