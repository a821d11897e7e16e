/*
 * Exposes the EditPasswordActivity it is built with as three bindings: a ForActivity Context, an
 * OnActivityFinishListener and an Activity. It extends the application graph and includes
 * ActivityModule, and each provider returns the same stored activity.
 */
package com.selvito.presenter.settings.email;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.settings.OnActivityFinishListener;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        library = true,
        injects = EditPasswordActivity.class,
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class
)
public class EditPasswordActivityModule {

    /**
     * Set once by the constructor; every provider below returns it.
     */
    private EditPasswordActivity mActivity;

    public EditPasswordActivityModule(EditPasswordActivity activity) {
        mActivity = activity;
    }

    @Provides
    @Singleton
    @ForActivity
    public Context activityContext() {
        return mActivity;
    }

    @Provides
    public OnActivityFinishListener provideOnActivityFinishListener() {
        return mActivity;
    }

    @Provides Activity provideActivity() {
        return mActivity;
    }

}
