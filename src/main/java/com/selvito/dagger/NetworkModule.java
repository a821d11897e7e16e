/*
 * Builds the app's networking objects for Dagger 1. It supplies the production API and S3 server
 * descriptions, a TLS socket factory and a user-agent string. It also builds one OkHttpClient
 * shared by the Google HttpTransport and the Retrofit client, an auth-token source backed by
 * UserPreferences, and a three-thread executor wrapped for Guava futures and handed to
 * SyncExecutor. Every provider is @Singleton, so a graph builds each object once and all
 * dependents share it. The module is marked incomplete because Context, UserPreferences and
 * Scheduler come from other modules.
 */
package com.selvito.dagger;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.qualarel.cache.Scheduler;
import com.qualarel.cache.SyncExecutor;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.okhttp.OkHttpTransport;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.selvito.amazon.ProductionS3Server;
import com.selvito.amazon.S3Server;
import com.selvito.api.AuthTokenFactory;
import com.selvito.api.ProductionServer;
import com.selvito.api.Server;
import com.selvito.api.UserAgentFactory;
import com.selvito.api.SelvitoApiModule;
import com.selvito.content.UserPreferences;
import com.selvito.dagger.annotation.ForApplication;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import retrofit.client.Client;
import retrofit.client.OkClient;

import rx.Observable;

@SuppressWarnings("UnusedDeclaration")
@Module(
        includes = {
                SelvitoApiModule.class
        },
        library = true,
        complete = false
)
public class NetworkModule {

    @SuppressWarnings("UnusedDeclaration")
    private static final String TAG = "NetworkModule";

    @Provides
    @Singleton
    Server providesServer() {
        return new ProductionServer();
    }

    @Provides
    @Singleton
    S3Server providesS3Server() {
        return new ProductionS3Server();
    }

    @Provides @Named("OkHttp")
    @Singleton
    public SSLSocketFactory provideSSLSocketFactory() {
        try {
            // Calling init with all nulls makes the context use the platform's default key
            // managers, trust managers and secure random source.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
            return sslContext.getSocketFactory();
        }
        catch (GeneralSecurityException e) {
            // Turns the checked exception into an unchecked one, so provisioning fails outright
            // instead of yielding no factory.
            throw new RuntimeException("SSLSocket Factory Provider cannot be initialized.", e);
        }
    }

    @Provides
    @Singleton
    UserAgentFactory providesUserAgentFactory(final @ForApplication Context context) {
        final String userAgent;
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            assert packageManager != null;
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                throw new RuntimeException("Could not find package name");
            }
            // Example: package com.example.app with versionName 2.1 and versionCode 21 gives
            // com.example.app/2.1 (21).
            userAgent = packageName + "/" + packageInfo.versionName + " (" + packageInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not find package name", e);
        }
        // The string is computed once at provision time, and the factory hands back that same
        // value on every call.
        return new UserAgentFactory() {
            @Override
            public String getUserAgent() {
                return userAgent;
            }
        };
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(final @ForApplication Context context,
                                            final @Named("OkHttp") SSLSocketFactory sslSocketFactory) {
        // If the cache cannot be set up, the client is still built, only without a response cache.
        final Optional<Cache> responseCache = getCacheOrNull(context);

        final OkHttpClient okHttpClient = new OkHttpClient();

        if (responseCache.isPresent()) {
            okHttpClient.setCache(responseCache.get());
        }

        // TLS connections use the qualified factory from provideSSLSocketFactory.
        okHttpClient.setSslSocketFactory(sslSocketFactory);

        return okHttpClient;
    }

    private Optional<Cache> getCacheOrNull(final Context appContext) {
        try {
            File httpCacheDir = new File(appContext.getCacheDir(), "cache");
            // 100 * 1024 * 1024 = 104,857,600 bytes, a 100 MiB limit, kept in a "cache"
            // subdirectory of the app's cache directory.
            return Optional.of(new Cache(httpCacheDir, 100 * 1024 * 1024));
        }
        catch (IOException e) {
            Log.e(TAG, "HTTP response cache installation failed:", e);
            // Returns absent rather than null, so the caller tests isPresent.
            return Optional.absent();
        }
    }

    @Provides
    @Singleton
    HttpTransport provideHttpTransport(final OkHttpClient okHttpClient) {
        // Reuses the shared OkHttpClient, so these requests share its cache and SSL setup with the
        // Retrofit client.
        return new OkHttpTransport.Builder().setOkHttpClient(okHttpClient).build();
    }

    @Provides
    @Singleton @Nonnull
    Client provideClient(final @Nonnull OkHttpClient client) {
        return new OkClient(client);
    }


    @Provides
    @Singleton
    AuthTokenFactory providesAuthTokenFactory(
            final UserPreferences userPreferences) {
        return new AuthTokenFactory() {
            @Override
            public String getAuthToken() {
                // Reads the token on each call instead of capturing it once, so later changes in
                // UserPreferences are seen.
                return userPreferences.getAuthToken();
            }

            @Nonnull
            @Override
            public Observable<String> authTokenObservable() {
                return userPreferences.authTokenObservable();
            }
        };
    }

    @Provides
    @Singleton
    ThreadPoolExecutor provides() {
        // Three core threads, three maximum threads and an unbounded queue mean the pool never
        // grows past three. Extra tasks wait in the queue instead of being rejected, and the zero
        // keep-alive does not affect core threads.
        return new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    @Provides
    @Singleton
    ListeningExecutorService provideListeningExecutorService(final ThreadPoolExecutor threadPoolExecutor) {
        // The decorator submits work to the same pool and returns ListenableFuture results.
        return MoreExecutors.listeningDecorator(threadPoolExecutor);
    }

    @Provides
    @Singleton
    SyncExecutor provideSyncExecutor(@Nonnull ListeningExecutorService executor,
                                     @Nonnull Scheduler scheduler) {
        return new SyncExecutor(executor, scheduler);
    }
}
