/*
 * Reads an ImmutableMap field by resolving the requested ImmutableMap<K, V> type to its Map<K, V>
 * supertype, letting the Gson context build an ordinary map of that type, then copying it into an
 * immutable one.
 */
package com.selvito.api.parser;

import com.google.common.collect.ImmutableMap;
import com.google.common.reflect.TypeToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;

public class ImmutableMapDeserializer implements JsonDeserializer<ImmutableMap<?, ?>> {
    @Override public ImmutableMap<?, ?> deserialize(final JsonElement json, final Type typeOfT,
        final JsonDeserializationContext context) throws JsonParseException {
        TypeToken<ImmutableMap<?, ?>> immutableListToken = (TypeToken<ImmutableMap<?, ?>>) TypeToken.of(typeOfT);
        // getSupertype keeps the type arguments, so an ImmutableMap<String, Integer> field is read
        // as Map<String, Integer> and values are converted to Integer.
        final TypeToken<? super ImmutableMap<?, ?>> mapToken = immutableListToken.getSupertype(Map.class);
        final Map<?, ?> list = context.deserialize(json, mapToken.getType());
        // copyOf throws NullPointerException for null keys or values, and for a null map.
        return ImmutableMap.copyOf(list);
    }
}
