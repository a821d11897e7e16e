/*
 * Supplies the hosting ReportActivity to the graph under three types: an @ForActivity Context, an
 * UpListener and an Activity. Objects built for this screen therefore receive one activity
 * instance in every role. The module extends the application graph and pulls in ActivityModule.
 */
package com.selvito.presenter.post.report;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = ReportActivity.class,
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class,
        library = true
)
public class ReportActivityModule {
    private final ReportActivity mActivity;

    public ReportActivityModule(ReportActivity activity) {
        mActivity = activity;
    }

    @Provides
    @ForActivity
    Context provideContext() {
        return mActivity;
    }

    @Provides
    UpListener provideUpListener() {
        return mActivity;
    }

    @Provides Activity provideActivity() {
        return mActivity;
    }
}
