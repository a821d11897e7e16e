/*
 * Immutable post model exposed both as a PostItem and as a detector Detectable. It stores the post
 * fields, answers image questions by delegating to its nested ImagesType, and produces updated
 * copies through withCommentsCount and withLovesCount instead of mutating. Equality covers guid,
 * body, love, commentCount, postedAt and sourceName, while matches compares only guid, so a post
 * with a new comment count still matches its earlier copy but same reports the change. postedAt is
 * held in seconds and converted to milliseconds on request.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;
import com.selvito.api.detector.SimpleDetector;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class BasePostType implements PostItem, SimpleDetector.Detectable<BasePostType> {

  @Nonnull
  private final String guid;

  @Nullable
  private final String body;

  @Nonnull
  private final PostKind type;

  @Nonnull
  private final Long postedAt;

  @Nullable
  private final String sourceName;

  @Nullable
  private final String sourceUrl;

  private final long commentCount;

  @Nonnull
  private final ImagesType images;

  @Nullable
  private final UserType fan;

  @Nonnull
  private final Long love;

  /**
   * May be null; getStreamId exposes only the first entry.
   */
  private final ImmutableList<String> streamIds;

  private final boolean allowsComments;

  public BasePostType(@Nonnull String guid, @Nullable String body, @Nonnull PostKind type,
                      @Nonnull Long postedAt, @Nullable String sourceName,
                      @Nullable String sourceUrl, long commentCount,
                      @Nonnull ImagesType images,
                      @Nullable UserType fan, @Nonnull Long love,
                      @Nullable ImmutableList<String> streamIds,
                      boolean allowsComments) {
    this.guid = guid;
    this.body = body;
    this.type = type;
    this.postedAt = postedAt;
    this.sourceName = sourceName;
    this.sourceUrl = sourceUrl;
    this.commentCount = commentCount;
    this.images = images;
    this.fan = fan;
    this.love = love;
    this.streamIds = streamIds;
    this.allowsComments = allowsComments;
  }

  /**
   * Variant without stream ids: streamIds is left null, so getStreamId returns null for posts
   * built this way.
   */
  public BasePostType(@Nonnull String guid, @Nullable String body, @Nonnull PostKind type,
                      @Nonnull Long postedAt, @Nonnull String sourceName,
                      @Nullable String sourceUrl, long commentCount, @Nonnull ImagesType images,
                      @Nullable UserType fan, @Nonnull Long love, boolean allowsComments) {
    this.guid = guid;
    this.body = body;
    this.type = type;
    this.postedAt = postedAt;
    this.sourceName = sourceName;
    this.sourceUrl = sourceUrl;
    this.commentCount = commentCount;
    this.images = images;
    this.fan = fan;
    this.love = love;
    this.streamIds = null;
    this.allowsComments = allowsComments;
  }

  /**
   * Copies every field, including fan, streamIds and allowsComments, replacing only the comment
   * count.
   */
  public BasePostType withCommentsCount(long commentsCount) {
    return new BasePostType(getGuid(), getBody(), getType(), getPostedAt(), getSourceName(),
            getSourceUrl(), commentsCount, getImages(), fan, getLove(), streamIds, allowsComments);
  }

  public BasePostType withLovesCount(long loveCount) {
    // The long argument is boxed into the Long love parameter; every other field carries over
    // unchanged.
    return new BasePostType(getGuid(), getBody(), getType(), getPostedAt(), getSourceName(),
            getSourceUrl(), getCommentCount(), getImages(), fan, loveCount, streamIds, allowsComments);
  }

  @Override
  public boolean matches(@Nonnull BasePostType item) {
    // Identity test for the detector: two posts with the same guid match even when their counts or
    // bodies differ.
    return guid.equals(item.getGuid());
  }

  @Override
  public boolean same(@Nonnull BasePostType item) {
    return equals(item);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!(obj instanceof BasePostType))
      return false;
    BasePostType postType = (BasePostType) obj;
    // images, type, sourceUrl, fan, streamIds and allowsComments are not compared, so posts that
    // differ only in those are equal; hashCode hashes the same six fields to stay consistent.
    return guid.equals(postType.getGuid()) && Objects.equals(body, postType.body) &&
            Objects.equals(love, postType.love) && commentCount == postType.commentCount &&
            Objects.equals(postedAt, postType.postedAt) && Objects.equals(sourceName, postType.sourceName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(guid, body, love, commentCount, postedAt, sourceName);
  }

  @Override
  @Nullable
  public String getSourceUrl() {
    return sourceUrl;
  }

  @Override
  public long getPostedAtMs() {
    // postedAt is in seconds and the multiplication is done in long arithmetic; for example 1500
    // becomes 1500000 ms.
    return postedAt * 1000L;
  }

  @Override
  @Nonnull
  public String getGuid() {
    return guid;
  }

  @Override
  @Nonnull
  public String getPostGuid() {
    // A base post is its own post, so the post guid is the item guid.
    return getGuid();
  }

  @Override
  @Nullable
  public String getBody() {
    return body;
  }

  @Override
  @Nonnull
  public PostKind getType() {
    return type;
  }

  @Nonnull
  public Long getPostedAt() {
    return postedAt;
  }

  @Override
  @Nullable
  public String getSourceName() {
    return sourceName;
  }

  @Override
  public long getCommentCount() {
    return commentCount;
  }


  /**
   * Both image sizes are optional; each URL getter hands its image, possibly null, to
   * ImageType.TO_URL.
   */
  public static class ImagesType {

    @Nullable
    private final ImageType normal;

    @Nullable
    private final ImageType tallThumb;

    public ImagesType(@Nullable ImageType normal, @Nullable ImageType tallThumb) {
      this.normal = normal;
      this.tallThumb = tallThumb;
    }

    @Nullable
    public String getTallThumbUrl() {
      return ImageType.TO_URL.apply(tallThumb);
    }

    public int getTallThumbForWidth(int width) {
      // Without a tall thumb the height falls back to the width, giving a square slot: width 300
      // yields 300.
      return tallThumb != null ? tallThumb.getHeightForWidth(width) : width;
    }

    @Nullable
    public String getNormalUrl() {
      return ImageType.TO_URL.apply(normal);
    }
  }

  @Nonnull
  public ImagesType getImages() {
    return images;
  }

  @Override
  public int getTallThumbForWidth(int width) {
    return images.getTallThumbForWidth(width);
  }

  @Override
  @Nullable
  public String getTallThumbUrl() {
    return images.getTallThumbUrl();
  }

  @Override
  public String getNormalUrl() {
    return images.getNormalUrl();
  }

  @Override
  public long getLove() {
    return love;
  }

  public boolean isAllowsComments() {
    return allowsComments;
  }

  @Nullable
  public UserType fan() {
    return fan;
  }

  @Nullable
  public String getStreamId() {
    // Null and empty lists both yield null; otherwise only the first id counts, so [a, b] gives a.
    if (streamIds == null || streamIds.isEmpty()) {
      return null;
    } else {
      return streamIds.get(0);
    }
  }

}
