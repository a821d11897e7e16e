/*
 * Maps the post kind string to PostKind: exactly "video" gives VIDEO and every other string gives
 * IMAGE. JSON null yields null, and objects, arrays or non-string primitives raise
 * JsonParseException.
 */
package com.selvito.api.parser;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.selvito.api.model.PostKind;

import java.lang.reflect.Type;

public class PostKindDeserializer implements JsonDeserializer<PostKind> {
    @Override public PostKind deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull()) {
            return null;
        }
        // This explicit check makes objects and arrays fail with JsonParseException instead of the
        // IllegalStateException that getAsJsonPrimitive would throw.
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("not an primitive");
        }
        final JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (!primitive.isString()) {
            throw new JsonParseException("not an string");
        }
        final String kind = primitive.getAsString();
        if ("video".equals(kind)) {
            return PostKind.VIDEO;
        } else {
            // Unknown kinds and differently cased values such as "Video" fall through to IMAGE
            // rather than failing.
            return PostKind.IMAGE;
        }
    }
}
