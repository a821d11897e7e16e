/*
 * Loads actor avatars into a fixed list of image views and clears them again. setImages must be
 * called once before loadActors or releaseResources, because both iterate the stored list.
 * loadActors fills the views by position and hides any view that has no matching actor.
 */
package com.selvito.presenter.home.activities;

import android.view.View;
import android.widget.ImageView;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.model.ActivityBaseType;
import com.selvito.dagger.annotation.RequestManagerProvider;

import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class AgregatedHelper {

    @Nonnull
    private final RequestManagerProvider mRequestManagerProvider;
    /**
     * Set once by setImages and null until then.
     */
    @CheckForNull
    private List<ImageView> mImages;

    @Inject
    public AgregatedHelper(@Nonnull RequestManagerProvider requestManagerProvider) {
        this.mRequestManagerProvider = checkNotNull(requestManagerProvider);
    }


    public void setImages(@Nonnull List<ImageView> images) {
        // A second call fails, so each helper serves exactly one set of views.
        checkState(mImages == null);
        this.mImages = checkNotNull(images);
        // Rejects a list that contains a null view.
        for (ImageView image : images) {
            checkNotNull(image);
        }
    }

    private void loadImage(@Nonnull ImageView imageView, @Nullable String url) {
        mRequestManagerProvider.get()
                .load(url)
                .error(R.drawable.img_placeholder)
                .centerCrop()
                .into(imageView);
        // With no url, the placeholder is set at once rather than waiting for the error image.
        if (url == null) {
            imageView.setImageResource(R.drawable.img_placeholder);
        }
    }

    public void releaseResources() {
        for (ImageView image : mImages) {
            mRequestManagerProvider.get().load((String) null).into(image);
        }

    }

    public void loadActors(@Nonnull ImmutableList<ActivityBaseType.ActorType> actors) {

        // Loops over the views, not the actors, so actors beyond the view count are ignored; for
        // example, 6 actors fill 4 icons.
        final int mImagesSize = mImages.size();
        for (int i = 0; i < mImagesSize; i++) {
            final ImageView image = mImages.get(i);
            final Optional<ActivityBaseType.ActorType> actor;
            if (i < actors.size()) {
                actor = Optional.of(actors.get(i));
            } else {
                actor = Optional.absent();
            }

            loadImage(image, actor.isPresent() ? actor.get().getImageUrl() : null);
            image.setContentDescription(actor.isPresent() ? actor.get().displayName : null);
            // INVISIBLE rather than GONE keeps the empty icon's space in the layout.
            image.setVisibility(actor.isPresent() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
