/*
 * Converts OnlyDate values to and from "yyyy-MM-dd" strings with one shared formatter in the US
 * locale. Both directions lock on that formatter because SimpleDateFormat keeps mutable state
 * between calls and is not thread-safe. JSON null reads as null, while non-string values and
 * strings the formatter cannot parse raise JsonParseException.
 */
package com.selvito.api.parser;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.selvito.api.model.OnlyDate;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateSerializerDeserializer implements JsonDeserializer<OnlyDate>, JsonSerializer<OnlyDate> {
    /**
     * The formatter uses the JVM default time zone, so a parsed day becomes the millisecond value
     * of its midnight in that zone, and formatting depends on the same zone.
     */
    private final static SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    @Override public OnlyDate deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull()) {
            return null;
        }
        final JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (!primitive.isString()) {
            throw new JsonParseException("Non string type od date");
        }
        try {
            synchronized (sDateFormat) {
                // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls
                // over into a later date instead of failing, and trailing text after a matching
                // prefix is ignored.
                return new OnlyDate(sDateFormat.parse(primitive.getAsString()).getTime());
            }
        } catch (final ParseException e) {
            throw new JsonParseException("Date format is not valid");
        }
    }

    @Override public JsonElement serialize(final OnlyDate src, final Type typeOfSrc, final JsonSerializationContext context) {
        if (src == null) {
            return null;
        }
        synchronized (sDateFormat) {
            return new JsonPrimitive(sDateFormat.format(src));
        }
    }
}
