/*
 * Converts the processing state string into State: "processing", "processed" and "error" map to
 * their constants, JSON null to null, and anything else to a JsonParseException naming the bad
 * value. Comparisons are exact and case-sensitive.
 */
package com.selvito.api.parser;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.selvito.api.model.State;

import java.lang.reflect.Type;

public class StateDeserializer implements JsonDeserializer<State> {
    @Override
    public State deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull()) {
            return null;
        }
        // Objects and arrays throw IllegalStateException here rather than JsonParseException.
        final JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (!primitive.isString()) {
            throw new JsonParseException("Non string type of State");
        }
        final String stateType = primitive.getAsString();
        if ("processing".equals(stateType)) {
            return State.PROCESSING;
        }
        if ("processed".equals(stateType)) {
            return State.PROCESSED;
        }
        if ("error".equals(stateType)) {
            return State.ERROR;
        }
        throw new JsonParseException("Unknown type of State \"" + stateType + "\"");
    }
}
