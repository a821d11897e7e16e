/*
 * Supplies app-wide objects to the Dagger 1 graph. Most methods return an injected implementation
 * under its interface type, and a few build their object directly (Gcm, UploadStore,
 * UserLoveStore, TimeSource, RxFavoriteMaker, TapjoyHelper). The module holds the MainApplication
 * given at construction and exposes it as the ForApplication Context, which the TapjoyHelper
 * provider consumes. The annotation's includes pull the other modules' bindings into this graph.
 */
package com.selvito.dagger;

import android.content.Context;

import com.selvito.MainApplication;
import com.selvito.api.SelvitoDaoModule;
import com.selvito.api.SelvitoServiceModule;
import com.selvito.api.base.TimeSource;
import com.selvito.api.base.TimeSourceImpl;
import com.selvito.api.dao.FavoriteDao;
import com.selvito.api.database.LovesProvider;
import com.selvito.api.database.StreamsLoveProvider;
import com.selvito.api.database.StreamsLoveProviderImpl;
import com.selvito.api.presenter.helper.RxFavoriteMaker;
import com.selvito.api.presenter.notifications.NotificationsStore;
import com.selvito.api.presenter.notifications.NotificationsStoreImpl;
import com.selvito.api.presenter.post.love.UserLoveStore;
import com.selvito.api.presenter.post.love.UserLoveStoreImpl;
import com.selvito.api.presenter.upload.UploadStore;
import com.selvito.content.AppPreferences;
import com.selvito.content.helper.gcm.Gcm;
import com.selvito.content.helper.gcm.GcmImpl;
import com.selvito.content.helper.gcm.NotificationManagerHelper;
import com.selvito.content.helper.gcm.NotificationManagerHelperImpl;
import com.selvito.content.helper.love.LovesProviderHelper;
import com.selvito.dagger.annotation.ForApplication;
import com.selvito.helper.NotificationsUploadObserver;
import com.selvito.helper.TapjoyHelper;
import com.selvito.helper.analytics.Analytics;
import com.selvito.helper.analytics.InstallReferrerReceiver;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

/**
 * A module to wrap the Application state and expose it to the graph.
 */
@dagger.Module(
        includes = {
                BaseModule.class,
                SelvitoServiceModule.class,
                NetworkModule.class,
                AnalyticsModule.class,
                GlideApplicationModule.class,
                FacebookModule.class,
                SelvitoDaoModule.class,
                FirebaseModule.class
        },
        injects = {
                MainApplication.MultiDexApplicationFix.class,
                InstallReferrerReceiver.class,
        }, library = true
)
public class ApplicationModule {
    // Set once by the constructor; it is the only state here and backs the ForApplication Context.
    private final MainApplication mMainApplication;

    public ApplicationModule(MainApplication mainApplication) {
        mMainApplication = mainApplication;
    }

    // Qualified and singleton: injection points must also say @ForApplication to receive this
    // Context, and they all get the same MainApplication.
    @ForApplication
    @Provides
    @Singleton
    Context provideApplicationContext() {
        return mMainApplication;
    }

    // Unscoped, so each injection gets its own GcmImpl.
    @Provides
    Gcm provideGcm() {
        return new GcmImpl();
    }

    // Binds the interface to its implementation; the Impl instance itself is resolved elsewhere in
    // the graph.
    @Provides
    NotificationManagerHelper provideNotificationManagerHelper(
            NotificationManagerHelperImpl notificationManager) {
        return notificationManager;
    }

    @Provides
    LovesProvider provideLovesProvider(LovesProviderHelper lovesProviderHelper) {
        return lovesProviderHelper;
    }

    // A singleton, so the observer is added once, to the single store that every injector shares.
    // The observer is registered before the store is handed out.
    @Provides
    @Singleton
    UploadStore provideUploadStore(NotificationsUploadObserver observer) {
        UploadStore uploadStore = new UploadStore();
        uploadStore.addObserver(observer);
        return uploadStore;
    }

    // Shares the name provideUploadStore with the method above. Java tells the two apart by
    // parameter type, and the graph keys them by return type, UploadStore versus UserLoveStore.
    @Provides
    @Singleton
    UserLoveStore provideUploadStore(@Nonnull AppPreferences appPreferences) {
        return new UserLoveStoreImpl(appPreferences);
    }

    @Provides
    @Singleton
    StreamsLoveProvider provideStreamsLoveProvider(@Nonnull StreamsLoveProviderImpl provider) {
        return provider;
    }

    @Provides
    @Singleton
    TimeSource provideTimeSource() {
        return new TimeSourceImpl();
    }

    @Provides
    @Singleton
    NotificationsStore provideNotificationsStore(@Nonnull NotificationsStoreImpl impl) {
        return impl;
    }

    // @Nonnull on the parameters and the result states that neither dependency nor the maker is
    // null; nothing here checks this at run time.
    @Provides
    @Nonnull
    @Singleton
    RxFavoriteMaker provideFavoriteMaker(@Nonnull FavoriteDao favoriteDao,
                                         @Nonnull Analytics analytics) {
        return new RxFavoriteMaker(favoriteDao, analytics);
    }

    @Provides
    @Nonnull
    @Singleton
    TapjoyHelper provideTapjoyHelper(@ForApplication @Nonnull Context context) {
        return new TapjoyHelper(context);
    }
}
