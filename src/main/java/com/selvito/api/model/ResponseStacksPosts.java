/*
 * Holds one page of a stack: the user, the stack with its ordered items, and the posts and streams
 * those items refer to by guid. mergeData appends a later page to an earlier one, giving a new
 * instance whose lists run in page order and whose user and stack metadata come from the later
 * page. getPostItems joins each stack item to its post and stream through guid lookups and caches
 * the joined list in mPostItems. Every field except that cache is final and holds immutable lists,
 * so merging never changes either input.
 */
package com.selvito.api.model;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseStacksPosts {

    /**
     * Null until the first getPostItems call, which fills it and reuses it from then on. The lists
     * it is built from are final and immutable, so the cached result cannot drift from them. A
     * merged instance starts with its own empty cache.
     */
    @CheckForNull @Nullable
    private ImmutableList<PostItemType> mPostItems;

    @Nonnull @AssertValid @NotNull
    private final UserType user;

    @Nonnull @AssertValid @NotNull
    private final ImmutableList<BasePostType> posts;

    @Nonnull @AssertValid @NotNull
    private final ImmutableList<BaseStreamTypeOld> streams;

    @Nonnull @AssertValid @NotNull
    private final StackType stack;

    /**
     * Builds a new response from two pages by concatenation, previous first. Neither argument is
     * modified, and neither cached post-item list is carried over.
     */
    @Nonnull
    public static ResponseStacksPosts mergeData(@Nonnull ResponseStacksPosts previousData,
                                                @Nonnull ResponseStacksPosts moreData) {
        // Posts from the earlier page come first and the new page's posts follow. Duplicates are
        // kept as they are, so a post sent on both pages appears twice.
        ImmutableList.Builder<BasePostType> postListBuilder = ImmutableList.builder();
        postListBuilder.addAll(previousData.getPosts());
        postListBuilder.addAll(moreData.getPosts());
        ImmutableList<BasePostType> posts = postListBuilder.build();

        ImmutableList.Builder<BaseStreamTypeOld> streamsBuilder = ImmutableList.builder();
        streamsBuilder.addAll(previousData.getStreams());
        streamsBuilder.addAll(moreData.getStreams());
        ImmutableList<BaseStreamTypeOld> streams = streamsBuilder.build();

        // Guid, title, covers, secret flag and paging all come from the later page, so the merged
        // stack's next token points past the newest page. Only the items are concatenated, earlier
        // items first.
        StackType newStack = moreData.getStack();
        ImmutableList.Builder<StackType.ItemType> itemTypeBuilder = ImmutableList.builder();
        itemTypeBuilder.addAll(previousData.getStack().getItems());
        itemTypeBuilder.addAll(moreData.getStack().getItems());
        StackType stackType = new StackType(newStack.getGuid(), newStack.getTitle(),
                newStack.getCovers(), newStack.getPaging(), newStack.isSecret(),
                itemTypeBuilder.build());

        // The user is taken from moreData, and previousData's user is dropped.
        return new ResponseStacksPosts(moreData.getUser(), posts, streams, stackType);
    }

    public ResponseStacksPosts(@Nonnull UserType user, @Nonnull ImmutableList<BasePostType> posts,
                               @Nonnull ImmutableList<BaseStreamTypeOld> streams, @Nonnull StackType stack) {
        this.user = user;
        this.posts = posts;
        this.streams = streams;
        this.stack = stack;
    }

    @Nonnull
    public UserType getUser() {
        return user;
    }

    @Nonnull
    public ImmutableList<BasePostType> getPosts() {
        return posts;
    }

    @Nonnull
    public ImmutableList<BaseStreamTypeOld> getStreams() {
        return streams;
    }

    @Nonnull
    public StackType getStack() {
        return stack;
    }

    /**
     * Joins the stack's items with posts and streams in two steps: first it indexes both lists by
     * guid in hash maps, then it looks up each item's post and stream. This costs linear time
     * rather than a nested search. The result is built once and then returned from the cache.
     */
    @Nonnull
    public ImmutableList<PostItemType> getPostItems() {
        if (mPostItems == null) {
            // HashMap.put overwrites, so if two streams share a guid the later one in the list is
            // the one items resolve to. The same holds for posts.
            Map<String, BaseStreamTypeOld> streamsTypeMap = Maps.newHashMap();
            for (BaseStreamTypeOld stream: streams) {
                streamsTypeMap.put(stream.guid(), stream);
            }

            Map<String, BasePostType> postsTypeMap = Maps.newHashMap();
            for (BasePostType post: posts) {
                postsTypeMap.put(post.getGuid(), post);
            }

            // Output order and length follow the stack's items, not the posts list. For example,
            // items [i1 (post p2, stream s1), i2 (post p1, stream s1)] yield [item for p2, item
            // for p1], and both share stream s1. Posts that no item references are left out.
            List<StackType.ItemType> itemTypes = stack.items;
            ImmutableList.Builder<PostItemType> builder = ImmutableList.builder();
            for (StackType.ItemType itemType: itemTypes) {
                // When no post or stream has the item's guid, get returns null, and that null is
                // what the PostItemType receives.
                BasePostType post = postsTypeMap.get(itemType.postGuid);
                BaseStreamTypeOld stream = streamsTypeMap.get(itemType.streamGuid);
                PostItemType postItemType = new PostItemType(post, itemType, stream);
                builder.add(postItemType);
            }
            mPostItems = builder.build();
        }
        return mPostItems;
    }

    /**
     * Adds paging and the ordered item list to the inherited stack fields (guid, title, covers,
     * secret flag). Instances are immutable, and withItems returns a copy.
     */
    public static class StackType extends CurrentUserResponseStacks.CurrentUserStackType {

        @SerializedName("page") @Nullable @AssertValid
        private final PagingType paging;

        @Nonnull @AssertValid @NotNull
        private final ImmutableList<StackType.ItemType> items;

        public StackType(@Nonnull String guid,
                         @Nullable String title,
                         @Nonnull ImmutableList<String> covers,
                         @Nullable PagingType paging,
                         boolean isSecret,
                         @Nonnull ImmutableList<StackType.ItemType> items) {
            super(guid, title, covers, isSecret);
            this.paging = paging;
            this.items = items;
        }

        @Nonnull
        public StackType withItems(@Nonnull ImmutableList<StackType.ItemType> items) {
            return new StackType(getGuid(), getTitle(), getCovers(), getPaging(),
                    isSecret(), items);
        }

        @Nullable
        public PagingType getPaging() {
            return paging;
        }

        @Nonnull
        public ImmutableList<StackType.ItemType> getItems() {
            return items;
        }

        /**
         * Returns null when the response had no "page" object; otherwise it returns the paging's
         * token.
         */
        @Nullable
        public String getNextToken() {
            if (paging == null) {
                return null;
            } else {
                return paging.nextToken();
            }
        }

        /**
         * One entry of a stack. It names its own guid plus the guids of the post and the stream it
         * refers to, which getPostItems resolves.
         */
        public static class ItemType {
            @Nonnull @NotNull
            private final String guid;

            @SerializedName("post_id") @Nonnull @NotNull
            private final String postGuid;

            @SerializedName("stream_id") @Nonnull @NotNull
            private final String streamGuid;

            /**
             * Unix time in seconds
             */
            private final long mCreatedAt;

            /**
             * @return Unix time in milliseconds
             */
            public long getCreatedAt() {
                // Converts seconds to milliseconds. For example, a stored 1500 returns 1,500,000.
                return mCreatedAt * 1000;
            }

            public ItemType(@Nonnull String guid,
                            @Nonnull String postGuid,
                            @Nonnull String streamGuid,
                            long createdAt) {
                this.guid = guid;
                this.postGuid = postGuid;
                this.streamGuid = streamGuid;
                this.mCreatedAt = createdAt;
            }

            /**
             * Matches on the item's own guid, not its post guid. It fails fast with
             * NullPointerException if itemGuid is null, and a null input never matches.
             */
            public static Predicate<? super ItemType> withItemGuid(final String itemGuid) {
                Preconditions.checkNotNull(itemGuid);
                return new Predicate<ItemType>() {
                    @Override
                    public boolean apply(@Nullable ItemType input) {
                        return (input != null && Objects.equal(itemGuid, input.guid));
                    }
                };
            }

            @Nonnull
            public String getGuid() {
                return guid;
            }

            @Nonnull
            public String getPostGuid() {
                return postGuid;
            }

            @Nonnull
            public String getStreamGuid() {
                return streamGuid;
            }
        }
    }

    public static class UserType {

        @Nonnull @NotNull
        private final String guid;

        public UserType(@Nonnull String guid) {
            this.guid = guid;
        }

        @Nonnull
        public String getGuid() {
            return guid;
        }
    }

    /**
     * Adapts a joined item to ExPostItem. Post data is delegated to mPost, stream name and avatar
     * to mStream, and the item and stream guids to mItemType.
     */
    public static class PostItemType implements ExPostItem {

        @AssertValid @NotNull
        private BasePostType mPost;

        @AssertValid @NotNull
        private StackType.ItemType mItemType;

        @AssertValid @NotNull
        private final BaseStreamTypeOld mStream;

        public PostItemType(BasePostType post, StackType.ItemType itemType, BaseStreamTypeOld stream) {
            mPost = post;
            mItemType = itemType;
            mStream = stream;
        }

        public BasePostType getPost() {
            return mPost;
        }

        /**
         * This is the stack item's guid. getGuid, by contrast, returns the post's guid, so the two
         * differ for the same entry.
         */
        public String getItemGuid() {
            return mItemType.getGuid();
        }

        @Override
        @Nonnull
        public String getStreamGuid() {
            // Read from the item's stream_id rather than from mStream, so it is defined even when
            // the stream lookup found nothing.
            return mItemType.getStreamGuid();
        }

        @Override
        @Nonnull
        public String getGuid() {
            return mPost.getGuid();
        }

        @Nonnull
        @Override
        public String getPostGuid() {
            return mPost.getPostGuid();
        }

        @Override
        public String getBody() {
            return mPost.getBody();
        }

        @Override
        public long getCommentCount() {
            return mPost.getCommentCount();
        }

        @Override
        public int getTallThumbForWidth(int availableWidth) {
            return mPost.getTallThumbForWidth(availableWidth);
        }

        @Override
        public String getTallThumbUrl() {
            return mPost.getTallThumbUrl();
        }

        @Override
        @Nonnull
        public PostKind getType() {
            return mPost.getType();
        }

        @Override
        public long getLove() {
            return mPost.getLove();
        }

        public BaseStreamTypeOld getStream() {
            return mStream;
        }

        @Override
        public String getNormalUrl() {
            return mPost.getNormalUrl();
        }

        @Override
        public String getStreamName() {
            return this.mStream.name();
        }

        @Override
        public String getStreamAvatarUrl() {
            return mStream.getAvatarThumbUrl();
        }

        @Override
        public long getPostedAtMs() {
            return mPost.getPostedAtMs();
        }

        @Nonnull
        @Override
        public String getSourceName() {
            return mPost.getSourceName();
        }

        @Nonnull
        @Override
        public String getSourceUrl() {
            return mPost.getSourceUrl();
        }
    }

}
