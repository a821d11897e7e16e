package com.selvito;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.selvito.api.presenter.upload.UploadStore;
import com.selvito.content.helper.FacebookInstallHelper;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.GraphProvider;
import com.selvito.dagger.StagingServerModule;
import com.selvito.helper.analytics.Analytics;

import dagger.ObjectGraph;

import io.branch.referral.Branch;

import javax.inject.Inject;

public class MainApplication extends Application implements GraphProvider {

    private ObjectGraph mObjectGraph;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A debug build talks to the staging servers.
        mObjectGraph = BuildConfig.DEBUG
                ? ObjectGraph.create(new ApplicationModule(this), new StagingServerModule())
                : ObjectGraph.create(new ApplicationModule(this));
        // Creates the singletons that start working on creation and that nothing else asks for
        // early enough.
        final MultiDexApplicationFix singletons = new MultiDexApplicationFix();
        mObjectGraph.inject(singletons);
        singletons.mFacebookInstallHelper.sendAppInstall();
        // Branch opens its sessions as activities start; the share links need one.
        Branch.getAutoInstance(this);
    }

    @Override
    public ObjectGraph getObjectGraph() {
        return mObjectGraph;
    }

    /**
     * Holds the eagerly created singletons, so that their types stay out of MainApplication's own
     * fields, which are resolved before the secondary dex files are installed.
     */
    public static class MultiDexApplicationFix {
        // Building Analytics registers the Jalrolio and Google Analytics trackers.
        @Inject
        Analytics mAnalytics;
        // Building the store registers the upload notifications observer.
        @Inject
        UploadStore mUploadStore;
        // Reports the app's activation to Facebook.
        @Inject
        FacebookInstallHelper mFacebookInstallHelper;
    }
}
