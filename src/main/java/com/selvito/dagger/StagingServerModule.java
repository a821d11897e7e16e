/*
 * Supplies staging versions of the API and S3 server descriptions as singletons. It is marked
 * overrides, so when added to a graph with NetworkModule it replaces the production servers.
 */
package com.selvito.dagger;

import com.selvito.amazon.S3Server;
import com.selvito.amazon.StagingS3Server;
import com.selvito.api.Server;
import com.selvito.api.StagingServer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@SuppressWarnings("UnusedDeclaration")
@Module(
        overrides = true,
        library = true
)
public class StagingServerModule {

    @Provides
    @Singleton
    Server provideServer() {
        return new StagingServer();
    }

    @Provides
    @Singleton
    S3Server providesS3Server() {
        return new StagingS3Server();
    }
}
