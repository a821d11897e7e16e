/*
 * Reads an ImmutableSet field by resolving the requested ImmutableSet<E> type to its Set<E>
 * supertype, letting the Gson context build an ordinary set of that type, then copying it.
 */
package com.selvito.api.parser;

import com.google.common.collect.ImmutableSet;
import com.google.common.reflect.TypeToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Set;

public class ImmutableSetDeserializer implements JsonDeserializer<ImmutableSet<?>> {
    @Override public ImmutableSet<?> deserialize(final JsonElement json, final Type typeOfT,
        final JsonDeserializationContext context) throws JsonParseException {
        TypeToken<ImmutableSet<?>> immutableListToken = (TypeToken<ImmutableSet<?>>) TypeToken.of(typeOfT);
        // The element type argument is kept, so an ImmutableSet<Long> field is read as Set<Long>.
        final TypeToken<? super ImmutableSet<?>> setToken = immutableListToken.getSupertype(Set.class);
        final Set<?> list = context.deserialize(json, setToken.getType());
        // Duplicates are already dropped by the intermediate set; copyOf throws
        // NullPointerException for null elements or a null set.
        return ImmutableSet.copyOf(list);
    }
}
