package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;

import java.io.InputStream;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Uploads a new avatar image, then points the cached current user's avatar at the image URL.
 */
public class AvatarUpdateExecutorManager extends SelvitoSimpleExecutorManager<Object> {

    @Inject
    SelvitoApi mSelvitoApi;

    @Inject
    SelvitoDescription mSelvitoDescription;

    private InputStream mImage;
    private String mImageUrl;

    @Inject
    public AvatarUpdateExecutorManager() {
    }

    /**
     * @param image image data to send
     * @param imageUrl where the same image can be shown from until the user is loaded again
     */
    public AvatarUpdateExecutorManager withImage(@Nonnull InputStream image, @Nonnull String imageUrl) {
        mImage = Preconditions.checkNotNull(image);
        mImageUrl = Preconditions.checkNotNull(imageUrl);
        return this;
    }

    @Nonnull
    @Override
    protected Object execute() throws Exception {
        Preconditions.checkState(mImage != null);
        mSelvitoApi.user().updateAvatar().withImage(mImage).execute();
        return new Object();
    }

    @Override
    protected void afterExecute(@Nonnull Object data) {
        super.afterExecute(data);
        mSelvitoDescription.invalidate(SelvitoDescription.AVATAR_UPDATED, mImageUrl);
    }
}
