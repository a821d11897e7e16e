package com.selvito.dagger;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.Module;
import dagger.Provides;

/**
 * Glide tied to the lifecycle of the activity whose module includes this one.
 */
@Module(
        complete = false,
        library = true
)
public class GlideActivityModule {

    // Glide.with must run on the main thread after the activity is created, so the request
    // manager is only looked up when an image is loaded.
    @Provides
    @ForActivity
    RequestManagerProvider provideRequestManagerProvider(final Activity activity) {
        return new RequestManagerProvider() {
            @Override
            public RequestManager get() {
                return Glide.with(activity);
            }
        };
    }
}
