package com.selvito.api.parser;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.selvito.api.model.BaseType;

import java.lang.reflect.Type;

/**
 * Registered for the exact type {@link BaseType}, which is abstract: JSON can only be read into
 * one of its concrete subclasses, so a field declared as BaseType is a parse error.
 */
public class DataDeserializer implements JsonDeserializer<BaseType> {
    @Override
    public BaseType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        throw new JsonParseException("Cannot read abstract " + typeOfT + " from " + json);
    }
}
