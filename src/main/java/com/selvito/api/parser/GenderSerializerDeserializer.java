/*
 * Translates CurrentUserType.Gender to and from the lowercase strings "male" and "female".
 * Deserializing also accepts "unknown" and JSON null, both of which become null, and serializing a
 * null gender returns null, so "unknown" does not survive a round trip. Other input strings, and
 * any gender constant other than the two handled, raise JsonParseException.
 */
package com.selvito.api.parser;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.selvito.api.model.CurrentUserType;

import java.lang.reflect.Type;

public class GenderSerializerDeserializer implements JsonDeserializer<CurrentUserType.Gender>, JsonSerializer<CurrentUserType.Gender> {
    @Override public CurrentUserType.Gender deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull()) {
            return null;
        }
        final JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (!primitive.isString()) {
            throw new JsonParseException("Non string type of gender");
        }
        final String genderType = primitive.getAsString();
        if ("male".equals(genderType)) {
            return CurrentUserType.Gender.MALE;
        }
        if ("female".equals(genderType)) {
            return CurrentUserType.Gender.FEMALE;
        }
        if ("unknown".equals(genderType)) {
            // "unknown" has no enum constant here, so it is folded into null and callers see it
            // the same as an absent gender.
            return null;
        }
        throw new JsonParseException("Cannot define gender with gender type: " + genderType);
    }

    @Override public JsonElement serialize(final CurrentUserType.Gender src, final Type typeOfSrc, final JsonSerializationContext context) {
        final JsonPrimitive result;
        if (src == null) {
            result = null;
        } else if (CurrentUserType.Gender.MALE.equals(src)) {
            result = new JsonPrimitive("male");
        } else if (CurrentUserType.Gender.FEMALE.equals(src)) {
            result = new JsonPrimitive("female");
        } else {
            // Reached only for a Gender constant besides MALE and FEMALE; it throws a parse
            // exception even though this is the writing direction.
            throw new JsonParseException("Unknown gender");
        }
        return result;
    }
}
