/*
 * Maps the JSON strings "email", "facebook" and "twitter" onto the matching Duplicate constants,
 * returning null for JSON null. Any other string or a non-string primitive raises
 * JsonParseException, so the accepted strings must be extended whenever the enum gains a value
 * that arrives in JSON.
 */
package com.selvito.api.parser;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.selvito.api.model.Duplicate;

import java.lang.reflect.Type;

public class DuplicateDeserializer implements JsonDeserializer<Duplicate> {
    @Override public Duplicate deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull()) {
            return null;
        }
        // getAsJsonPrimitive throws IllegalStateException for objects and arrays, so those fail
        // here rather than with JsonParseException.
        final JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (!primitive.isString()) {
            throw new JsonParseException("Non string type of Duplicate");
        }
        final String duplicateType = primitive.getAsString();
        switch (duplicateType) {
            case "email":
                return Duplicate.EMAIL;
            case "facebook":
                return Duplicate.FACEBOOK;
            case "twitter":
                return Duplicate.TWITTER;
        }
        // Matching is exact and case-sensitive, so "Email" also lands here.
        throw new JsonParseException("Unknown type of Duplicate \"" + duplicateType + "\"");
    }
}
