/*
 * Dagger module that exposes one ShareActivity under four types: the ForActivity Context,
 * UpListener, ShareActivityResult and Activity. It includes ActivityModule and adds to the
 * ApplicationModule graph.
 */
package com.selvito.presenter.post.share;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.Module;
import dagger.Provides;

@Module(
        includes = ActivityModule.class,
        injects = ShareActivity.class,
        addsTo = ApplicationModule.class,
        library = true
)
public class ShareActivityModule {

    /**
     * Every provider returns this same instance, so the objects injected from this graph hold a
     * reference to the activity.
     */
    private final ShareActivity mActivity;


    public ShareActivityModule(ShareActivity activity) {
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

    @Provides
    ShareActivityResult provideShareActivityResult() {
        return mActivity;
    }

    @Provides
    Activity provideActivity() { return mActivity; }
}
