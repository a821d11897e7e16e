/*
 * Persists a ResponseLoves value as JSON in AppPreferences and reads it back, using one Gson
 * configured for the model's naming and for its ImmutableMap and ThreeSteps fields; getLoves falls
 * back to an empty value when nothing is stored.
 */
package com.selvito.content.helper.love;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvito.api.database.LovesProvider;
import com.selvito.api.model.ResponseLoves;
import com.selvito.api.model.ThreeSteps;
import com.selvito.api.parser.AndroidUnderscoreNamingStrategy;
import com.selvito.api.parser.ImmutableMapDeserializer;
import com.selvito.api.parser.ThreeStepsSerializerDeserializer;
import com.selvito.content.AppPreferences;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class LovesProviderHelper implements LovesProvider {

    /**
     * Shared fallback returned whenever no JSON is stored; it holds an empty immutable map, so
     * callers cannot add to it.
     */
    private static final ResponseLoves EMPTY = new ResponseLoves(ImmutableMap.<String, ThreeSteps>of());

    private final AppPreferences mAppPreferences;
    private final Gson mGson;

    @Inject
    public LovesProviderHelper(@Nonnull AppPreferences appPreferences) {
        mAppPreferences = appPreferences;
        // Reads and writes both go through this instance, so a value stored by setLoves is parsed
        // back with the same naming strategy and adapters.
        mGson = new GsonBuilder().setFieldNamingStrategy(new AndroidUnderscoreNamingStrategy())
                .registerTypeAdapter(ImmutableMap.class, new ImmutableMapDeserializer())
                .registerTypeAdapter(ThreeSteps.class, new ThreeStepsSerializerDeserializer())
                .create();
    }

    @Override
    @Nonnull
    public ResponseLoves getLoves() {
        return mAppPreferences.getLovesJson().transform(this.<ResponseLoves>toGson(ResponseLoves.class)).or(EMPTY);
    }

    private <T> Function<? super String, T> toGson(final Class<T> newPostsClass) {
        return new Function<String, T>() {
            @Override
            @Nullable
            public T apply(@Nullable String s) {
                // Guava's Optional.transform rejects a null result, so a stored string that Gson
                // parses to null throws here instead of falling back to EMPTY.
                return s == null ? null : Preconditions.checkNotNull(mGson.<T>fromJson(s, newPostsClass));
            }
        };
    }

    @Override
    public void setLoves(@Nonnull ResponseLoves responseLoves) {
        Preconditions.checkNotNull(responseLoves);
        // Replaces any earlier stored JSON, then commits the edit.
        mAppPreferences.edit().setLovesJson(Optional.of(mGson.toJson(responseLoves)))
                .commit();
    }

}
