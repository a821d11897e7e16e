/*
 * Maps post guids to a three-step love state held in an immutable map. Lookups fall back to STEP1
 * for any post without an entry. withLove returns a new instance with one entry added or replaced
 * and leaves this one unchanged.
 */
package com.selvito.api.model;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;

import javax.annotation.Nonnull;

import net.sf.oval.constraint.NotNull;

public class ResponseLoves {

    @Nonnull
    @NotNull
    private final ImmutableMap<String, ThreeSteps> mLoves;

    public ResponseLoves(@Nonnull ImmutableMap<String, ThreeSteps> loves) {
        this.mLoves = Preconditions.checkNotNull(loves);
    }

    @Nonnull
    public ThreeSteps getLove(@Nonnull String postGuid) {
        // Example: if only post a has an entry, asking for post b returns STEP1.
        return findLove(postGuid).or(ThreeSteps.STEP1);
    }

    @Nonnull
    private Optional<ThreeSteps> findLove(String postGuid) {
        // A null guid throws before the map lookup.
        return Optional.fromNullable(mLoves.get(Preconditions.checkNotNull(postGuid)));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this uses getClass, a subclass instance is never equal to a base instance.
        if (o == null || getClass() != o.getClass()) return false;
        ResponseLoves that = (ResponseLoves) o;
        return mLoves.equals(that.mLoves);

    }

    @Override
    public int hashCode() {
        return mLoves.hashCode();
    }

    @Nonnull
    public ResponseLoves withLove(@Nonnull String postGuid, @Nonnull ThreeSteps nextLove) {
        // Copying into a HashMap first lets put overwrite an existing key, which an ImmutableMap
        // builder would reject as a duplicate.
        HashMap<String, ThreeSteps> loves = new HashMap<>();
        loves.putAll(mLoves);
        loves.put(postGuid, nextLove);
        return new ResponseLoves(ImmutableMap.copyOf(loves));
    }
}
