/*
 * Dagger module tied to one NewPostTutorialActivity that exposes it both as an Activity and as a
 * ForActivity-qualified Context; it adds to ApplicationModule's graph and pulls in ActivityModule
 * and GlideActivityModule.
 */
package com.selvito.presenter.newstream.tutorial;

import android.app.Activity;
import android.content.Context;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.GlideActivityModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        includes = {
                ActivityModule.class,
                GlideActivityModule.class,
        },
        injects = NewPostTutorialActivity.class,
        addsTo = ApplicationModule.class,
        library = true)
public class NewPostTutorialActivityModule {

    // Set once in the constructor and returned by both providers.
    private final NewPostTutorialActivity mActivity;

    public NewPostTutorialActivityModule(@Nonnull NewPostTutorialActivity activity) {
        // Fails at construction with NullPointerException instead of handing null out later.
        mActivity = Preconditions.checkNotNull(activity);
    }

    @Provides Activity provideActivity() {
        return mActivity;
    }

    // @Singleton makes the graph keep the first result; since mActivity never changes, each call
    // yields the same object anyway.
    @Provides @Singleton @ForActivity public Context activityContext() {
        return mActivity;
    }

}
