/*
 * Dagger module that exposes one StacksActivity instance under four types: an activity-qualified
 * Context, UpListener, OnAddToStackResultListener and Activity. It extends the ApplicationModule
 * graph and includes ActivityModule.
 */
package com.selvito.presenter.post.stacks;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.Module;
import dagger.Provides;

/**
 * library = true stops Dagger from reporting bindings here that no injection target uses.
 */
@Module(
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class,
        injects = StacksActivity.class,
        library = true
)
public class StacksActivityModule {
    private final StacksActivity mActivity;

    public StacksActivityModule(StacksActivity activity) {
        mActivity = activity;
    }

    /**
     * The ForActivity qualifier keeps this Context binding distinct from any unqualified Context
     * binding.
     */
    @ForActivity
    @Provides
    Context provideContext() {
        return mActivity;
    }

    @Provides
    UpListener provideUpListener() {
        return mActivity;
    }

    @Provides
    OnAddToStackResultListener provideOnAddToStackResultListener() {
        return mActivity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }
}
