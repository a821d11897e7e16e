/*
 * Dagger 1 module that binds one MainActivity to Context (qualified @ForActivity), to Activity and
 * to the seven callback interfaces the activity implements, so injected objects reach the activity
 * only through those narrow types. It is added on top of the ApplicationModule graph, includes
 * ActivityModule, and is registered key by key through MainActivityModule$$ModuleAdapter.
 */
package com.selvito.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.browse.BrowseFragment;
import com.selvito.presenter.main.notifications.NotificationsFragment;
import com.selvito.presenter.navigation.NavigationDrawerFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        library = true,
        addsTo = ApplicationModule.class,
        includes = ActivityModule.class,
        injects = MainActivity.class
)
public class MainActivityModule {

    /**
     * Set once in the constructor and returned by every provider, which ties each module instance
     * to one activity.
     */
    private final MainActivity mActivity;

    public MainActivityModule(MainActivity activity) {
        mActivity = activity;
    }

    @Provides @Singleton @ForActivity
    public Context activityContext() {
        return mActivity;
    }

    @Provides TitleSetter provideTitleSetter() {
        return mActivity;
    }

    @Provides LogoSetter provideLogoSetter() {
        return mActivity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides BrowseFragment.OnInterestSelectedListener provideOnInterestSelectedListener() {
        return mActivity;
    }

    @Provides NavigationDrawerFragment.NavigationDrawerCallbacks providesNavigationDrawerCallbacks() {
        return mActivity;
    }

    @Provides NotificationsFragment.InvalidateMenuListener provideInvalidateMenuListener() {
        return mActivity;
    }

    @Provides ConnectWithFacebookProvider connectWithFacebookProvider() {
        return mActivity;
    }

    @Provides MergeWithFacebookProvider mergeWithFacebookProvider() {
        return mActivity;
    }
}
