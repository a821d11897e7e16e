/*
 * Reads the link source string of a stream attribution link into its enum, mapping "twitter",
 * "facebook" and "pinterest" to their constants. JSON null and any unrecognised string both give
 * null, so unlike the Duplicate and State readers an unknown source is tolerated rather than
 * rejected; only a non-string value fails.
 */
package com.selvito.api.parser;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.selvito.api.model.ResponseStream;

import java.lang.reflect.Type;

public class LinkSourceDeserializer implements JsonDeserializer<ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType.LinkSourceType> {
    @Override
    public ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType.LinkSourceType deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) throws JsonParseException {
        if (json.isJsonNull()) {
            return null;
        }
        // Objects and arrays throw IllegalStateException here instead of JsonParseException.
        final JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (!primitive.isString()) {
            throw new JsonParseException("Non string type of LinkSourceType");
        }
        final String linkSourceType = primitive.getAsString();
        switch (linkSourceType) {
            case "twitter":
                return ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType.LinkSourceType.TWITTER;
            case "facebook":
                return ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType.LinkSourceType.FACEBOOK;
            case "pinterest":
                return ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType.LinkSourceType.PINTEREST;
        }
        // A new or differently cased source name deserializes as absent, so callers must handle
        // null even when the JSON held a value.
        return null;
    }
}
