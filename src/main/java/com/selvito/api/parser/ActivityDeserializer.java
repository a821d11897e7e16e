/*
 * Gson deserializer that picks the concrete activity class from the JSON object's "verb" string
 * and hands the same object back to the Gson context to bind it as that class. The verbs favorite,
 * stack, follow and share map to their own types, and any other verb falls back to the unknown
 * type, so a missing verb is the only case rejected here.
 */
package com.selvito.api.parser;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selvito.api.model.ActivityFavoriteType;
import com.selvito.api.model.ActivityFollowType;
import com.selvito.api.model.ActivityShareType;
import com.selvito.api.model.ActivityStackType;
import com.selvito.api.model.ActivityType;
import com.selvito.api.model.ActivityUnknownType;

import java.lang.reflect.Type;

public class ActivityDeserializer implements JsonDeserializer<ActivityType>  {
    @Override
    public ActivityType deserialize(final JsonElement element, final Type type, final JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object, so
        // arrays and primitives fail before the verb check.
        JsonObject object = element.getAsJsonObject();

        JsonElement verb = object.get("verb");
        if (verb == null) {
            throw new JsonParseException("No \"verb\" field in reference");
        }
        String stringVerb = verb.getAsString();
        ActivityType activity = null;
        switch (stringVerb) {
            case "favorite": {
                activity = context.deserialize(object, ActivityFavoriteType.class);
                break;
            }
            case "stack": {
                activity = context.deserialize(object, ActivityStackType.class);
                break;
            }
            case "follow": {
                activity = context.deserialize(object, ActivityFollowType.class);
                break;
            }
            case "share": {
                activity = context.deserialize(object, ActivityShareType.class);
                break;
            }
            // An unrecognised verb such as "like" still yields an object instead of an error, so
            // callers must expect ActivityUnknownType in results.
            default: {
                activity = context.deserialize(object, ActivityUnknownType.class);
                break;
            }
        }

        return activity;
    }
}
