/*
 * Exposes one UploadPostActivity under four keys: Activity, AppCompatActivity, the @ForActivity
 * Context and the fragment Listener. It adds to the application graph and includes ActivityModule,
 * so its bindings sit beside application-level ones.
 */
package com.selvito.presenter.stream.post.upload;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@dagger.Module(
        injects = {
                UploadPostActivity.class
        },
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class,
        library = true
)
public class UploadPostActivityModule {
    @Nonnull
    private final UploadPostActivity mActivity;

    public UploadPostActivityModule(@Nonnull UploadPostActivity activity) {
        // Checked once here so every provider below returns a non-null activity.
        mActivity = Preconditions.checkNotNull(activity);
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    AppCompatActivity provideAppCompatActivity() {
        return mActivity;
    }

    // Every call already returns the same activity, so the singleton scope changes no result.
    @Singleton
    @Provides
    @ForActivity
    Context activityContext() {
        return mActivity;
    }

    @Provides
    UploadPostFragment.Listener provideUploadPostFragmentListener() {
        return mActivity;
    }
}
