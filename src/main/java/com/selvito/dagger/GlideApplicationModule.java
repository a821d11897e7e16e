package com.selvito.dagger;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.selvito.dagger.annotation.ForApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Glide for work that outlives any screen, such as notification icons.
 */
@Module(
        complete = false,
        library = true
)
public class GlideApplicationModule {

    // Bound to the application, so its loads are never paused or cleared by a screen lifecycle.
    @Provides
    @Singleton
    @ForApplication
    RequestManager provideRequestManager(@ForApplication Context context) {
        return Glide.with(context);
    }
}
