package com.selvito.api.parser;

import com.google.common.collect.ImmutableList;
import com.google.common.reflect.TypeToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Lets Gson fill ImmutableList fields by parsing into a plain List and copying it.
 */
public class ImmutableListDeserializer implements JsonDeserializer<ImmutableList<?>> {
    @SuppressWarnings("unchecked")
    @Override public ImmutableList<?> deserialize(final JsonElement json, final Type typeOfT,
        final JsonDeserializationContext context) throws JsonParseException {
        final TypeToken<ImmutableList<?>> immutableListToken = (TypeToken<ImmutableList<?>>) TypeToken.of(typeOfT);
        // The List supertype carries the declared element type through to Gson.
        final TypeToken<? super ImmutableList<?>> listToken = immutableListToken.getSupertype(List.class);
        final List<?> list = context.deserialize(json, listToken.getType());
        // copyOf rejects null elements and keeps the order.
        return ImmutableList.copyOf(list);
    }
}
