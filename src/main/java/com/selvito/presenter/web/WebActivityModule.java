/*
 * Exposes one WebActivity to a Dagger graph added on top of the application graph, both as an
 * @ForActivity Context and as an Activity, next to what ActivityModule provides. library = true
 * lets either binding go unused without complaint.
 */
package com.selvito.presenter.web;

import android.app.Activity;
import android.content.Context;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

@Module(
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class,
        injects = WebActivity.class,
        library = true)
public class WebActivityModule {

    private WebActivity mActivity;

    public WebActivityModule(WebActivity activity) {
        // Null is rejected here, so both providers return the field as is.
        mActivity = Preconditions.checkNotNull(activity);
    }

    @ForActivity
    @Provides
    Context provideContext() {
        return mActivity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }
}
