/*
 * Pairs a stream with a flag that says whether it is among the given favorites, for use with a
 * detector that compares items. fromStream builds a function that indexes the favorites once and
 * then marks each stream whose guid appears in that index. matches delegates identity to the
 * wrapped stream, while same also requires equal favorite flags. As a result, two wrappers of one
 * stream with different flags match but are not the same.
 */
package com.selvito.api.model;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.selvito.api.detector.SimpleDetector;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class StreamTypeWithFavorite implements SimpleDetector.Detectable<StreamTypeWithFavorite> {

    @CheckForNull
    private final BaseStreamTypeOld mStream;
    private final boolean mIsFavorite;


    public StreamTypeWithFavorite(@Nonnull BaseStreamTypeOld stream, boolean isFavorite) {
        mStream = Preconditions.checkNotNull(stream);
        mIsFavorite = isFavorite;
    }

    @Nonnull
    public BaseStreamTypeOld getStream() {
        return mStream;
    }


    public boolean isFavorite() {
        return mIsFavorite;
    }

    public static Function<? super BaseStreamTypeOld, StreamTypeWithFavorite> fromStream(@Nonnull final ImmutableList<CurrentUserType.FavoriteType> favorites) {
        Preconditions.checkNotNull(favorites);

        // Maps.uniqueIndex throws IllegalArgumentException if two favorites produce the same key.
        // The map is built once per call to fromStream, not once per stream.
        final ImmutableMap<String, CurrentUserType.FavoriteType> favoritesMap = Maps.uniqueIndex(favorites, CurrentUserType.FavoriteType.toPostGuid());

        return new Function<BaseStreamTypeOld, StreamTypeWithFavorite>() {
            @Nullable
            @Override
            public StreamTypeWithFavorite apply(final @Nullable BaseStreamTypeOld input) {
                assert input != null;
                return new StreamTypeWithFavorite(input, favoritesMap.containsKey(input.guid()));
            }
        };
    }

    @Override
    public boolean matches(@Nonnull StreamTypeWithFavorite item) {
        return mStream.matches(item.mStream);
    }

    @Override
    public boolean same(@Nonnull StreamTypeWithFavorite item) {
        return mIsFavorite == item.mIsFavorite && mStream.same(item.mStream);
    }
}
