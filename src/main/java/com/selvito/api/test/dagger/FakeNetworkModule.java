/*
 * Binds test network values: a user agent that is always "Testing" and a StagingServer as the
 * Server, each built once per graph.
 */
package com.selvito.api.test.dagger;

import com.selvito.api.Server;
import com.selvito.api.StagingServer;
import com.selvito.api.UserAgentFactory;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(library = true)
public class FakeNetworkModule {
    @Provides @Singleton
    UserAgentFactory provideUserAgentFactory() {
        return new UserAgentFactory() {
            @Override
            public String getUserAgent() {
                return "Testing";
            }
        };
    }

    @Provides @Singleton
    Server provideServer() {
        return new StagingServer();
    }
}
