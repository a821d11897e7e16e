/*
 * Wraps a single stream in an immutable response and supports producing a copy whose love count is
 * shifted by a delta. StreamTypeOld extends the base stream with a required attribution and an
 * optional upload location. The attribution is a list of titled groups, each a list of links. The
 * nested value types are abstract and built only through their static create factories, which
 * instantiate the AutoValue_ classes named in their AutoGson annotations.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;
import com.selvito.api.parser.AutoGson;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseStream {

    @Nonnull @AssertValid @NotNull
    private final StreamTypeOld stream;

    /**
     * Returns a new response wrapping the adjusted stream and leaves this instance untouched.
     */
    @Nonnull
    public ResponseStream withIncrementedCounter(long counter) {
        return new ResponseStream(stream.withIncrementedCounter(counter));
    }

    public ResponseStream(@Nonnull StreamTypeOld stream) {
        this.stream = stream;
    }

    @Nonnull
    public StreamTypeOld stream() {
        return stream;
    }

    /**
     * Immutable stream that adds attribution and upload data to the base fields. Every change goes
     * through a copy such as withIncrementedCounter.
     */
    public static class StreamTypeOld extends BaseStreamTypeOld {

        @Nonnull @AssertValid @NotNull
        private final AttributionType attribution;

        /**
         * Nullable, unlike attribution, which is required.
         */
        @AssertValid
        private final UploadType upload;

        public StreamTypeOld(@Nonnull String guid,
                             @Nullable String name,
                             @Nullable ImmutableList<String> covers,
                             @Nullable AvatarType avatar,
                             @Nonnull AttributionType attribution,
                             @Nullable UploadType upload,
                             long love,
                             boolean allowsAds) {
            super(guid, name, covers, avatar, love, allowsAds);
            this.attribution = attribution;
            this.upload = upload;
        }

        @Nonnull
        public AttributionType attribution() {
            return attribution;
        }

        @Nullable
        public UploadType upload() {
            return upload;
        }

        /**
         * Copies every field, passing love() + counter as the new love. For example, love 10 with
         * counter 3 gives 13, and a negative counter lowers it.
         */
        @Nonnull
        public StreamTypeOld withIncrementedCounter(long counter) {
            return new StreamTypeOld(guid(), name(), covers(), avatar(), attribution(),
                    upload(), love() + counter, allowsAds());
        }

        @Override
        public String toString() {
            // Extends the base class's toStringHelper output with this class's two fields, so the
            // inherited fields still print first.
            return toStringHelper()
                    .add("attribution", attribution)
                    .add("upload", upload)
                    .toString();
        }

        /**
         * Attribution is a list of groups, and each group holds its links under an optional title.
         */
        @AutoGson(autoValueClass = AutoValue_ResponseStream_StreamTypeOld_AttributionType.class)
        public static abstract class AttributionType {

            public static AttributionType create(@Nonnull ImmutableList<GroupType> groups) {
                return new AutoValue_ResponseStream_StreamTypeOld_AttributionType(groups);
            }

            @Nonnull @AssertValid
            public abstract ImmutableList<GroupType> groups();

            @AutoGson(autoValueClass = AutoValue_ResponseStream_StreamTypeOld_AttributionType_GroupType.class)
            public static abstract class GroupType {

                public static GroupType create(@Nonnull ImmutableList<LinkType> links, @Nullable String title) {
                    return new AutoValue_ResponseStream_StreamTypeOld_AttributionType_GroupType(links, title);
                }

                @Nonnull @AssertValid
                public abstract ImmutableList<LinkType> links();

                @Nullable
                public abstract String title();

                @AutoGson(autoValueClass = AutoValue_ResponseStream_StreamTypeOld_AttributionType_GroupType_LinkType.class)
                public static abstract class LinkType {

                    /**
                     * The source kind of a link. type() may be null when the source is none of
                     * these.
                     */
                    public static enum LinkSourceType {
                        TWITTER,
                        FACEBOOK,
                        PINTEREST
                    }

                    public static LinkType create(@Nonnull String url,
                                                  @Nullable String displayName,
                                                  @Nullable LinkSourceType type,
                                                  @Nullable String iconUrl) {
                        return new AutoValue_ResponseStream_StreamTypeOld_AttributionType_GroupType_LinkType(
                                url, displayName, type, iconUrl);
                    }

                    @Nullable
                    public abstract String displayName();

                    @Nullable
                    public abstract String iconUrl();

                    @Nullable @AssertValid
                    public abstract LinkSourceType type();

                    @Nonnull
                    public abstract String url();
                }
            }
        }

        /**
         * Pairs a bucket with a path inside it, and both are required.
         */
        @AutoGson(autoValueClass = AutoValue_ResponseStream_StreamTypeOld_UploadType.class)
        public static abstract class UploadType {

            public static UploadType create(@Nonnull String bucket, @Nonnull String path) {
                return new AutoValue_ResponseStream_StreamTypeOld_UploadType(bucket, path);
            }

            @Nonnull
            public abstract String bucket();

            @Nonnull
            public abstract String path();
        }
    }

}
