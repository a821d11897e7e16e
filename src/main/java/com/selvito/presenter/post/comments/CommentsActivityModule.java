/*
 * Hands the CommentsActivity passed in out as the @ForActivity Context, the plain Activity and the
 * UpListener, so all three bindings resolve to the same instance. It is a library module that
 * includes ActivityModule and is added to the ApplicationModule graph.
 */
package com.selvito.presenter.post.comments;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.Module;
import dagger.Provides;

@Module(
    injects = CommentsActivity.class,
    addsTo = ApplicationModule.class,
    includes = ActivityModule.class,
    library = true)
public class CommentsActivityModule {
  private final CommentsActivity mActivity;

  public CommentsActivityModule(CommentsActivity activity) {
    mActivity = activity;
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
  Activity provideActivity() {
    return mActivity;
  }
}
