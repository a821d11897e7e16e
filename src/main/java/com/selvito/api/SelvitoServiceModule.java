package com.selvito.api;

import com.google.gson.Gson;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

/**
 * Retrofit side of the API ({@link SelvitoService}). It uses the same server, HTTP client, Gson
 * and request headers as the google-http-client side ({@link SelvitoApiModule}). Not complete:
 * Server, Client, Gson, AuthTokenFactory and UserAgentFactory come from other modules.
 */
@dagger.Module(
        complete = false,
        library = true
)
public class SelvitoServiceModule {

    @Provides
    @Singleton
    @Nonnull
    SelvitoService provideSelvitoService(final Server server,
                                         final Client client,
                                         final Gson gson,
                                         final AuthTokenFactory authTokenFactory,
                                         final UserAgentFactory userAgentFactory) {
        return new RestAdapter.Builder()
                .setEndpoint(server.getBaseUrl())
                .setClient(client)
                .setConverter(new GsonConverter(gson))
                .setErrorHandler(new SelvitoErrorHandler())
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("User-Agent", userAgentFactory.getUserAgent());
                        // A new provider per request picks up the current default locale.
                        request.addHeader("Accept-Language", new LanguageProvider().getAcceptLanguage());
                        // Read per request, so a login or logout takes effect at once.
                        final String authToken = authTokenFactory.getAuthToken();
                        if (authToken != null) {
                            request.addHeader("X-AUTH-TOKEN", authToken);
                        }
                        request.addHeader("X-SELVITO-API", "1.4");
                    }
                })
                .build()
                .create(SelvitoService.class);
    }
}
