/*
 * Supplies the tutorial activity to the object graph both as a plain Activity and as a
 * ForActivity-qualified Context. It extends the application graph and pulls in the shared activity
 * and Glide modules. The activity is fixed at construction, so both providers return the same
 * object.
 */
package com.selvito.presenter.profile.tutorial;

import android.app.Activity;
import android.content.Context;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.GlideActivityModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@dagger.Module(
        injects = {
                UserLoveTutorialActivity.class,
        },
        addsTo = ApplicationModule.class,
        library = true,
        includes = {ActivityModule.class, GlideActivityModule.class}
)
public class UserLoveTutorialActivityModule {

    private final UserLoveTutorialActivity mActivity;

    public UserLoveTutorialActivityModule(@Nonnull UserLoveTutorialActivity activity) {
        // Null is rejected here, so a missing activity fails when the module is created rather
        // than when a binding is first resolved.
        this.mActivity = Preconditions.checkNotNull(activity);
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @ForActivity
    @Provides
    @Singleton
    public Context activityContext() {
        return mActivity;
    }
}
