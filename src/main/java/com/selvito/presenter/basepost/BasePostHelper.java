/*
 * Static nested function objects for RxJava pipelines that turn lists of server posts into display
 * items. CombinePostsWithDeletedPostId drops posts whose guid matches a deleted id.
 * FlatMapAddLoves and FlatMapAddComments look up each post's live love or comment counter in
 * PostsDao and rebuild the post with an adjusted count. FlatMapBasePostItemsToPostItems does the
 * same kind of per-post lookup to join each post with its stream, its love state and the current
 * item width into a PostItem. The remaining functions map a post item to a reference, test whether
 * an error is unauthorized, and attach managed-stream info from the current user.
 */
package com.selvito.presenter.basepost;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.operators.MoreOperators;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.selvito.api.dao.PostsDao;
import com.selvito.api.dao.StreamsDaos;
import com.selvito.api.dao.UserDao;
import com.selvito.api.exceptions.UnauthorizedServerException;
import com.selvito.api.model.BasePostType;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.PostKind;
import com.selvito.api.model.ResponseStream;
import com.selvito.api.model.ThreeSteps;
import com.selvito.presenter.AbsPostItem;
import com.selvito.presenter.MoreData;
import com.selvito.presenter.MoreDataWithManagedInfo;
import com.selvito.presenter.PostItem;
import com.selvito.presenter.PostWithStreamAndReference;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.subjects.BehaviorSubject;

public class BasePostHelper {

    /**
     * Removes every post whose getGuid matches an entry in the deleted id list and keeps the
     * original order: posts [a, b, c] with deleted ids [b] give [a, c], and an empty deleted list
     * returns all posts.
     */
    public static class CombinePostsWithDeletedPostId implements Func2<ImmutableList<BasePostType>, ImmutableList<String>, ImmutableList<BasePostType>> {
        @Override
        public ImmutableList<BasePostType> call(ImmutableList<BasePostType> posts, ImmutableList<String> deletedIds) {
            // Filtering goes into a mutable list first, which copyOf then freezes, so downstream
            // code receives an immutable result.
            ArrayList<BasePostType> tempList = new ArrayList<>();
            for (BasePostType basePost : posts) {
                if (!isDeleted(deletedIds, basePost)) {
                    tempList.add(basePost);
                }
            }
            return ImmutableList.copyOf(tempList);
        }

        /**
         * A linear scan runs for each post, so the filter makes up to posts times deleted ids
         * comparisons; it compares getGuid, not the getPostGuid that the counter lookups use.
         */
        private boolean isDeleted(@Nonnull ImmutableList<String> deletedIds, @Nonnull BasePostType basePost) {
            for (String deletedId : deletedIds) {
                if (basePost.getGuid().equals(deletedId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * For one post, builds an Observable of PostItem from three live sources: the post's stream
     * (by getStreamId), the post's love state from PostsDao (by getPostGuid), and the latest width
     * from itemWidthSubject.
     */
    public static class FlatMapBasePostToPostItem implements Func1<BasePostType, Observable<ResponseOrError<PostItem>>> {

        @Nonnull
        private final StreamsDaos streamsDaos;
        @Nonnull
        private final PostsDao postsDao;
        /**
         * The caller owns this subject, so pushing a new width into it can feed rebuilt items with
         * a thumbnail chosen for that width.
         */
        @Nonnull
        private final BehaviorSubject<Integer> itemWidthSubject;

        public FlatMapBasePostToPostItem(@Nonnull StreamsDaos streamsDaos, @Nonnull PostsDao postsDao, @Nonnull BehaviorSubject<Integer> itemWidthSubject) {
            this.streamsDaos = streamsDaos;
            this.postsDao = postsDao;
            this.itemWidthSubject = itemWidthSubject;
        }

        @Override
        public Observable<ResponseOrError<PostItem>> call(final BasePostType input) {
            return streamsDaos.forStream(input.getStreamId()).streamObservable()
                    .compose(MoreOperators.combineWith(
                            postsDao.forPost(input.getPostGuid()).loveObservable(),
                            itemWidthSubject,
                            ResponseOrError.toErrorFunc3(new Func3<ResponseStream.StreamTypeOld, ThreeSteps, Integer, PostItem>() {
                                @Override
                                public PostItem call(ResponseStream.StreamTypeOld streamUserType, ThreeSteps loveFromTheServer, Integer width) {

                                    // Fields come from the post itself except the love state, the
                                    // stream's name and avatar, and the width, which also selects
                                    // the thumbnail through getTallThumbForWidth; the body is
                                    // passed both raw and with null converted to an empty string.
                                    PostItem postItem = new PostItem(input.getGuid(), input.getBody(), PostKind.VIDEO.equals(input.getType()), input.getNormalUrl(), input.getTallThumbUrl(), input.getPostedAtMs(), Strings.nullToEmpty(input.getBody()), loveFromTheServer, input.getStreamId(),
                                            input.getLove(), input.getCommentCount(), streamUserType.name(), streamUserType.getAvatarThumbUrl(), input.fan(), width, input.getTallThumbForWidth(width), input.isAllowsComments(), input.getPostedAtMs(), input.getSourceName(), input.getSourceUrl()) {

                                    };
                                    return postItem;
                                }
                            })));
        }
    }

    /**
     * Applies FlatMapBasePostToPostItem to each post, gathers the per-post observables with
     * toList, hands that list to combineAll, and wraps the outcome with fromListObservable into
     * one response for the whole list.
     */
    public static class FlatMapBasePostItemsToPostItems implements Func1<ImmutableList<BasePostType>, Observable<ResponseOrError<ImmutableList<PostItem>>>> {

        @Nonnull
        private final StreamsDaos streamsDaos;
        @Nonnull
        private final PostsDao postsDao;
        @Nonnull
        private final BehaviorSubject<Integer> itemWidthSubject;

        public FlatMapBasePostItemsToPostItems(@Nonnull StreamsDaos streamsDaos, @Nonnull PostsDao postsDao, @Nonnull BehaviorSubject<Integer> itemWidthSubject) {
            this.streamsDaos = streamsDaos;
            this.postsDao = postsDao;
            this.itemWidthSubject = itemWidthSubject;
        }

        @Override
        public Observable<ResponseOrError<ImmutableList<PostItem>>> call(ImmutableList<BasePostType> basePostTypes) {
            return Observable.from(basePostTypes)
                    .map(new FlatMapBasePostToPostItem(streamsDaos, postsDao, itemWidthSubject))
                    .toList()
                    .compose(MoreOperators.combineAll())
                    .compose(ResponseOrError.fromListObservable());
        }
    }

    public static class MapPostItemToPostWithStreamAndReference implements Func1<AbsPostItem, PostWithStreamAndReference> {
        @Override
        public PostWithStreamAndReference call(AbsPostItem absPostItem) {
            // Every item gets the same fixed reference string, wherever the post came from.
            return new PostWithStreamAndReference(absPostItem.id(), absPostItem.streamId(), "trending");
        }
    }

    public static class IsLoginThrowable implements Func1<Throwable, Boolean> {
        @Override
        public Boolean call(Throwable throwable) {
            // instanceof also matches subclasses of UnauthorizedServerException; any other
            // throwable, and null, gives false.
            return throwable instanceof UnauthorizedServerException;
        }
    }

    /**
     * Each post is mapped by FlatMapLovesCount to its own observable, and toList plus combineAll
     * gather those into a list of updated posts; each such list is then wrapped as a data
     * response.
     */
    public static class FlatMapAddLoves implements Func1<ImmutableList<BasePostType>, Observable<ResponseOrError<ImmutableList<BasePostType>>>> {

        @Nonnull
        private final PostsDao postsDao;


        public FlatMapAddLoves(@Nonnull PostsDao postsDao) {
            this.postsDao = postsDao;
        }

        @Override
        public Observable<ResponseOrError<ImmutableList<BasePostType>>> call(ImmutableList<BasePostType> input) {
            return Observable.from(input)
                    .map(new FlatMapLovesCount(postsDao))
                    .toList()
                    .compose(MoreOperators.combineAll())
                    .map(new Func1<ImmutableList<BasePostType>, ResponseOrError<ImmutableList<BasePostType>>>() {
                        @Override
                        public ResponseOrError<ImmutableList<BasePostType>> call(ImmutableList<BasePostType> basePostTypes) {
                            return ResponseOrError.fromData(basePostTypes);
                        }
                    });
        }

    }

    /**
     * The constructor is private, so only code inside BasePostHelper, here FlatMapAddLoves, can
     * create this function.
     */
    public static class FlatMapLovesCount implements Func1<BasePostType, Observable<BasePostType>> {

        @Nonnull
        private final PostsDao postsDao;

        private FlatMapLovesCount(@Nonnull PostsDao postsDao) {
            this.postsDao = postsDao;
        }

        @Override
        public Observable<BasePostType> call(@Nonnull final BasePostType basePostType) {
            return postsDao.forPost(basePostType.getPostGuid()).loveCounterObservable()
                    .map(new Func1<Long, BasePostType>() {
                        @Override
                        public BasePostType call(Long incrementedLovesCount) {
                            // Each counter value is added to the love count of the original
                            // captured post, so values do not pile up: with getLove 10, counter
                            // emissions 1 and then 3 give posts with 11 and then 13 loves.
                            return basePostType.withLovesCount(basePostType.getLove() + incrementedLovesCount);
                        }
                    });
        }
    }

    /**
     * Checks whether the current user manages the stream named in a MoreData, then emits a
     * MoreDataWithManagedInfo with the same view keeper, stream id and post id plus that flag.
     */
    public static class FlatMapMoreDataToMoreDataWithManagedInfo implements Func1<MoreData, Observable<MoreDataWithManagedInfo>> {
        @Nonnull
        private final UserDao userDao;

        public FlatMapMoreDataToMoreDataWithManagedInfo(@Nonnull UserDao userDao) {
            this.userDao = userDao;
        }

        @Override
        public Observable<MoreDataWithManagedInfo> call(final MoreData moreData) {
            return userDao.currentUser()
                    .compose(ResponseOrError.<CurrentUserType>onlySuccess())
                    .map(new Func1<CurrentUserType, Boolean>() {
                        @Override
                        public Boolean call(CurrentUserType currentUser) {
                            return currentUser.hasManagedStream(moreData.streamId());
                        }
                    })
                    .map(new Func1<Boolean, MoreDataWithManagedInfo>() {
                        @Override
                        public MoreDataWithManagedInfo call(Boolean isManaged) {
                            // A new object is built for every current-user emission, so a later
                            // change in the user's managed streams yields a fresh flag for the
                            // same post.
                            return new MoreDataWithManagedInfo(
                                    moreData.viewKeeper(),
                                    moreData.streamId(),
                                    moreData.postId(),
                                    isManaged);
                        }
                    });
        }
    }

    /**
     * Follows the FlatMapAddLoves pattern through FlatMapCommentsCount, so each post in the list
     * ends up with its comment count adjusted by its live counter.
     */
    public static class FlatMapAddComments implements Func1<ImmutableList<BasePostType>, Observable<ResponseOrError<ImmutableList<BasePostType>>>> {

        @Nonnull
        private final PostsDao postsDao;


        public FlatMapAddComments(@Nonnull PostsDao postsDao) {
            this.postsDao = postsDao;
        }

        @Override
        public Observable<ResponseOrError<ImmutableList<BasePostType>>> call(ImmutableList<BasePostType> input) {
            return Observable.from(input)
                    .map(new FlatMapCommentsCount(postsDao))
                    .toList()
                    .compose(MoreOperators.combineAll())
                    .map(new Func1<ImmutableList<BasePostType>, ResponseOrError<ImmutableList<BasePostType>>>() {
                        @Override
                        public ResponseOrError<ImmutableList<BasePostType>> call(ImmutableList<BasePostType> basePostTypes) {
                            return ResponseOrError.fromData(basePostTypes);
                        }
                    });
        }
    }

    public static class FlatMapCommentsCount implements Func1<BasePostType, Observable<BasePostType>> {

        @Nonnull
        private final PostsDao postsDao;

        /**
         * Unlike the FlatMapLovesCount constructor this one is public, so other classes can apply
         * it to single posts.
         */
        public FlatMapCommentsCount(@Nonnull PostsDao postsDao) {
            this.postsDao = postsDao;
        }

        @Override
        public Observable<BasePostType> call(@Nonnull final BasePostType basePostType) {
            return postsDao.forPost(basePostType.getPostGuid()).commentCounterObservable()
                    .map(new Func1<Long, BasePostType>() {
                        @Override
                        public BasePostType call(Long incrementedCommentsCount) {
                            // As with loves, each counter value is added to the original
                            // getCommentCount: a post with 4 comments and an emitted value of 2 is
                            // rebuilt with 6.
                            return basePostType.withCommentsCount(basePostType.getCommentCount() + incrementedCommentsCount);
                        }
                    });
        }
    }
}
