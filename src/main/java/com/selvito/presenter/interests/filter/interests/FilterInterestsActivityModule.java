/*
 * Dagger module that exposes one FilterInterestsActivity under five types: a @ForActivity Context,
 * Activity, AppCompatActivity, the fragment close listener and TitleSetter. It extends the
 * application graph and includes ActivityModule. library = true keeps unused bindings from being
 * reported.
 */
package com.selvito.presenter.interests.filter.interests;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.main.TitleSetter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class,
        injects = FilterInterestsActivity.class,
        library = true
)
public class FilterInterestsActivityModule {
  private final FilterInterestsActivity mActivity;

  public FilterInterestsActivityModule(FilterInterestsActivity activity) {
    mActivity = activity;
  }

  @ForActivity
  @Provides
  @Singleton
  public Context activityContext() {
    return mActivity;
  }

  @Provides
  Activity provideActivity() {
    return mActivity;
  }

  @Provides
  AppCompatActivity provideAppCompatActivity() {
    return mActivity;
  }

  @Provides
  FilterInterestsFragment.OnFiltersCloseListener provideOnFiltersCloseListener() {
    return mActivity;
  }

  @Provides
  TitleSetter provideTitleSetter() {
    return mActivity;
  }
}
