package com.selvito.view.newscal;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;

import javax.annotation.Nonnull;

/**
 * Loads a Glide drawable into a {@link NewScaleImageView}. The drawable is set as is, without the
 * cross-fade, so {@link NewScaleImageView#getSrcDrawable()} returns the loaded image itself.
 */
public class NewGlideDrawableScaleImageViewTarget extends ImageViewTarget<GlideDrawable> {

    private GlideDrawable mResource;

    public NewGlideDrawableScaleImageViewTarget(@Nonnull NewScaleImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        super.onResourceReady(resource, null);
        mResource = resource;
        resource.setLoopCount(GlideDrawable.LOOP_FOREVER);
        resource.start();
    }

    @Override
    protected void setResource(GlideDrawable resource) {
        view.setImageDrawable(resource);
        // A new photo is shown whole, without the zoom of the previous one.
        ((NewScaleImageView) view).resetTranslateScale();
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
