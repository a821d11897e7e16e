/*
 * A list row that is either a header or a stream with favourite state, held as an Optional that is
 * absent for the header. Change detection goes through matches and same: two headers always match
 * and are the same, a header and a stream row never do, and two stream rows defer to the wrapped
 * StreamTypeWithFavorite. FROM_STREAM_TYPE_WITH_FAVORITE converts streams into rows and passes
 * null through as null.
 */
package com.selvito.api.model;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.selvito.api.detector.SimpleDetector;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class HeaderStreamTypeWithFavorite implements SimpleDetector.Detectable<HeaderStreamTypeWithFavorite> {

    public static final Function<? super StreamTypeWithFavorite, HeaderStreamTypeWithFavorite>
            FROM_STREAM_TYPE_WITH_FAVORITE = new Function<StreamTypeWithFavorite, HeaderStreamTypeWithFavorite>() {

        @Nullable
        @Override
        public HeaderStreamTypeWithFavorite apply(@Nullable StreamTypeWithFavorite input) {
            return input == null ? null : forFavorite(input);
        }
    };

    private final Optional<StreamTypeWithFavorite> mStreamTypeWithFavorite;

    /**
     * Private, so rows come only from forFavorite and forHeader; Optional.of in forFavorite throws
     * on a null stream.
     */
    private HeaderStreamTypeWithFavorite(@Nonnull Optional<StreamTypeWithFavorite> streamTypeWithFavorite) {
        mStreamTypeWithFavorite = streamTypeWithFavorite;
    }

    public static HeaderStreamTypeWithFavorite forFavorite(@Nonnull StreamTypeWithFavorite streamTypeWithFavorite) {
        return new HeaderStreamTypeWithFavorite(Optional.of(streamTypeWithFavorite));
    }

    public static HeaderStreamTypeWithFavorite forHeader() {
        return new HeaderStreamTypeWithFavorite(Optional.<StreamTypeWithFavorite>absent());
    }

    public boolean isHeader() {
        return !mStreamTypeWithFavorite.isPresent();
    }

    /**
     * Throws IllegalStateException on a header row, so check isHeader first.
     */
    public StreamTypeWithFavorite getStreamTypeWithFavorite() {
        return mStreamTypeWithFavorite.get();
    }

    @Override
    public boolean matches(@Nonnull HeaderStreamTypeWithFavorite item) {
        return mStreamTypeWithFavorite.isPresent() ? item.mStreamTypeWithFavorite.isPresent() &&
                mStreamTypeWithFavorite.get().matches(item.mStreamTypeWithFavorite.get()) :
                !item.mStreamTypeWithFavorite.isPresent();
    }

    @Override
    public boolean same(@Nonnull HeaderStreamTypeWithFavorite item) {
        return mStreamTypeWithFavorite.isPresent() ? item.mStreamTypeWithFavorite.isPresent() &&
                mStreamTypeWithFavorite.get().same(item.mStreamTypeWithFavorite.get()) :
                !item.mStreamTypeWithFavorite.isPresent();
    }
}
