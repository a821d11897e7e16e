/*
 * Dagger 1 module, added on top of the application graph, that publishes one ProfileActivity under
 * the Activity types and the listener interfaces it implements. library = true allows these
 * bindings to go unused without errors. The title setter it provides ignores every call, so the
 * activity's title stays as it is.
 */
package com.selvito.presenter.profile;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.main.TitleSetter;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Singleton;

@Module(
        addsTo = ApplicationModule.class,
        includes = {
                ActivityModule.class
        },
        library = true,

        injects = {
                ProfileActivity.class
        }
)
public class ProfileActivityModule {
    private final ProfileActivity mActivity;

    public ProfileActivityModule(@Nonnull ProfileActivity activity) {
        // Rejects null here so the providers, which return the field directly, never hand out
        // null.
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

    @ForActivity
    @Provides
    @Singleton
    public Context activityContext() {
        // Qualified with @ForActivity so consumers can ask for the activity context rather than
        // another Context in the graph.
        return mActivity;
    }

    @Provides
    UpListener provideUpListener() {
        return mActivity;
    }

    @Provides
    OpenProfileListener provideOpenProfileDetailsListener() {
        return mActivity;
    }

    @Provides
    TitleSetter provideTitleSetter() {
        // A new object per request; both overloads, by resource id and by text, do nothing.
        return new TitleSetter() {
            @Override
            public void setActionBarTitle(@StringRes int title) {
                // the activity title is left unchanged
            }

            @Override
            public void setActionBarTitle(@Nullable CharSequence title) {
                // the activity title is left unchanged
            }
        };
    }

}
