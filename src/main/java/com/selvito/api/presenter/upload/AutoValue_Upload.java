/*
 * Concrete value class behind Upload.create. It stores six fields, rejects null for the four
 * object fields at construction, and defines toString, equals and hashCode over all of them.
 */
package com.selvito.api.presenter.upload;

import javax.annotation.Nonnull;

final class AutoValue_Upload extends Upload {

  private final String streamId;
  private final String title;
  private final UrlWithExtension url;
  private final State state;
  private final boolean isCommentEnable;
  private final boolean isOfficial;

  AutoValue_Upload(
      String streamId,
      String title,
      UrlWithExtension url,
      State state,
      boolean isCommentEnable,
      boolean isOfficial) {
    // The null checks run in field order, so when several arguments are null the message names the
    // first one, for example streamId.
    if (streamId == null) {
      throw new NullPointerException("Null streamId");
    }
    this.streamId = streamId;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    this.isCommentEnable = isCommentEnable;
    this.isOfficial = isOfficial;
  }

  @Nonnull
  @Override
  public String streamId() {
    return streamId;
  }

  @Nonnull
  @Override
  public String title() {
    return title;
  }

  @Nonnull
  @Override
  public UrlWithExtension url() {
    return url;
  }

  @Nonnull
  @Override
  public State state() {
    return state;
  }

  @Override
  public boolean isCommentEnable() {
    return isCommentEnable;
  }

  @Override
  public boolean isOfficial() {
    return isOfficial;
  }

  @Override
  public String toString() {
    return "Upload{"
         + "streamId=" + streamId + ", "
         + "title=" + title + ", "
         + "url=" + url + ", "
         + "state=" + state + ", "
         + "isCommentEnable=" + isCommentEnable + ", "
         + "isOfficial=" + isOfficial
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Upload and compares through its accessors. State equality is delegated to the
    // State classes, so two uploads that differ only in progress are unequal.
    if (o instanceof Upload) {
      Upload that = (Upload) o;
      return (this.streamId.equals(that.streamId()))
           && (this.title.equals(that.title()))
           && (this.url.equals(that.url()))
           && (this.state.equals(that.state()))
           && (this.isCommentEnable == that.isCommentEnable())
           && (this.isOfficial == that.isOfficial());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running hash and then XOR-ing in the field's hash,
    // so field order matters. Booleans use 1231 and 1237, the same values Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= this.streamId.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.state.hashCode();
    h *= 1000003;
    h ^= this.isCommentEnable ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isOfficial ? 1231 : 1237;
    return h;
  }

}
