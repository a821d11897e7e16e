package com.selvito.ads;

import com.facebook.ads.NativeAd;
import com.selvito.presenter.BasePostAdItem;

import javax.annotation.Nonnull;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * A native ad placed between the posts of a grid.
 */
public class PostAdItem implements BasePostAdItem {

    @Nonnull
    private final NativeAd mNativeAd;

    public PostAdItem(@Nonnull NativeAd nativeAd) {
        mNativeAd = checkNotNull(nativeAd);
    }

    @Nonnull
    public NativeAd getNativeAd() {
        return mNativeAd;
    }

    @Override
    public int type() {
        return POST_AD_ITEM_TYPE;
    }

    /**
     * The same ad object, wherever it is placed.
     */
    @Override
    public boolean matches(@Nonnull BasePostAdItem item) {
        return item instanceof PostAdItem && ((PostAdItem) item).mNativeAd == mNativeAd;
    }

    /**
     * A loaded ad does not change, so a matching item looks the same.
     */
    @Override
    public boolean same(@Nonnull BasePostAdItem item) {
        return matches(item);
    }
}
