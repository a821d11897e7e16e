/*
 * Full user profile built on BaseUserType, adding an optional banner, a following flag, a
 * headline, a website and a gender. The banner helpers go from the banner to its images and return
 * null when no banner is set, and the URL helpers pass those images through ImageType.TO_URL.
 * Fields are final, so withFollowing produces a copy with the new flag and every other field
 * carried over instead of changing this object.
 */
package com.selvito.api.model;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class UserType extends BaseUserType {
    @Nullable @AssertValid
    private final Banner mBanner;

    private final boolean following;

    @Nullable
    private final String mHeadline;

    public boolean following() {
        return following;
    }

    @Nullable protected final String website;
    @Nullable protected final CurrentUserType.Gender gender;

    public UserType(@Nonnull String guid, @Nullable String displayName, @Nullable Avatar avatar,
                    @Nullable Banner banner, boolean following, @Nullable String headline,
                    @Nullable String website, @Nullable CurrentUserType.Gender gender)
    {
        super(guid, displayName, avatar);
        mBanner = banner;
        this.following = following;
        mHeadline = headline;
        this.website = website;
        this.gender = gender;
    }

    @Nullable public CurrentUserType.Gender gender() {
        return gender;
    }

    public UserType withFollowing(boolean following) {
        // The copy is a plain UserType, so a subclass that adds fields has to override this to
        // keep them, as UserTypeWithCounter does.
        return new UserType(guid(), username(), avatar(), banner(), following, mHeadline, website, gender());
    }

    @Nullable
    public String getWebsite() {
        return website;
    }


    @Nullable
    public ImageType normalBanner() {
        // Null when no banner is set or when the banner has no normal image; getImages itself is
        // declared non-null.
        return (mBanner == null) ? null : mBanner.getImages().getNormal();
    }

    @Nullable
    public ImageType smallBanner() {
        return (mBanner == null) ? null : mBanner.getImages().getSmall();
    }



    @Override
    @Nullable
    public String normalAvatarUrl() {
        // Overrides the base avatar URL by converting normalAvatar() with the same TO_URL function
        // used for banners.
        return ImageType.TO_URL.apply(normalAvatar());
    }

    @Nullable
    public String normalBannerUrl() {
        return ImageType.TO_URL.apply(normalBanner());
    }

    @Nullable
    public String smallBannerUrl() {
        return ImageType.TO_URL.apply(smallBanner());
    }

    @Nullable
    protected Banner banner() {
        return mBanner;
    }

    public String headline() {
        return mHeadline;
    }

    /**
     * Banner wraps a BannerImages that OVal requires to be present and valid, but each of its two
     * images may still be null.
     */
    public static class Banner extends BaseType {
        @Nonnull @AssertValid @NotNull
        private final BannerImages mImages;

        public Banner(@Nonnull BannerImages images) {
            mImages = images;
        }

        @Nonnull
        public BannerImages getImages() {
            return mImages;
        }

        public static class BannerImages {
            @Nullable @AssertValid
            private final ImageType mNormal;
            @Nullable @AssertValid
            private final ImageType mSmall;

            public BannerImages(@Nullable ImageType normal, @Nullable ImageType small) {
                mNormal = normal;
                mSmall = small;
            }

            @Nullable
            public ImageType getNormal() {
                return mNormal;
            }

            @Nullable
            public ImageType getSmall() {
                return mSmall;
            }
        }
    }
}
