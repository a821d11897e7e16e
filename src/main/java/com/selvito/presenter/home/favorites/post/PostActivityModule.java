/*
 * Exposes PostActivity to its activity graph under four types: a @ForActivity Context, UpListener,
 * FragmentActivity and Activity. It extends the application graph and includes ActivityModule.
 * With library = true, graph validation does not flag any of these bindings as unused.
 */
package com.selvito.presenter.home.favorites.post;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.Module;
import dagger.Provides;

@Module(
        includes = ActivityModule.class,
        addsTo = ApplicationModule.class,
        injects = PostActivity.class,
        library = true)
public class PostActivityModule {

    private final PostActivity mActivity;

    public PostActivityModule(PostActivity activity) {
        this.mActivity = activity;
    }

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
    FragmentActivity provideFragmentActivity() {
        return mActivity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }
}
