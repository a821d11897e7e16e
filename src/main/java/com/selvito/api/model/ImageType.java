/*
 * Describes an image by URL and pixel size, derives a display height from a width, and offers
 * TO_URL for mapping images to their URLs.
 */
package com.selvito.api.model;

import com.google.common.base.Function;
import com.google.common.base.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.NotNull;

public class ImageType {

    public static Function<ImageType, String> TO_URL = new Function<ImageType, String>() {
        @Nullable
        @Override
        public String apply(@Nullable ImageType input) {
            // Maps null input to null instead of throwing.
            return input == null ? null : (input.url);
        }
    };

    @NotNull
    @Nonnull
    private final String url;

    private final int width;
    private final int height;

    public ImageType(@Nonnull String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public ImageType(@Nonnull String url) {
        this(url, 0, 0);
    }

    public float getImageProportions() {
        // Width over height, or 1.0 when either side is not positive, as with the URL-only
        // constructor.
        return width > 0 && height > 0 ? ((float)width / (float)height) : 1.0f;
    }

    public int getHeightForWidth(int width) {
        // A 400 by 200 image has ratio 2.0, so width 300 gives height 150; the int cast drops any
        // fraction.
        return (int)(width / getImageProportions());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageType)) return false;
        ImageType imageType = (ImageType) o;
        return (height == imageType.height && width == imageType.width &&
                Objects.equal(url, imageType.url));
    }

    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        result = 31 * result + url.hashCode();
        return result;
    }
}
