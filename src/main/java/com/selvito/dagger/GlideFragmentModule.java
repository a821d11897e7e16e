package com.selvito.dagger;

import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.qualarel.helper.DimTransform;
import com.qualarel.helper.OverlayTransform;
import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.Module;
import dagger.Provides;

/**
 * Glide tied to the lifecycle of the fragment that the including module provides.
 */
@Module(
        complete = false,
        library = true
)
public class GlideFragmentModule {

    // Glide.with needs an attached fragment, so the request manager is only looked up when an
    // image is loaded, never at injection time.
    @Provides
    RequestManagerProvider provideRequestManagerProvider(final Fragment fragment) {
        return new RequestManagerProvider() {
            @Override
            public RequestManager get() {
                return Glide.with(fragment);
            }
        };
    }

    // Darkens an image that stands in for a missing banner, so the text on it stays readable.
    @Provides
    OverlayTransform provideOverlayTransform(DimTransform dimTransform) {
        return dimTransform;
    }
}
