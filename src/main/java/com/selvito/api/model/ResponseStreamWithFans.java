/*
 * Wraps a stream that carries a page of fans together with the paging for the next page. mergeData
 * appends a later page of fans after an earlier one and takes every other stream field, paging
 * included, from the later page, so the next token moves forward. Fans may lack an avatar, and
 * getNormalUrl returns null in that case.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseStreamWithFans {

    @Nonnull @AssertValid @NotNull
    private final StreamWithFansOld stream;

    public ResponseStreamWithFans(@Nonnull StreamWithFansOld stream) {
        this.stream = stream;
    }

    @Nonnull
    public StreamWithFansOld getStream() {
        return stream;
    }

    /**
     * Neither input is modified. The result's fans are the earlier page's fans followed by the
     * later page's, with duplicates kept.
     */
    public static ResponseStreamWithFans mergeData(@Nonnull ResponseStreamWithFans similarCategoryStreams,
                                                   @Nonnull ResponseStreamWithFans moreSimilarStreams) {
        StreamWithFansOld stream = moreSimilarStreams.getStream();

        ImmutableList.Builder<StreamWithFansOld.FanType> listBuilder = ImmutableList.builder();
        listBuilder.addAll(similarCategoryStreams.getStream().getFans());
        listBuilder.addAll(moreSimilarStreams.getStream().getFans());
        ImmutableList<StreamWithFansOld.FanType> streamTypes = listBuilder.build();

        // Metadata and paging come only from moreSimilarStreams. The first argument contributes
        // nothing but its fans.
        StreamWithFansOld newStream = new StreamWithFansOld(stream.guid(), stream.name(),
                stream.covers(), stream.avatar(), stream.attribution(), stream.paging(),
                streamTypes, stream.upload(), stream.love(), stream.allowsAds());

        return new ResponseStreamWithFans(newStream);
    }

    public static class StreamWithFansOld extends ResponseStream.StreamTypeOld {

        @Nullable @AssertValid
        private final PagingType paging;

        /**
         * Null when there is no paging; otherwise it returns the paging's token.
         */
        @Nullable
        public String getNextToken() {
            if (this.paging == null) {
                return null;
            } else {
                return this.paging.nextToken();
            }
        }

        @Nonnull @AssertValid @NotNull
        private final ImmutableList<FanType> fans;

        public StreamWithFansOld(@Nonnull String guid, @Nullable String name,
                                 @Nullable ImmutableList<String> covers, @Nullable AvatarType avatar,
                                 @Nonnull AttributionType attribution, @Nullable PagingType paging,
                                 @Nonnull ImmutableList<FanType> fans,
                                 @Nullable UploadType upload, long love, boolean ads) {
            super(guid, name, covers, avatar, attribution, upload, love, ads);
            this.paging = paging;
            this.fans = fans;
        }

        @Nonnull
        public ImmutableList<FanType> getFans() {
            return this.fans;
        }

        @Nullable
        public PagingType paging() {
            return paging;
        }

        public static class FanType {

            @Nonnull @NotNull
            private final String guid;

            @Nullable
            private final String displayName;

            @Nullable @AssertValid
            private final AvatarType avatar;

            public FanType(@Nonnull String guid, @Nullable String displayName,
                    @Nullable AvatarType avatar) {
                this.guid = guid;
                this.displayName = displayName;
                this.avatar = avatar;
            }

            @Nonnull
            public String getGuid() {
                return guid;
            }

            @Nullable
            public String getDisplayName() {
                return displayName;
            }

            @Nullable
            public AvatarType getAvatar() {
                return avatar;
            }

            /**
             * Null when the fan has no avatar. Otherwise the normal-size image is converted with
             * ImageType.TO_URL.
             */
            public String getNormalUrl() {
                if (avatar == null) {
                    return null;
                } else {
                    return avatar.images.getNormalUrl();
                }
            }

            public static class AvatarType {

                @Nonnull @AssertValid @NotNull
                private final ImagesType images;

                public AvatarType(@Nonnull ImagesType images) {
                    this.images = images;
                }

                public static class ImagesType {

                    @Nonnull @AssertValid
                    private final ImageType normal;

                    /**
                     * Private, but FanType.getNormalUrl can still call it because both are nested
                     * in the same top-level class.
                     */
                    private String getNormalUrl() {
                        return ImageType.TO_URL.apply(normal);
                    }

                    public ImagesType(@Nonnull ImageType normal) {
                        this.normal = normal;
                    }
                }
            }
        }
    }
}
