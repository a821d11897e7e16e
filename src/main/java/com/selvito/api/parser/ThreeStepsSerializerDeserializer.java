/*
 * Serializes ThreeSteps as the strings "step1", "step2" and "step3" and parses them back; the two
 * switches are exact inverses, so every constant listed round-trips. Deserializing is strict:
 * objects, arrays, non-string primitives and unknown step names all raise JsonParseException,
 * whereas serializing a null writes JsonNull. A new ThreeSteps constant needs a case in both
 * switches, otherwise reading fails on its name and writing reaches the RuntimeException default.
 */
package com.selvito.api.parser;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.selvito.api.model.ThreeSteps;

import java.lang.reflect.Type;

public class ThreeStepsSerializerDeserializer implements JsonDeserializer<ThreeSteps>, JsonSerializer<ThreeSteps> {
    @Override public ThreeSteps deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
        throws JsonParseException {
        // JsonNull is not a primitive, so a null handed to this method is rejected here, unlike
        // the other readers in this package that return null.
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException(json.toString() + " not an primitive");
        }
        final JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (!primitive.isString()) {
            throw new JsonParseException(primitive.toString() + " not string");
        }
        final String stepName = primitive.getAsString();
        final ThreeSteps result;
        switch (stepName) {
            case "step1":
                result = ThreeSteps.STEP1;
                break;
            case "step2":
                result = ThreeSteps.STEP2;
                break;
            case "step3":
                result = ThreeSteps.STEP3;
                break;
            default:
                throw new JsonParseException("Unknown step: " + stepName);
        }
        return result;
    }

    @Override public JsonElement serialize(final ThreeSteps src, final Type typeOfSrc,
        final JsonSerializationContext context) {
        final JsonElement result;
        if (src == null) {
            // JsonNull.INSTANCE is returned instead of Java null, so the result is never a null
            // reference.
            result = JsonNull.INSTANCE;
        } else {
            final String stepName;
            switch (src) {
                case STEP1:
                    stepName = "step1";
                    break;
                case STEP2:
                    stepName = "step2";
                    break;
                case STEP3:
                    stepName = "step3";
                    break;
                default:
                    // Reachable only if ThreeSteps gains a constant not listed above.
                    throw new RuntimeException("Unknown type: "  + src);
            }
            result = new JsonPrimitive(stepName);
        }
        return result;
    }
}
