/*
 * Binds the FilterCategoriesActivity passed to the constructor under three keys: a
 * ForActivity-qualified Context, Activity and AppCompatActivity. Code injected into that activity
 * can then receive it as any of these types. Through addsTo, the module extends the
 * ApplicationModule graph, and it adds ActivityModule's bindings too.
 */
package com.selvito.presenter.interests.filter.categories;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(

        library = true,

        includes = {

                ActivityModule.class

        },
        injects = {
                FilterCategoriesActivity.class
        },
        addsTo = ApplicationModule.class
)
public class FilterCategoriesActivityModule {

    private final FilterCategoriesActivity mActivity;

    public FilterCategoriesActivityModule(FilterCategoriesActivity mActivity) {
        this.mActivity = mActivity;
    }

    // Only this binding is cached by the graph, but all three return the same field.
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

}
