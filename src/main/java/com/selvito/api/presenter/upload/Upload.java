/*
 * Describes one upload as an immutable, serializable value: a stream id, a title, a URL with its
 * extension, a state and two flags. The abstract classes define the shape, and the static create
 * methods return the concrete AutoValue_ classes, so callers never construct those directly. State
 * has three subtypes, for progress, uploaded and error, each made through a State factory.
 * withState builds a copy with only the state replaced, which is how a progress change yields a
 * new Upload.
 */
package com.selvito.api.presenter.upload;

import com.google.common.base.Preconditions;

import java.io.Serializable;

import javax.annotation.Nonnull;

public abstract class Upload implements Serializable {

    @Nonnull
    public abstract String streamId();

    @Nonnull
    public abstract String title();

    @Nonnull
    public abstract UrlWithExtension url();

    @Nonnull
    public abstract State state();

    public abstract boolean isCommentEnable();

    public abstract boolean isOfficial();

    public static abstract class UrlWithExtension implements Serializable {

        public static UrlWithExtension create(@Nonnull String url, @Nonnull String extension) {
            return new AutoValue_Upload_UrlWithExtension(url, extension);
        }

        @Nonnull
        public abstract String url();

        @Nonnull
        public abstract String extension();
    }

    /**
     * Convenience form that first wraps url and urlExtension into a UrlWithExtension.
     */
    public static Upload create(@Nonnull String streamId, @Nonnull String title,
                                @Nonnull String url, @Nonnull String urlExtension, @Nonnull State state,
                                boolean isCommentEnable, boolean isOfficial) {
        return new AutoValue_Upload(streamId, title, UrlWithExtension.create(url, urlExtension), state,
                isCommentEnable, isOfficial);
    }

    public static Upload create(@Nonnull String streamId, @Nonnull String title,
                                @Nonnull UrlWithExtension url, @Nonnull State state,
                                boolean isCommentEnable, boolean isOfficial) {
        return new AutoValue_Upload(streamId, title, url, state, isCommentEnable, isOfficial);
    }

    /**
     * Returns a new object and leaves this one unchanged.
     */
    public Upload withState(@Nonnull State state) {
        return create(streamId(), title(), url(), state, isCommentEnable(), isOfficial());
    }

    public static abstract class State implements Serializable {

        public static ProgressState createProgress(float progress) {
            // The range is inclusive: 0 and 1 pass, while 1.5 or -0.1 throw
            // IllegalArgumentException. NaN fails both comparisons and throws too.
            Preconditions.checkArgument(progress >= 0f && progress <= 1f);
            return new AutoValue_Upload_ProgressState(progress);
        }

        public static UploadedState createUploaded() {
            return new AutoValue_Upload_UploadedState();
        }

        public static ErrorState createError(@Nonnull Throwable e) {
            return new AutoValue_Upload_ErrorState(e);
        }

    }

    public static abstract class ProgressState extends State {

        public abstract float progress();

        public int intProgress() {
            // Truncates toward zero: 0.5 gives 50, 0.999 gives 99 and 1 gives 100.
            return (int) (progress() * 100);
        }

    }

    public static abstract class UploadedState extends State {

    }

    public static abstract class ErrorState extends State {

        @Nonnull
        public abstract Throwable error();

    }

}
