/*
 * Loads the first cover of a post into one ImageView at a given tile height. setPhoto must be
 * called once before loadCovers or releaseResources. loadCovers resizes the view's height when it
 * differs, then requests the cover center-cropped, with a post placeholder.
 */
package com.selvito.presenter.home.activities;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.dagger.annotation.RequestManagerProvider;

import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.inject.Inject;

public class MultiPhotoLoader {

    @Inject
    public MultiPhotoLoader(@Nonnull RequestManagerProvider requestManagerProvider) {
        mRequestManagerProvider = Preconditions.checkNotNull(requestManagerProvider);
    }

    @Nonnull private final RequestManagerProvider mRequestManagerProvider;

    @CheckForNull private ImageView mPhoto;

    public void loadCovers(@Nonnegative int tileWidth, @Nonnegative int tileHeight, @Nonnull List<String> covers) {
        Preconditions.checkNotNull(covers);
        // loadCovers before setPhoto throws IllegalStateException.
        Preconditions.checkState(mPhoto != null);

        ViewGroup.LayoutParams layoutParams = Preconditions.checkNotNull(mPhoto.getLayoutParams());
        // Layout params are reassigned only when the height changes, so an equal height skips a
        // relayout. For example, a current height of 250 with tileHeight 300 is set to 300; 300
        // with 300 is left alone.
        if (layoutParams.height != tileHeight) {
            layoutParams.height = tileHeight;
            mPhoto.setLayoutParams(layoutParams);
        }

        // Only the first cover is shown: ["a","b"] loads "a". An empty list loads null, leaving
        // the post placeholder.
        String cover = covers.size() == 0 ? null : covers.get(0);
        mRequestManagerProvider.get().load(cover)
                .placeholder(R.drawable.img_post_placeholder)
                .centerCrop()
                .into(mPhoto);
    }

    public void releaseResources() {
        mRequestManagerProvider.get().load((String)null).into(mPhoto);
    }

    public void setPhoto(@Nonnull ImageView photo) {
        // A second call throws even with the same view.
        Preconditions.checkState(mPhoto == null, "can only set once");
        mPhoto = Preconditions.checkNotNull(photo);
    }
}
