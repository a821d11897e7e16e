/*
 * Provides the HTTP plumbing for API calls: a streaming Gson request body, one error handler, and
 * a request factory whose initializer puts headers, the JSON parser and the error handler on each
 * request. Gson comes from the included GsonModule. The transport, auth token and user agent
 * sources must come from other modules, which complete = false permits.
 */
package com.selvito.api;

import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;
import com.google.gson.Gson;
import com.selvito.api.content.GsonHttpContent;
import com.selvito.api.content.GsonObjectParser;
import com.selvito.api.content.StreamingGsonHttpContent;
import com.selvito.api.validator.ValidatorModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        complete = false,
        includes = {
                GsonModule.class,
                ValidatorModule.class,
        },
        library = true,
        injects = {
                SelvitoApi.class,
        }
)
public class SelvitoApiModule {

    @Provides
    @Singleton
    GsonHttpContent provideGsonHttpContent(Gson gson) {
        return new StreamingGsonHttpContent(gson);
    }

    @Provides
    @Singleton
    HttpUnsuccessfulResponseHandler providesHttpUnsuccessfulResponseHandler() {
        return new SelvitoHttpUnsuccessfulResponseHandler();
    }

    @Provides
    @Singleton
    HttpRequestFactory providesHttpRequestFactory(
            final Gson gson,
            final HttpTransport httpTransport,
            final AuthTokenFactory authTokenFactory,
            final UserAgentFactory userAgentFactory,
            final HttpUnsuccessfulResponseHandler errorHandler
    ) {
        // The initializer runs for every request the factory builds, so the user agent, locale and
        // auth token are read fresh each time rather than once when the graph is created.
        return httpTransport.createRequestFactory(new HttpRequestInitializer() {

            @Override
            public void initialize(HttpRequest request) {
                final HttpHeaders headers = request.getHeaders();
                headers.setUserAgent(userAgentFactory.getUserAgent());
                headers.setAccept("application/json");
                // A new LanguageProvider per request picks up the default locale as it is at that
                // moment.
                headers.set("Accept-Language", new LanguageProvider().getAcceptLanguage());

                final String authToken = authTokenFactory.getAuthToken();
                // A null token means no X-AUTH-TOKEN header, so the request goes out
                // unauthenticated.
                if (authToken != null) {
                    headers.put("X-AUTH-TOKEN", authToken);
                }
                headers.put("X-SELVITO-API", "1.4");
                request.setParser(new GsonObjectParser(gson));
                request.setUnsuccessfulResponseHandler(errorHandler);
            }
        });

    }
}
