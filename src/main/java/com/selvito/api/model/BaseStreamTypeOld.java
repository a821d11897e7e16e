/*
 * Immutable model of a stream: a guid, an optional name, an optional cover list, optional avatar
 * images, a love count and an ads flag. It plugs into SimpleDetector, where matches pairs items by
 * guid alone and same also compares name, covers, avatar and love. equals checks those same fields
 * plus the ads flag, while hashCode uses only the guid, which stays consistent because equal
 * objects always share a guid. The nested AvatarType wraps ImagesType, whose two nullable images
 * become URLs through ImageType.TO_URL, and the outer URL getters return null when there is no
 * avatar.
 */
package com.selvito.api.model;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.selvito.api.detector.SimpleDetector;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class BaseStreamTypeOld implements SimpleDetector.Detectable<BaseStreamTypeOld> {

    public static class AvatarType {

        public static class ImagesType {

            @Nullable
            @AssertValid
            private final ImageType thumb;

            @Nullable
            @AssertValid
            private final ImageType normal;

            /**
             * The thumb may be null, and it is handed to ImageType.TO_URL unchanged, so how a
             * missing image is turned into a URL is decided there.
             */
            @Nullable
            public String getThumbUrl() {
                return ImageType.TO_URL.apply(thumb);
            }

            @Nullable
            public String getNormalUrl() {
                return ImageType.TO_URL.apply(normal);
            }

            public ImagesType(@Nullable ImageType thumb,
                              @Nullable ImageType normal) {
                this.thumb = thumb;
                this.normal = normal;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ImagesType)) return false;

                ImagesType that = (ImagesType) o;

                return Objects.equal(normal, that.normal) && Objects.equal(thumb, that.thumb);

            }

            /**
             * Combines the same two fields that equals compares: 31 times the thumb hash plus the
             * normal hash, with a null image counting as 0. For example, a null thumb and a normal
             * image hashing to 5 give 5.
             */
            @Override
            public int hashCode() {
                int result = thumb != null ? thumb.hashCode() : 0;
                result = 31 * result + (normal != null ? normal.hashCode() : 0);
                return result;
            }
        }

        @Nonnull
        @AssertValid
        @NotNull
        private final ImagesType images;

        @Nonnull
        public ImagesType getImages() {
            return images;
        }

        public AvatarType(@Nonnull ImagesType images) {
            this.images = images;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AvatarType)) return false;

            AvatarType that = (AvatarType) o;

            return Objects.equal(images, that.images);

        }

        @Override
        public int hashCode() {
            return Objects.hashCode(images);
        }
    }

    /**
     * Placeholder with an empty guid, no name, covers or avatar, zero love and ads off. Matching
     * and hashing rest on the guid, so any two empty() instances match each other.
     */
    public static BaseStreamTypeOld empty() {
        return new BaseStreamTypeOld("", null, null, null, 0, false);
    }

    /**
     * Returns null when no avatar is set, without reaching into its images.
     */
    @Nullable
    public String getAvatarThumbUrl() {
        return avatar == null ? null : avatar.images.getThumbUrl();
    }

    @Nullable
    public String getAvatarNormalImageUrl() {
        return avatar == null ? null : avatar.images.getNormalUrl();
    }

    /**
     * A null input never matches; otherwise the stream's guid is compared null-safely with the
     * given guid.
     */
    public static Predicate<? super BaseStreamTypeOld> withGuid(final String streamGuid) {
        return new Predicate<BaseStreamTypeOld>() {
            @Override
            public boolean apply(@Nullable BaseStreamTypeOld input) {
                return input != null && Objects.equal(input.guid, streamGuid);
            }
        };
    }

    @Override
    public boolean matches(@Nonnull BaseStreamTypeOld item) {
        return Objects.equal(guid, item.guid);
    }

    /**
     * Used after matches has paired two items by guid, to tell whether any compared field differs.
     * The ads flag is left out here even though equals checks it, so a change to ads alone still
     * counts as the same.
     */
    @Override
    public boolean same(@Nonnull BaseStreamTypeOld item) {
        return Objects.equal(guid, item.guid) &&
                Objects.equal(name, item.name) &&
                Objects.equal(covers, item.covers) &&
                Objects.equal(avatar, item.avatar) &&
                Objects.equal(love, item.love);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseStreamTypeOld)) return false;

        BaseStreamTypeOld that = (BaseStreamTypeOld) o;

        return Objects.equal(love, that.love) &&
                Objects.equal(ads, that.ads) &&
                Objects.equal(guid, that.guid) &&
                Objects.equal(name, that.name) &&
                Objects.equal(covers, that.covers) &&
                Objects.equal(avatar, that.avatar);

    }

    /**
     * Uses the guid alone, which is enough because equals requires equal guids; items that differ
     * only in their other fields simply share a bucket.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    @Nonnull
    private final String guid;

    @Nullable
    private final String name;

    @Nullable
    private final ImmutableList<String> covers;

    @Nullable
    private final AvatarType avatar;

    private final long love;

    private final boolean ads;

    public BaseStreamTypeOld(@Nonnull String guid,
                             @Nullable String name,
                             @Nullable ImmutableList<String> covers,
                             @Nullable AvatarType avatar,
                             long love,
                             boolean ads) {
        this.guid = guid;
        this.name = name;
        this.covers = covers;
        this.avatar = avatar;
        this.love = love;
        this.ads = ads;
    }

    @Nonnull
    public String guid() {
        return guid;
    }

    @Nullable
    public String name() {
        return name;
    }

    @Nullable
    public ImmutableList<String> covers() {
        return covers;
    }

    @Nullable
    public AvatarType avatar() {
        return avatar;
    }

    public long love() {
        return love;
    }

    public boolean allowsAds() {
        return ads;
    }

    @Override
    public String toString() {
        return toStringHelper().toString();
    }

    /**
     * Protected so that subclasses can add fields to the same helper. The ads flag is not included
     * in the output.
     */
    protected MoreObjects.ToStringHelper toStringHelper() {
        return MoreObjects
                .toStringHelper(this)
                .add("guid", guid)
                .add("name", name)
                .add("covers", covers)
                .add("avatar", avatar)
                .add("love", love);
    }
}
