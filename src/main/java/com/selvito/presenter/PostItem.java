/*
 * An immutable view model for one post in a list, tagged with POST_ITEM_TYPE. Identity and content
 * are checked separately. matches() treats two items as the same post when their ids are equal.
 * same() requires equal values in every field except sourceUrl. A list comparison can therefore
 * tell a post that only changed (loveCount going from 3 to 4) apart from a different post. The
 * constructor null-checks name and love itself and leaves id and streamId to AbsPostItem.
 */
package com.selvito.presenter;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.selvito.api.model.ThreeSteps;
import com.selvito.api.model.UserType;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PostItem extends AbsPostItem implements BasePostAdItem {

    /**
     * Declares its own id and streamId, which hide the AbsPostItem fields of the same names. The
     * constructor gives both copies the same values, and equals() and id() read these ones.
     */
    @Nonnull
    final protected String id;
    @Nonnull
    final protected String body;
    @Nullable
    private final String normalImageUrl;
    @Nonnull
    final protected String tallImageUrl;
    final private long dateMs;
    @Nonnull
    final protected String streamId;
    final private String streamTitle;
    final private String streamAvatarUrl;
    final private long postedAtMs;
    final private String sourceName;
    final private String sourceUrl;
    @Nonnull
    private final String name;
    @Nonnull
    private final ThreeSteps love;
    private final long loveCount;
    private final long commentsCount;
    @Nullable
    private final UserType fan;
    private final int width;
    private final int height;
    private final boolean allowsComment;
    private final boolean isVideo;

    public PostItem(@Nonnull String id,
                    @Nonnull String body,
                    boolean isVideo,
                    @Nullable String normalImageUrl,
                    @Nullable String tallImageUrl,
                    long dateMs,
                    @Nonnull String name,
                    @Nonnull ThreeSteps love,
                    @Nonnull String streamId,
                    long loveCount,
                    long commentsCount,
                    String streamTitle, String streamAvatarUrl,
                    UserType fan,
                    int width,
                    int height,
                    boolean allowsComments,
                    long postedAtMs,
                    String sourceName,
                    String sourceUrl) {
        // Throws NullPointerException for a null id or streamId before any field of this class is
        // set.
        super(id, streamId);
        this.id = id;
        this.body = body;
        this.isVideo = isVideo;
        this.normalImageUrl = normalImageUrl;
        this.tallImageUrl = tallImageUrl;
        this.dateMs = dateMs;
        this.streamId = streamId;
        this.streamTitle = streamTitle;
        this.streamAvatarUrl = streamAvatarUrl;
        this.postedAtMs = postedAtMs;
        this.sourceName = sourceName;
        this.sourceUrl = sourceUrl;
        // Only name and love are null-checked here. Every other argument is stored as given.
        this.name = Preconditions.checkNotNull(name);
        this.love = Preconditions.checkNotNull(love);
        this.loveCount = loveCount;
        this.commentsCount = commentsCount;
        this.fan = fan;
        this.width = width;
        this.height = height;
        this.allowsComment = allowsComments;
    }

    public long getPostedAtMs() {
        return postedAtMs;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    @Nullable
    public String tallImageUrl() {
        return tallImageUrl;
    }

    @Nullable
    public String normalImageUrl() {
        return normalImageUrl;
    }

    public long dateMs() {
        return dateMs;
    }

    /**
     * Returns this class's streamId field. The inherited streamId() returns the AbsPostItem copy,
     * which holds the same value.
     */
    @Nonnull
    public String getStreamId() {
        return streamId;
    }

    @Nonnull
    public String name() {
        return name;
    }

    @Nullable
    public UserType getFan() {
        return fan;
    }

    @Nonnull
    public ThreeSteps love() {
        return love;
    }

    public long loveCount() {
        return loveCount;
    }

    public long commentsCount() {
        return commentsCount;
    }

    public boolean isAllowsComment() {
        return allowsComment;
    }

    @Nonnull
    public String body() {
        return body;
    }

    @Override
    public int type() {
        return POST_ITEM_TYPE;
    }

    @Override
    public boolean matches(@Nonnull BasePostAdItem item) {
        // Any entry that is not a PostItem never matches, even if it carries the same id.
        if (item instanceof PostItem)
            return id().equals(((PostItem) item).id());
        return false;
    }

    @Override
    public boolean same(@Nonnull BasePostAdItem item) {
        // Delegates to equals(). A single differing field, such as commentsCount 5 versus 6, makes
        // two matching items not the same.
        return equals(item);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test lets a subclass instance equal a PostItem whose field values are the
        // same.
        if (!(o instanceof PostItem)) return false;
        PostItem postItem = (PostItem) o;
        // Primitive fields are compared with == first, then object fields through Objects.equal,
        // which treats two nulls as equal. love is compared by reference with ==, and sourceUrl
        // takes no part.
        return dateMs == postItem.dateMs &&
                loveCount == postItem.loveCount &&
                commentsCount == postItem.commentsCount &&
                postedAtMs == postItem.postedAtMs &&
                width == postItem.width &&
                height == postItem.height &&
                isVideo == postItem.isVideo &&
                allowsComment == postItem.allowsComment &&
                Objects.equal(id, postItem.id) &&
                Objects.equal(body, postItem.body) &&
                Objects.equal(streamId, postItem.streamId) &&
                Objects.equal(tallImageUrl, postItem.tallImageUrl) &&
                Objects.equal(normalImageUrl, postItem.normalImageUrl) &&
                Objects.equal(name, postItem.name) &&
                love == postItem.love &&
                Objects.equal(streamTitle, postItem.streamTitle) &&
                Objects.equal(streamAvatarUrl, postItem.streamAvatarUrl) &&
                Objects.equal(sourceName, postItem.sourceName) &&
                Objects.equal(fan, postItem.fan);
    }

    @Override
    public int hashCode() {
        // Built from exactly the fields that equals() compares, so equal items always hash alike.
        // sourceUrl is left out of both.
        return Objects.hashCode(id, body, streamId, tallImageUrl, normalImageUrl, dateMs, name, love, loveCount, commentsCount, streamTitle, streamAvatarUrl, postedAtMs, sourceName, fan, width, height, isVideo, allowsComment);
    }

    @Override
    public String toString() {
        // Shows ten fields only. postedAtMs, width, height, fan, stream title and avatar, source
        // name and url, isVideo and allowsComment do not appear.
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("body", body)
                .add("streamId", streamId)
                .add("normalImageUrl", normalImageUrl)
                .add("tallImageUrl", tallImageUrl)
                .add("dateMs", dateMs)
                .add("name", name)
                .add("love", love)
                .add("loveCount", loveCount)
                .add("commentsCount", commentsCount)
                .toString();
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    @Nonnull
    @Override
    public String id() {
        return id;
    }

    public String streamTitle() {
        return streamTitle;
    }

    public String streamAvatarUrl() {
        return streamAvatarUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }
}
