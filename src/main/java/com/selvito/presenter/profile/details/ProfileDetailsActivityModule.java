/*
 * A Dagger module that exposes one ProfileDetailsActivity as Activity, AppCompatActivity and the
 * @ForActivity Context, plus its support FragmentManager. It adds to the graph of
 * ApplicationModule and includes three shared activity-level modules.
 */
package com.selvito.presenter.profile.details;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.ErrorMessagePresenterModule;
import com.selvito.dagger.GlideActivityModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

@Module(
        addsTo = ApplicationModule.class,
        library = true,
        includes = {
                ActivityModule.class,
                GlideActivityModule.class,
                ErrorMessagePresenterModule.class,
        },
        injects = {
                ProfileDetailsActivity.class,
        }
)
public class ProfileDetailsActivityModule {
    private final ProfileDetailsActivity mActivity;

    // A null activity throws NullPointerException, so every provider below can return mActivity
    // without a check.
    public ProfileDetailsActivityModule(@Nonnull ProfileDetailsActivity context) {
        mActivity = Preconditions.checkNotNull(context);
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    AppCompatActivity provideAppCompatActivity() {
        return mActivity;
    }

    // Marked singleton, so the graph keeps one Context; it is the same activity object either way.
    @Provides
    @Singleton
    @ForActivity
    public Context activityContext() {
        return mActivity;
    }

    @Provides
    @Nonnull
    FragmentManager provideFragmentManager() {
        // The FragmentManager is read from the activity on each provision rather than stored in
        // the module.
        return mActivity.getSupportFragmentManager();
    }
}
