/*
 * Immutable user summary made of a required guid, an optional username and an optional avatar.
 * Avatar wraps AvatarImages, which holds nullable normal and thumb ImageType values. The outer
 * accessors walk that chain and return null when no avatar is set, and the URL methods pass the
 * result through ImageType.TO_URL. equals and hashCode combine all three fields, and withGuid
 * builds a Guava predicate for finding a user by guid in a collection.
 */
package com.selvito.api.model;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class BaseUserType {

    public static class Avatar extends BaseType {

        /**
         * Compares and hashes by its normal and thumb images.
         */
        public static class AvatarImages {

            @Nullable
            private final ImageType mNormal;

            @Nullable
            private final ImageType mThumb;

            public AvatarImages(@Nullable ImageType normal, @Nullable ImageType thumb) {
                mNormal = normal;
                mThumb = thumb;
            }

            @Nullable
            public ImageType getNormal() {
                return mNormal;
            }

            @Nullable
            public ImageType getThumb() {
                return mThumb;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof AvatarImages)) return false;
                AvatarImages that = (AvatarImages) o;
                return Objects.equal(mNormal, that.mNormal) && Objects.equal(mThumb, that.mThumb);
            }

            @Override
            public int hashCode() {
                return Objects.hashCode(mNormal, mThumb);
            }
        }

        @Nonnull
        private final AvatarImages mImages;

        @Nonnull
        public AvatarImages getImages() {
            return mImages;
        }

        public Avatar(@Nonnull AvatarImages images) {
            mImages = images;
        }

        /**
         * Equality rests entirely on the wrapped images, which the constructor expects to be
         * non-null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Avatar)) return false;

            Avatar avatar = (Avatar) o;

            return mImages.equals(avatar.mImages);

        }

        @Override
        public int hashCode() {
            return mImages.hashCode();
        }

    }

    /**
     * The null check runs once, when the predicate is built, so a null guid fails right away with
     * a NullPointerException. It does not fail later on each apply call.
     */
    public static Predicate<? super BaseUserType> withGuid(@Nonnull final String userGuid) {
        Preconditions.checkNotNull(userGuid);
        return new Predicate<BaseUserType>() {
            @Override
            public boolean apply(@Nullable BaseUserType input) {
                // A null input never matches.
                return input != null && Objects.equal(input.guid(), userGuid);
            }
        };
    }

    @Nonnull
    @NotNull
    private final String mGuid;

    @Nullable
    private final String mUsername;

    @Nullable
    @AssertValid
    private final Avatar mAvatar;

    public BaseUserType(@Nonnull String guid, @Nullable String username, @Nullable Avatar avatar) {
        mGuid = guid;
        mUsername = username;
        mAvatar = avatar;
    }

    @Nullable
    public ImageType normalAvatar() {
        return mAvatar == null ? null : mAvatar.getImages().getNormal();
    }

    @Nullable
    public ImageType thumbAvatar() {
        return mAvatar == null ? null : mAvatar.getImages().getThumb();
    }

    /**
     * thumbAvatar() is null when there is no avatar or when the avatar has no thumb; either way
     * that null goes to ImageType.TO_URL as is.
     */
    @Nullable
    public String thumbAvatarUrl() {
        return ImageType.TO_URL.apply(thumbAvatar());
    }

    @Nullable
    public String normalAvatarUrl() {
        return ImageType.TO_URL.apply(normalAvatar());
    }

    @Nonnull
    public String guid() {
        return mGuid;
    }

    @Nullable
    public String username() {
        return mUsername;
    }

    @Nullable
    public Avatar avatar() {
        return mAvatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseUserType)) return false;

        BaseUserType that = (BaseUserType) o;

        // The optional avatar and username are compared null-safely. The guid is compared directly
        // because it is expected to be non-null.
        if (mAvatar != null ? !mAvatar.equals(that.mAvatar) : that.mAvatar != null) return false;
        if (mUsername != null ? !mUsername.equals(that.mUsername) : that.mUsername != null)
            return false;
        if (!mGuid.equals(that.mGuid)) return false;

        return true;
    }

    /**
     * Standard 31-multiplier combination with nulls counting as 0. For example, a guid hashing to
     * 1 with no username or avatar gives 31*(31*1+0)+0 = 961.
     */
    @Override
    public int hashCode() {
        int result = mGuid.hashCode();
        result = 31 * result + (mUsername != null ? mUsername.hashCode() : 0);
        result = 31 * result + (mAvatar != null ? mAvatar.hashCode() : 0);
        return result;
    }
}
