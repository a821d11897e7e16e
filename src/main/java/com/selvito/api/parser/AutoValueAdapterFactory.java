package com.selvito.api.parser;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Reads and writes a type marked with {@link AutoGson} as its AutoValue implementation class.
 */
public class AutoValueAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        final AutoGson annotation = rawType.getAnnotation(AutoGson.class);
        // Only the annotated abstract type is redirected; the generated class itself is handled
        // by Gson's reflective adapter.
        if (annotation == null) {
            return null;
        }
        return (TypeAdapter<T>) gson.getAdapter(annotation.autoValueClass());
    }
}
