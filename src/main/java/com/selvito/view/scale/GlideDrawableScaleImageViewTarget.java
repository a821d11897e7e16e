package com.selvito.view.scale;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.qualarel.scroll.ScaleImageView;

import javax.annotation.Nonnull;

/**
 * Loads a Glide drawable into a {@link ScaleImageView}. Unlike Glide's own image view target it
 * never wraps square images in a drawable of the view's size, so the zoom works on the real image.
 * Animated images loop while the request runs.
 */
public class GlideDrawableScaleImageViewTarget extends ImageViewTarget<GlideDrawable> {

    private GlideDrawable mResource;

    public GlideDrawableScaleImageViewTarget(@Nonnull ScaleImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        super.onResourceReady(resource, animation);
        mResource = resource;
        resource.setLoopCount(GlideDrawable.LOOP_FOREVER);
        resource.start();
    }

    @Override
    protected void setResource(GlideDrawable resource) {
        view.setImageDrawable(resource);
    }

    @Override
    public void onStart() {
        if (mResource != null) {
            mResource.start();
        }
    }

    @Override
    public void onStop() {
        if (mResource != null) {
            mResource.stop();
        }
    }
}
