package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;

import java.io.InputStream;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Uploads a new banner image, then points the cached current user's banner at the image URL.
 */
public class BannerUpdateExecutorManager extends SelvitoSimpleExecutorManager<Object> {

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    private InputStream mImage;
    private String mImageUrl;

    @Inject
    public BannerUpdateExecutorManager() {
    }

    /**
     * @param image image data to send
     * @param imageUrl where the same image can be shown from until the user is loaded again
     */
    public BannerUpdateExecutorManager withImage(@Nonnull InputStream image, @Nonnull String imageUrl) {
        mImage = Preconditions.checkNotNull(image);
        mImageUrl = Preconditions.checkNotNull(imageUrl);
        return this;
    }

    @Nonnull
    @Override
    protected Object execute() throws Exception {
        Preconditions.checkState(mImage != null);
        mSelvitoApi.user().updateBanner().withImage(mImage).execute();
        return new Object();
    }

    @Override
    protected void afterExecute(@Nonnull Object data) {
        super.afterExecute(data);
        mSelvitoDescription.invalidate(SelvitoDescription.BANNER_UPDATED, mImageUrl);
    }
}
