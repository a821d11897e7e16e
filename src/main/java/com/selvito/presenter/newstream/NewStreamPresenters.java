/*
 * Turns the stream, post, user and chat DAO data for one stream screen into RxJava streams of list
 * items and UI state, and turns view events pushed into subjects into DAO and navigation actions.
 * The injected outer class only holds the shared DAOs; getPresenterFor creates a
 * NewStreamPresenter. That presenter's constructor wires the chat send path, error-click routing,
 * love and star clicks, and builds the official, fan and latest post pipelines once, so later
 * getter calls reuse them. Most post pipelines first add live comment counts, then live love
 * counts, and then map posts to items sized from the item width stream inherited from
 * AbsPostPresenter. The item classes implement matches as an identity check (by kind or post id)
 * and same as full content equality.
 */
package com.selvito.presenter.newstream;

import com.qualarel.rx.ObservableExtensions;
import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.ViewKeeper;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.rx.operators.MoreOperators;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.dao.ChatMessageDaos;
import com.selvito.api.dao.PostsDao;
import com.selvito.api.dao.StreamsDaos;
import com.selvito.api.dao.UserDao;
import com.selvito.api.detector.SimpleDetector;
import com.selvito.api.exceptions.UnauthorizedServerException;
import com.selvito.api.model.BasePostType;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.PostKind;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponsePost;
import com.selvito.api.model.ResponseStream.StreamTypeOld;
import com.selvito.api.model.ThreeSteps;
import com.selvito.api.model.UserType;
import com.selvito.api.presenter.helper.RxFavoriteMaker;
import com.selvito.firebase.BaseFirebaseItem;
import com.selvito.firebase.FirebaseFakeHeader;
import com.selvito.firebase.FirebaseMessage;
import com.selvito.firebase.FirebaseUser;
import com.selvito.presenter.AbsPostItem;
import com.selvito.presenter.BasePostAdItem;
import com.selvito.presenter.PostItem;
import com.selvito.presenter.basepost.AbsPostPresenter;
import com.selvito.presenter.basepost.BasePostHelper;

import java.util.ArrayList;
import java.util.Arrays;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.FuncN;
import rx.subjects.PublishSubject;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Strings.nullToEmpty;

/**
 * Holds the DAOs and the favorite helper; every NewStreamPresenter reaches them through its
 * enclosing-instance reference, so presenters for different streams share these objects.
 */
public class NewStreamPresenters {
    @Nonnull
    private final StreamsDaos streamsDaos;
    @Nonnull
    private final UserDao userDao;
    @Nonnull
    private final PostsDao postsDao;
    @Nonnull
    private final RxFavoriteMaker favoriteMaker;
    @Nonnull
    private final ChatMessageDaos chatMessageDaos;

    /**
     * Each dependency is checked for null here, so a missing binding fails at injection time
     * rather than later inside a subscription.
     */
    @Inject
    public NewStreamPresenters(@Nonnull StreamsDaos streamsDaos,
                               @Nonnull UserDao userDao,
                               @Nonnull PostsDao postsDao,
                               @Nonnull ChatMessageDaos chatMessageDaos,
                               @Nonnull RxFavoriteMaker favoriteMaker) {
        this.streamsDaos = checkNotNull(streamsDaos);
        this.userDao = checkNotNull(userDao);
        this.postsDao = checkNotNull(postsDao);
        this.favoriteMaker = checkNotNull(favoriteMaker);
        this.chatMessageDaos = checkNotNull(chatMessageDaos);
    }

    /**
     * Returns a new presenter on every call. Two calls with the same ids produce independent
     * subjects and pipelines, and clicks sent to one are never seen by the other.
     */
    @Nonnull
    public NewStreamPresenter getPresenterFor(@Nonnull String streamId, @Nonnull String reference) {
        checkNotNull(streamId);
        checkNotNull(reference);
        return new NewStreamPresenter(streamId, reference);
    }

    /**
     * type() codes used in this file are 0 for the fake header, 1 for a fan post, 2 for the top
     * fans block, 3 for the most-loved grid and 4 for a section title.
     */
    static interface FanItem extends SimpleDetector.Detectable<FanItem> {
        public int type();
    }

    /**
     * Section title row. Identity and content are both its name, so matches and same give the same
     * answer.
     */
    static class FansHeaderItem implements FanItem {

        /**
         * fansObservable places these sections in this order: top fans, then most loved pictures,
         * then latest pictures.
         */
        enum Name {
            TOP_FANS,
            MOST_LOVED_FAN_PICS,
            LATEST_FAN_PICS,
        }

        @Nonnull
        private final Name name;

        FansHeaderItem(@Nonnull Name name) {
            this.name = name;
        }

        @Nonnull
        public Name name() {
            return name;
        }

        @Override
        public int type() {
            return 4;
        }

        @Override
        public boolean matches(@Nonnull FanItem item) {
            return equals(item);
        }

        @Override
        public boolean same(@Nonnull FanItem item) {
            return equals(item);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FansHeaderItem)) return false;

            FansHeaderItem that = (FansHeaderItem) o;

            return name.equals(that.name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("name", name)
                    .toString();
        }
    }

    /**
     * One grid of picture tiles for the most-loved section. topFansPostsErrorObservable always
     * builds it with exactly eight tiles, some of which may be blank or the view-all tile.
     */
    static class FanMostLovedFanPicsItem implements FanItem {
        @Nonnull
        private final ImmutableList<FanPost> fanPosts;
        private final boolean displaySecondRow;

        FanMostLovedFanPicsItem(@Nonnull ImmutableList<FanPost> fanPosts, boolean displaySecondRow) {
            this.fanPosts = checkNotNull(fanPosts);
            // displaySecondRow is a primitive, so this check receives an autoboxed value that is
            // never null.
            this.displaySecondRow = checkNotNull(displaySecondRow);
        }

        public boolean displaySecondRow() {
            return displaySecondRow;
        }

        @Nonnull
        public ImmutableList<FanPost> fanPics() {
            return fanPosts;
        }

        @Override
        public int type() {
            return 3;
        }

        @Override
        public boolean matches(@Nonnull FanItem item) {
            // Any two grids match, because topFansPostsErrorObservable puts at most one grid in a
            // list. A change in tiles therefore shows up as changed content in the same slot, not
            // as a new item.
            return item instanceof FanMostLovedFanPicsItem;
        }

        @Override
        public boolean same(@Nonnull FanItem item) {
            // Content equality covers every tile and the second-row flag, so swapping one picture
            // makes same return false.
            return equals(item);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FanMostLovedFanPicsItem)) return false;

            FanMostLovedFanPicsItem that = (FanMostLovedFanPicsItem) o;

            return displaySecondRow == that.displaySecondRow && fanPosts.equals(that.fanPosts);
        }

        @Override
        public int hashCode() {
            int result = fanPosts.hashCode();
            result = 31 * result + (displaySecondRow ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("fanPosts", fanPosts)
                    .add("displaySecondRow", displaySecondRow)
                    .toString();
        }

        /**
         * A single tile in the most-loved grid. Real tiles come from TransformBasePostTypeToFanPic
         * with isViewAll false. Filler tiles use empty ids and a null picture, with isViewAll
         * marking the one tile that stands for the whole section.
         */
        static class FanPost extends AbsPostItem {

            @Nonnull
            private final String postId;
            private final boolean isVideo;
            @Nullable
            private final String pictureUrl;
            private final boolean isViewAll;

            FanPost(@Nonnull String postId,
                    @Nonnull String streamId,
                    boolean isVideo,
                    @Nullable String pictureUrl,
                    boolean isViewAll) {
                super(postId, streamId);
                this.postId = postId;
                this.isVideo = isVideo;
                this.pictureUrl = pictureUrl;
                this.isViewAll = isViewAll;
            }

            public boolean isViewAll() {
                return isViewAll;
            }

            @Nullable
            public String pictureUrl() {
                return pictureUrl;
            }

            public boolean isVideo() {
                return isVideo;
            }

            @Nonnull
            public String postId() {
                return postId;
            }

            /**
             * The stream id stored by AbsPostItem is not compared here. Two blank filler tiles are
             * equal, while a blank tile and a view-all tile differ only by isViewAll.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof FanPost)) return false;

                FanPost fanPost = (FanPost) o;

                return isVideo == fanPost.isVideo &&
                        isViewAll == fanPost.isViewAll &&
                        (pictureUrl != null ? pictureUrl.equals(fanPost.pictureUrl) : fanPost.pictureUrl == null) &&
                        postId.equals(fanPost.postId);

            }

            @Override
            public int hashCode() {
                int result = isVideo ? 1 : 0;
                result = 31 * result + (pictureUrl != null ? pictureUrl.hashCode() : 0);
                result = 31 * result + (isViewAll ? 1 : 0);
                result = 31 * result + postId.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return MoreObjects.toStringHelper(this)
                        .add("postId", postId)
                        .add("isVideo", isVideo)
                        .add("pictureUrl", pictureUrl)
                        .add("isViewAll", isViewAll)
                        .toString();
            }
        }
    }

    /**
     * Top fans block holding exactly eight slots. displaySecondRow is true when at least four real
     * fans exist (set in topFansErrorObservable).
     */
    static class FanTopFansHeaderItem implements FanItem {
        private final boolean displaySecondRow;
        @Nonnull
        private final ImmutableList<TopFan> topFans;

        FanTopFansHeaderItem(boolean displaySecondRow, @Nonnull ImmutableList<TopFan> topFans) {
            // As in FanMostLovedFanPicsItem, this check receives an autoboxed primitive; only the
            // topFans check and the size rule can fail.
            checkNotNull(displaySecondRow);
            checkNotNull(topFans);
            // Callers must pad to eight slots. For example, topFansErrorObservable with three fans
            // adds five invisible slots; seven or nine slots would throw IllegalArgumentException.
            checkArgument(topFans.size() == 8);
            this.displaySecondRow = displaySecondRow;
            this.topFans = topFans;
        }

        public boolean displaySecondRow() {
            return displaySecondRow;
        }

        @Nonnull
        public ImmutableList<TopFan> topFans() {
            return topFans;
        }

        @Override
        public int type() {
            return 2;
        }

        @Override
        public boolean matches(@Nonnull FanItem item) {
            // As with the grid, at most one top fans block appears per list, so every instance
            // matches every other.
            return item instanceof FanTopFansHeaderItem;
        }

        @Override
        public boolean same(@Nonnull FanItem item) {
            return equals(item);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FanTopFansHeaderItem)) return false;

            FanTopFansHeaderItem that = (FanTopFansHeaderItem) o;

            return displaySecondRow == that.displaySecondRow && topFans.equals(that.topFans);

        }

        @Override
        public int hashCode() {
            int result = displaySecondRow ? 1 : 0;
            result = 31 * result + topFans.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("displaySecondRow", displaySecondRow)
                    .add("topFans", topFans)
                    .toString();
        }

        /**
         * One slot in the top fans block. counter is the 1-based rank, isYou marks the signed-in
         * user, and isVisible is false for padding slots that carry an empty user id.
         */
        public static class TopFan {
            @Nonnull
            private final String userId;
            @Nullable
            private final String avatarUrl;
            private final long counter;
            private final boolean isYou;
            private final boolean isVisible;

            public TopFan(@Nonnull String userId,
                          @Nullable String avatarUrl,
                          long counter,
                          boolean isYou,
                          boolean isVisible) {
                this.userId = userId;
                this.avatarUrl = avatarUrl;
                this.counter = counter;
                this.isYou = isYou;
                this.isVisible = isVisible;
            }

            public boolean isYou() {
                return isYou;
            }

            public long counter() {
                return counter;
            }

            @Nullable
            public String avatarUrl() {
                return avatarUrl;
            }

            public boolean isVisible() {
                return isVisible;
            }

            @Nonnull
            public String userId() {
                return userId;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof TopFan)) return false;

                TopFan topFan = (TopFan) o;

                return counter == topFan.counter &&
                        isVisible == topFan.isVisible &&
                        isYou == topFan.isYou &&
                        (avatarUrl != null ? avatarUrl.equals(topFan.avatarUrl) : topFan.avatarUrl == null) &&
                        userId.equals(topFan.userId);

            }

            @Override
            public int hashCode() {
                int result = userId.hashCode();
                result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
                // Folds the high 32 bits of the long into the low 32 bits. For example, counter 3
                // contributes 3, and 2^32 contributes 1.
                result = 31 * result + (int) (counter ^ (counter >>> 32));
                result = 31 * result + (isYou ? 1 : 0);
                result = 31 * result + (isVisible ? 1 : 0);
                return result;
            }

            @Override
            public String toString() {
                return MoreObjects.toStringHelper(this)
                        .add("userId", userId)
                        .add("avatarUrl", avatarUrl)
                        .add("counter", counter)
                        .add("isYou", isYou)
                        .add("isVisible", isVisible)
                        .toString();
            }
        }
    }

    /**
     * Stateless placeholder that always opens the fan list. Every instance equals every other and
     * hashes to 0, so each rebuilt list starts with an item that both matches and is the same as
     * the previous one.
     */
    static class FansFakeHeaderItem implements FanItem {

        @Override
        public int type() {
            return 0;
        }

        @Override
        public boolean matches(@Nonnull FanItem item) {
            return item instanceof FansFakeHeaderItem;
        }

        @Override
        public boolean same(@Nonnull FanItem item) {
            return item instanceof FansFakeHeaderItem;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof FansFakeHeaderItem;
        }
    }

    /**
     * A fan post item with its love state, counts and author. It is produced by
     * FlatMapBasePostToFanItem, once per post and again for each item width emitted.
     */
    static class FansPostItem extends AbsPostItem implements FanItem {
        @Nullable
        private final String imageUrl;
        private final long dateMs;
        private final PostKind type;
        @Nonnull
        private final String name;
        @Nonnull
        private final ThreeSteps love;
        private final long loveCount;
        private final long commentsCount;
        @Nullable
        private final String fanAvatarUrl;
        @Nonnull
        private final String fanName;
        private final int width;
        private final int height;

        FansPostItem(@Nonnull String id, @Nonnull String streamId, @Nullable String imageUrl, long dateMs, @Nonnull String name,
                     @Nonnull ThreeSteps love,
                     long loveCount, long commentsCount,
                     @Nullable String fanAvatarUrl, @Nonnull String fanName,
                     PostKind type,
                     int width,
                     int height) {
            super(id, streamId);
            this.imageUrl = imageUrl;
            this.dateMs = dateMs;
            this.type = type;
            this.name = checkNotNull(name);
            this.love = checkNotNull(love);
            this.loveCount = loveCount;
            this.commentsCount = commentsCount;
            this.fanAvatarUrl = fanAvatarUrl;
            this.fanName = checkNotNull(fanName);
            this.width = width;
            this.height = height;
        }

        @Nullable
        public String imageUrl() {
            return imageUrl;
        }

        public long dateMs() {
            return dateMs;
        }

        @Nonnull
        public String name() {
            return name;
        }

        @Nonnull
        public ThreeSteps love() {
            return love;
        }

        public long loveCount() {
            return loveCount;
        }

        public long commentsCount() {
            return commentsCount;
        }


        @Nullable
        public String fanAvatarUrl() {
            return fanAvatarUrl;
        }

        @Nonnull
        public String fanName() {
            return fanName;
        }

        @Nonnull
        public boolean isVideoType() {
            return type == PostKind.VIDEO;
        }

        @Override
        public int type() {
            return 1;
        }

        @Override
        public boolean matches(@Nonnull FanItem item) {
            // Identity is the post id alone, so the same post with a new love count still occupies
            // the same slot.
            return item instanceof FansPostItem && id().equals(((FansPostItem) item).id());
        }

        @Override
        public boolean same(@Nonnull FanItem item) {
            return equals(item);
        }

        @Override
        public boolean equals(Object o) {
            // type, width and height are not compared. For example, the same post re-emitted for a
            // new item width is equal to the old item, so same reports no change. hashCode uses
            // only fields that equals compares, which keeps the two consistent.
            if (this == o) return true;
            if (!(o instanceof FansPostItem)) return false;

            FansPostItem that = (FansPostItem) o;

            return commentsCount == that.commentsCount &&
                    love.equals(that.love) &&
                    loveCount == that.loveCount &&
                    (fanAvatarUrl != null ? fanAvatarUrl.equals(that.fanAvatarUrl) : that.fanAvatarUrl == null) &&
                    fanName.equals(that.fanName) &&
                    dateMs == that.dateMs &&
                    name.equals(that.name) &&
                    id.equals(that.id) &&
                    (imageUrl != null ? imageUrl.equals(that.imageUrl) : that.imageUrl == null);

        }

        @Override
        public int hashCode() {
            int result = id.hashCode();
            result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
            result = 31 * result + love.hashCode();
            result = 31 * result + (int) (loveCount ^ (loveCount >>> 32));
            result = 31 * result + (int) (commentsCount ^ (commentsCount >>> 32));
            result = 31 * result + (fanAvatarUrl != null ? fanAvatarUrl.hashCode() : 0);
            result = 31 * result + fanName.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("id", id)
                    .add("imageUrl", imageUrl)
                    .add("dateMs", dateMs)
                    .add("name", name)
                    .add("love", love)
                    .add("loveCount", loveCount)
                    .add("commentsCount", commentsCount)
                    .add("fanAvatarUrl", fanAvatarUrl)
                    .add("fanName", fanName)
                    .toString();
        }

        public int width() {
            return width;
        }

        public int height() {
            return height;
        }
    }

    /**
     * Inner, non-static value holder. Creating one requires an enclosing NewStreamPresenters, and
     * the constructor does no null checks.
     */
    public class MoreData {
        @Nonnull
        private final ViewKeeper viewKeeper;
        @Nonnull
        private final String streamId;
        @Nonnull
        private final String postId;

        public MoreData(@Nonnull ViewKeeper viewKeeper, @Nonnull String streamId, @Nonnull String postId) {
            this.viewKeeper = viewKeeper;
            this.streamId = streamId;
            this.postId = postId;
        }

        @Nonnull
        public ViewKeeper viewKeeper() {
            return viewKeeper;
        }

        @Nonnull
        public String getStreamId() {
            return streamId;
        }

        @Nonnull
        public String getPostId() {
            return postId;
        }
    }

    /**
     * Per-stream presenter. Most subjects are handed to the view as an Observer through an *Action
     * method and read back as an Observable through a matching display* method, so a click flows
     * straight to whoever subscribes to the display side.
     */
    class NewStreamPresenter extends AbsPostPresenter {

        /**
         * PublishSubjects replay nothing, so a click sent before a display* subscriber exists is
         * lost.
         */
        private final PublishSubject<Object> errorClickSubject = PublishSubject.create();
        private final PublishSubject<Object> requestLoginSubject = PublishSubject.create();
        private final PublishSubject<Object> starClickSubject = PublishSubject.create();
        private final PublishSubject<Object> uploadSubject = PublishSubject.create();
        private final PublishSubject<Object> chatSubject = PublishSubject.create();
        private final PublishSubject<Object> atSubject = PublishSubject.create();
        private final PublishSubject<Object> clickFanMostViewedViewAllSubject = PublishSubject.create();
        private final PublishSubject<FanTopFansHeaderItem.TopFan> clickTopFanSubject = PublishSubject.create();
        private final PublishSubject<Object> fanHelpSubject = PublishSubject.create();
        private final PublishSubject<AbsPostItem> clickFanMostLovedContentSubject = PublishSubject.create();
        private final PublishSubject<Object> sendButtonSubject = PublishSubject.create();
        private final PublishSubject<String> sendMessageSubject = PublishSubject.create();
        private final PublishSubject<String> clickChatItemSubject = PublishSubject.create();
        @Nonnull
        private final String streamId;
        private final String reference;
        /**
         * Per-stream DAOs are looked up once in the constructor, and every getter reuses them.
         */
        private final StreamsDaos.StreamDao streamDao;
        private final Observable<ResponseOrError<ImmutableList<FirebaseMessage>>> chatMessagesObservable;
        @Nonnull
        private final ChatMessageDaos.ChatMessagesDao chatMessagesDao;
        /**
         * Whatever chatMessagesDao emits as newly arrived data, passed to the view unchanged.
         */
        private final Observable<ImmutableList<FirebaseMessage>> scrollToFirstPositionObservable;
        /**
         * Fed both by refreshAction and by error clicks whose error is not an
         * UnauthorizedServerException.
         */
        private final Observer<Object> refreshActionObserver;
        /**
         * These pipelines are assigned once in the constructor. The private getters return the
         * stored instances, so every public getter built on them shares one chain instead of
         * building new DAO lookups per call.
         */
        private final Observable<ResponseOrError<ImmutableList<OfficialItem>>> officialErrorObservable;
        private final Observable<ResponseOrError<ImmutableList<PostItem>>> postsErrorObservable;
        private final Observable<ResponseOrError<ImmutableList<FanItem>>> mostLovedFanItemsErrorObservable;
        private final Observable<ResponseOrError<ImmutableList<PostItem>>> mostLovedPostsErrorObservable;
        private final Observable<ResponseOrError<ImmutableList<PostItem>>> latestPostsErrorObservable;
        private final Observable<ResponseOrError<Boolean>> starCheckedErrorObservable;

        public NewStreamPresenter(@Nonnull String streamId, @Nonnull String reference) {
            // super must run first. clickLoveSubject and itemWidthSubject, inherited from
            // AbsPostPresenter, are used later in this constructor.
            super(NewStreamPresenters.this.postsDao, NewStreamPresenters.this.userDao);
            this.streamId = checkNotNull(streamId);
            this.reference = checkNotNull(reference);
            streamDao = NewStreamPresenters.this.streamsDaos.forStream(streamId);
            chatMessagesDao = NewStreamPresenters.this.chatMessageDaos.forStream(streamId);

            //Chat
            this.chatMessagesObservable = chatMessagesDao.chatMessagesErrorObservable();
            this.scrollToFirstPositionObservable = chatMessagesDao.newDataObservable();
            // Only successful current-user results pass, so a failed user lookup never produces a
            // chat message.
            final Observable<CurrentUserType> currentUser = NewStreamPresenters.this.userDao.currentUser()
                    .compose(ResponseOrError.<CurrentUserType>onlySuccess());
            // combineLatest pairs the latest typed text with the latest user, and sample emits
            // that pair only when the send button fires. sample drops a click if no new
            // combination arrived since the previous click. For example, pressing send twice
            // without editing the text sends the message once.
            Observable.combineLatest(
                    sendMessageSubject,
                    currentUser,
                    new Func2<String, CurrentUserType, FirebaseMessage>() {
                        @Override
                        public FirebaseMessage call(@Nonnull String message, @Nonnull CurrentUserType currentUserType) {
                            return getFirebaseMessage(message, currentUserType);
                        }
                    })
                    .sample(sendButtonSubject)
                    .subscribe(chatMessagesDao.sendMessageObserver());


            // Each error click reads the first current error from errorObservable. Nulls are
            // skipped before routing.
            final Observable<Throwable> errorClickThrowable = errorClickSubject
                    .flatMap(new Func1<Object, Observable<Throwable>>() {
                        @Override
                        public Observable<Throwable> call(Object aVoid) {
                            return errorObservable().filter(Functions1.isNotNull()).take(1);
                        }
                    });
            // Errors that IsLoginThrowable accepts go to requestLoginSubject instead of triggering
            // a refresh.
            errorClickThrowable
                    .filter(new IsLoginThrowable())
                    .subscribe(requestLoginSubject);
            refreshActionObserver = streamDao.refreshObserver();
            // All other errors go to the stream DAO's refresh observer, the same observer that
            // refreshAction returns.
            errorClickThrowable
                    .filter(Functions1.neg(new IsLoginThrowable()))
                    .subscribe(refreshActionObserver);

            // Each post love click looks up that post's DAO and pushes one event into its love
            // observer. The null value carries no data.
            clickLoveSubject.subscribe(new Action1<AbsPostItem>() {
                @Override
                public void call(AbsPostItem postItem) {
                    NewStreamPresenters.this.postsDao.forPost(postItem.id()).makeLoveObserver().onNext(null);
                }
            });

            // On each star click, first() reads the current favorite state once, then the click
            // turns into one request to RxFavoriteMaker.
            starClickSubject
                    .flatMap(new Func1<Object, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(Object o) {
                            return starCheckedObservable().first();
                        }
                    })
                    .map(new Func1<Boolean, RxFavoriteMaker.FavoriteElementRequest>() {
                        @Override
                        public RxFavoriteMaker.FavoriteElementRequest call(Boolean aBoolean) {
                            final SelvitoApi.FavoriteElement favoriteElement = new SelvitoApi.FavoriteElement(
                                    streamId, Optional.<String>absent()
                            );
                            // The request carries the negation of the current state. For example,
                            // a stream that is currently a favorite produces a request with false.
                            // The element names only the stream, with no post id.
                            return new RxFavoriteMaker.FavoriteElementRequest(favoriteElement, reference, !aBoolean);
                        }
                    })
                    .subscribe(NewStreamPresenters.this.favoriteMaker.makeFavoriteAction());

            // Official tab pipeline: add live comment counts, then live love counts, then build
            // OfficialItems. A fake header is placed at index 0, so three posts yield four items.
            // Each switchMap stage drops the previous inner subscription when the DAO emits a new
            // post list.
            officialErrorObservable = streamDao.postsObservable()
                    .compose(ResponseOrError.switchMap(new FlatMapAddComments()))
                    .compose(ResponseOrError.switchMap(new FlatMapAddLoves()))
                    .compose(ResponseOrError.switchMap(new FlatMapBasePostItemsToOfficialItems()))
                    .compose(ResponseOrError.<ImmutableList<OfficialItem>, ImmutableList<OfficialItem>>map(new Func1<ImmutableList<OfficialItem>, ImmutableList<OfficialItem>>() {
                        @Override
                        public ImmutableList<OfficialItem> call(ImmutableList<OfficialItem> items) {
                            return ImmutableList.<OfficialItem>builder()
                                    .add(new OfficialFakeHeaderItem())
                                    .addAll(items)
                                    .build();
                        }
                    }))
                    .compose(ObservableExtensions.<ResponseOrError<ImmutableList<OfficialItem>>>behaviorRefCount());
            // Same source and enrichment as the official tab, but mapped through BasePostHelper
            // into PostItems and without a header.
            postsErrorObservable = streamDao.postsObservable()
                    .compose(ResponseOrError.switchMap(new FlatMapAddComments()))
                    .compose(ResponseOrError.switchMap(new FlatMapAddLoves()))
                    .compose(ResponseOrError.switchMap(new BasePostHelper.FlatMapBasePostItemsToPostItems(NewStreamPresenters.this.streamsDaos, NewStreamPresenters.this.postsDao, itemWidthSubject)))
                    .compose(ObservableExtensions.<ResponseOrError<ImmutableList<PostItem>>>behaviorRefCount());
            // Most-loved fan posts enriched the same way and mapped to FansPostItems. Unlike
            // latestFansPicsErrorObservable, no section header is added here.
            mostLovedFanItemsErrorObservable = streamDao.topFanPostsObservable()
                    .compose(ResponseOrError.switchMap(new FlatMapAddComments()))
                    .compose(ResponseOrError.switchMap(new FlatMapAddLoves()))
                    .compose(ResponseOrError.switchMap(new FlatMapBasePostItemsToFanItems()))
                    .compose(ObservableExtensions.<ResponseOrError<ImmutableList<FanItem>>>behaviorRefCount());
            // Same top fan posts as above, but mapped to PostItems.
            mostLovedPostsErrorObservable = streamDao.topFanPostsObservable()
                    .compose(ResponseOrError.switchMap(new FlatMapAddComments()))
                    .compose(ResponseOrError.switchMap(new FlatMapAddLoves()))
                    .compose(ResponseOrError.switchMap(new BasePostHelper.FlatMapBasePostItemsToPostItems(NewStreamPresenters.this.streamsDaos, NewStreamPresenters.this.postsDao, itemWidthSubject)))
                    .compose(ObservableExtensions.<ResponseOrError<ImmutableList<PostItem>>>behaviorRefCount());
            // Latest fan posts as PostItems, enriched the same way as the other post pipelines.
            latestPostsErrorObservable = streamDao.latestFanPostsObservable()
                    .compose(ResponseOrError.switchMap(new FlatMapAddComments()))
                    .compose(ResponseOrError.switchMap(new FlatMapAddLoves()))
                    .compose(ResponseOrError.switchMap(new BasePostHelper.FlatMapBasePostItemsToPostItems(NewStreamPresenters.this.streamsDaos, NewStreamPresenters.this.postsDao, itemWidthSubject)))
                    .compose(ObservableExtensions.<ResponseOrError<ImmutableList<PostItem>>>behaviorRefCount());
            // Keeps the ResponseOrError wrapper, so user lookup failures stay in this stream;
            // starCheckedObservable then drops them and exposes only true or false.
            starCheckedErrorObservable = NewStreamPresenters.this.userDao.currentUser()
                    .compose(ResponseOrError.map(new Func1<CurrentUserType, Boolean>() {
                        @Override
                        public Boolean call(CurrentUserType responseCurrentUser) {
                            return responseCurrentUser.hasFavorite(streamId);
                        }
                    }));
        }

        /**
         * The date is in whole seconds, truncated by integer division. For example,
         * 1,700,000,123,456 ms becomes 1,700,000,123.
         */
        @Nonnull
        private FirebaseMessage getFirebaseMessage(@Nonnull String message, @Nonnull CurrentUserType currentUserType) {
            return new FirebaseMessage()
                    .setMessage(message)
                    .setUser(new FirebaseUser()
                            .setAvatar(currentUserType.thumbAvatarUrl())
                            .setUid(currentUserType.guid())
                            .setUsername(currentUserType.firstName()))
                    .setDate(System.currentTimeMillis() / 1000);
        }

        @Nonnull
        public String getStreamId() {
            return streamId;
        }

        @Nonnull
        public Observable<Boolean> viewVisibleObservable() {
            // combineLatest waits until all six sources have emitted, then reports true only when
            // none of their latest values is an error. For example, if only the chat-free stream
            // info fails, this emits false. startWith gives false before the first combination,
            // and distinctUntilChanged suppresses repeats.
            return Observable.combineLatest(Arrays.asList(
                    streamDao.latestFanPostsObservable(),
                    streamDao.postsObservable(),
                    streamDao.topFanPostsObservable(),
                    streamDao.topFansObservable(),
                    streamDao.streamObservable(),
                    NewStreamPresenters.this.userDao.currentUser()
            ), new FuncN<Boolean>() {
                @Override
                public Boolean call(Object... args) {
                    for (Object arg : args) {
                        // Every source here emits ResponseOrError, so the raw cast is needed to
                        // read isError from the untyped FuncN arguments.
                        final ResponseOrError resp = (ResponseOrError) arg;
                        if (resp.isError()) {
                            return false;
                        }
                    }
                    return true;
                }
            })
                    .startWith(false)
                    .distinctUntilChanged();
        }

        @Nonnull
        public Observable<Boolean> progressVisibleObservable() {
            // Covers the same stream DAO sources as viewVisibleObservable but leaves out the
            // current user, so a slow user lookup does not keep the progress indicator on.
            return ResponseOrError.combineProgressObservable(ImmutableList.of(
                    ResponseOrError.transform(streamDao.latestFanPostsObservable()),
                    ResponseOrError.transform(streamDao.postsObservable()),
                    ResponseOrError.transform(streamDao.topFanPostsObservable()),
                    ResponseOrError.transform(streamDao.topFansObservable()),
                    ResponseOrError.transform(streamDao.streamObservable())
            ));
        }

        @Nonnull
        public Observable<Boolean> progressVisibleForOfficialPostsObservable() {
            return ResponseOrError.combineProgressObservable(ImmutableList.of(
                    ResponseOrError.transform(streamDao.postsObservable())
            ));
        }

        @Nonnull
        public Observable<Boolean> progressVisibleForLatestPostsObservable() {
            return ResponseOrError.combineProgressObservable(ImmutableList.of(
                    ResponseOrError.transform(streamDao.latestFanPostsObservable())
            ));
        }

        @Nonnull
        public Observable<Boolean> progressVisibleForMostViewedObservable() {
            return ResponseOrError.combineProgressObservable(ImmutableList.of(
                    ResponseOrError.transform(streamDao.topFanPostsObservable())
            ));
        }

        @Nonnull
        public Observable<Boolean> progressVisibleForChatObservable() {
            return ResponseOrError.combineProgressObservable(ImmutableList.of(
                    ResponseOrError.<ImmutableList<FirebaseMessage>>transform(chatMessagesDao.chatMessagesErrorObservable())
            ));
        }

        @Nonnull
        public Observable<Throwable> errorObservable() {
            // Combines errors from the enriched fan and official pipelines (not only the raw DAO
            // streams), the stream info and chat. A failure while adding comment or love counts
            // therefore also surfaces here. UnauthorizedServerException is removed at the end.
            return ResponseOrError.combineErrorsObservable(ImmutableList.of(
                    ResponseOrError.transform(topFansPostsErrorObservable()),
                    ResponseOrError.transform(topFansErrorObservable()),
                    ResponseOrError.transform(latestFansPicsErrorObservable()),
                    ResponseOrError.transform(officialErrorObservable()),
                    ResponseOrError.transform(streamDao.streamObservable()),
                    ResponseOrError.transform(chatMessagesDao.chatMessagesErrorObservable())
            ))
                    .filter(new FilterUnauthorizedThrowable());
        }

        /*****
         ** Only for chat
         ****/
        @Nonnull
        public Observable<Throwable> chatErrorObservable() {
            // Only chat errors are combined here, and UnauthorizedServerException is not filtered
            // out, unlike in errorObservable.
            return ResponseOrError.combineErrorsObservable(ImmutableList.of(
                    ResponseOrError.transform(chatMessagesDao.chatMessagesErrorObservable())
            ));
        }

        @Nonnull
        public Observable<Long> loveCounterObservable() {
            return getStreamSuccessObservable()
                    .map(new Func1<StreamTypeOld, Long>() {
                        @Override
                        public Long call(StreamTypeOld stream) {
                            return stream.love();
                        }
                    });
        }

        @Nonnull
        public Observable<String> titleObservable() {
            return getStreamSuccessObservable()
                    .map(new Func1<StreamTypeOld, String>() {
                        @Override
                        public String call(StreamTypeOld stream) {
                            return stream.name();
                        }
                    });
        }

        @Nonnull
        public Observable<String> avatarUrlObservable() {
            return getStreamSuccessObservable()
                    .map(new Func1<StreamTypeOld, String>() {
                        @Override
                        public String call(StreamTypeOld stream) {
                            return stream.getAvatarNormalImageUrl();
                        }
                    });
        }

        @Nonnull
        public Observable<Boolean> allowsAdsObservable() {
            // Emits only true. A stream that does not allow ads produces no emission at all, so
            // subscribers see nothing rather than false.
            return getStreamSuccessObservable().map(new Func1<StreamTypeOld, Boolean>() {
                @Override
                public Boolean call(StreamTypeOld stream) {
                    return stream.allowsAds();
                }
            }).filter(new Func1<Boolean, Boolean>() {
                @Override
                public Boolean call(Boolean allowsAds) {
                    return allowsAds;
                }
            });
        }

        @Nonnull
        Observable<StreamTypeOld.AttributionType> attributionObservable() {
            return getStreamSuccessObservable()
                    .map(new Func1<StreamTypeOld, StreamTypeOld.AttributionType>() {
                        @Override
                        public StreamTypeOld.AttributionType call(StreamTypeOld stream) {
                            return stream.attribution();
                        }
                    });
        }

        /**
         * Shared base for the love counter, title, avatar, ads and attribution getters. Progress
         * and error states are dropped, so these emit only after a successful load.
         */
        private Observable<StreamTypeOld> getStreamSuccessObservable() {
            return streamDao.streamObservable()
                    .compose(ResponseOrError.<StreamTypeOld>onlySuccess());
        }

        @Nonnull
        public Observer<Object> errorClickAction() {
            return errorClickSubject;
        }

        @Nonnull
        public Observable<Boolean> starCheckedObservable() {
            // Also read with first() by the star click handler in the constructor, so a click
            // waits until a successful user lookup provides the current state.
            return starCheckedErrorObservable
                    .compose(ResponseOrError.<Boolean>onlySuccess());
        }

        @Nonnull
        public Observable<Boolean> starEnabledObservable() {
            return NewStreamPresenters.this.favoriteMaker.favoriteButtonEnabledObservable(streamId);
        }

        @Nonnull
        public Observer<Object> starClickAction() {
            return starClickSubject;
        }

        /**
         * atAction and displayAtScreen share one subject, so each event pushed here is emitted
         * unchanged to display subscribers.
         */
        @Nonnull
        public Observer<? super Object> atAction() {
            return atSubject;
        }

        @Nonnull
        public Observable<Object> displayAtScreen() {
            return atSubject;
        }

        @Nonnull
        public Observer<Object> uploadAction() {
            return uploadSubject;
        }

        @Nonnull
        public Observer<Object> chatAction() {
            return chatSubject;
        }

        @Nonnull
        public Observable<String> displayUploadScreen() {
            // Replaces each click payload with this presenter's stream id, so the upload screen
            // receives the stream to upload to.
            return uploadSubject.map(new MapToStreamId());
        }

        @Nonnull
        public Observable<Object> displayChatScreen() {
            return chatSubject;
        }


        @Nonnull
        public Observer<? super Object> loveAction() {
            // Love and load-more actions go straight to the stream DAO's observers, and this
            // presenter adds nothing to them.
            return streamDao.makeLoveAction();
        }

        @Nonnull
        public Observer<? super Object> officialLoadMoreAction() {
            return streamDao.postsLoadMoreObserver();
        }

        @Nonnull
        public Observer<? super Object> fansLoadMoreAction() {
            return streamDao.latestFanPostLoadMoreObserver();
        }

        @Nonnull
        public Observer<? super Object> mostLovedLoadMoreAction() {
            return streamDao.mostLovedFanPostLoadMoreObserver();
        }

        public String getReference() {
            return reference;
        }

        @Nonnull
        public Observer<Object> refreshAction() {
            return refreshActionObserver;
        }

        @Nonnull
        public Observer<? super Object> clickFanHelpAction() {
            return fanHelpSubject;
        }

        @Nonnull
        public Observable<ImmutableList<BaseFirebaseItem>> chatMessagesWithFakeHeaderObservable() {
            // Prepends one FirebaseFakeHeader, so two messages become three items and an empty
            // chat still yields a single header item.
            return chatMessagesObservable()
                    .map(new Func1<ImmutableList<BaseFirebaseItem>, ImmutableList<BaseFirebaseItem>>() {
                        @Override
                        public ImmutableList<BaseFirebaseItem> call(ImmutableList<BaseFirebaseItem> firebaseMessages) {
                            return new ImmutableList.Builder<BaseFirebaseItem>()
                                    .add(new FirebaseFakeHeader())
                                    .addAll(firebaseMessages)
                                    .build();
                        }
                    });
        }

        @Nonnull
        public Observable<ImmutableList<FirebaseMessage>> scrollToFirstPositionObservable() {
            return scrollToFirstPositionObservable;
        }

        @Nonnull
        public Observable<ImmutableList<BaseFirebaseItem>> chatMessagesObservable() {
            // Drops progress and error states, then copies the messages into a list typed as
            // BaseFirebaseItem so the header variant can share the same element type.
            return chatMessagesObservable
                    .compose(ResponseOrError.<ImmutableList<FirebaseMessage>>onlySuccess())
                    .map(new Func1<ImmutableList<FirebaseMessage>, ImmutableList<BaseFirebaseItem>>() {
                        @Override
                        public ImmutableList<BaseFirebaseItem> call(ImmutableList<FirebaseMessage> firebaseMessages) {
                            return new ImmutableList.Builder<BaseFirebaseItem>()
                                    .addAll(firebaseMessages)
                                    .build();
                        }
                    });
        }

        @Nonnull
        public Observable<Boolean> chatMesageEmptyObservable() {
            // Emits true for a loaded but empty chat. It emits nothing while loading or on error,
            // because only successes reach this point.
            return chatMessagesObservable()
                    .map(new Func1<ImmutableList<BaseFirebaseItem>, Boolean>() {
                        @Override
                        public Boolean call(ImmutableList<BaseFirebaseItem> baseFirebaseItems) {
                            return baseFirebaseItems.isEmpty();
                        }
                    });

        }

        @Nonnull
        public Observer<Object> sendButtonClickObserver() {
            return sendButtonSubject;
        }

        @Nonnull
        public Observer<String> messageTextObserver() {
            return sendMessageSubject;
        }

        @Nonnull
        public Observable<String> sendMessageObservable() {
            // Each message that the DAO reports as sent becomes an empty string; the message
            // content is discarded.
            return chatMessagesDao
                    .sendMessageObservable()
                    .map(new Func1<FirebaseMessage, String>() {
                        @Override
                        public String call(FirebaseMessage s) {
                            return "";
                        }
                    });
        }

        @Nonnull
        Observable<ImmutableList<FanItem>> topFansObservable() {
            // Exposes only successful top fan lists; errors remain visible through
            // errorObservable.
            return topFansErrorObservable()
                    .compose(ResponseOrError.<ImmutableList<FanItem>>onlySuccess());
        }

        private Observable<ResponseOrError<ImmutableList<FanItem>>> topFansErrorObservable() {
            // For each top fans list, switchMap subscribes to the current user and pairs the two.
            // A new user emission rebuilds the slots, so the isYou flags follow sign-in changes.
            return this.streamDao.topFansObservable()
                    .compose(ResponseOrError.switchMap(new Func1<ImmutableList<UserType>, Observable<ResponseOrError<UsersAndCurrentUser>>>() {
                        @Override
                        public Observable<ResponseOrError<UsersAndCurrentUser>> call(final ImmutableList<UserType> userTypes) {
                            return NewStreamPresenters.this.userDao.currentUserErrorObservable()
                                    .map(new Func1<ResponseOrError<ResponseCurrentUser>, ResponseOrError<UsersAndCurrentUser>>() {
                                        @Override
                                        public ResponseOrError<UsersAndCurrentUser> call(ResponseOrError<ResponseCurrentUser> currentUserTypeResponseOrError) {
                                            // A failed user lookup still produces data, with a
                                            // null current user, so the top fans block shows with
                                            // no slot marked as the signed-in user instead of
                                            // failing.
                                            return ResponseOrError.fromData(new UsersAndCurrentUser(userTypes, currentUserTypeResponseOrError.isData() ? currentUserTypeResponseOrError.data().user() : null));

                                        }
                                    });
                        }
                    }))
                    .compose(ResponseOrError.map(new Func1<UsersAndCurrentUser, ImmutableList<FanItem>>() {
                        @Override
                        public ImmutableList<FanItem> call(UsersAndCurrentUser usersAndCurrentUser) {
                            final ImmutableList<UserType> userTypes = usersAndCurrentUser.users();
                            final int size = userTypes.size();
                            // With no fans the section is left out completely, header included.
                            if (size == 0) {
                                return ImmutableList.of();
                            } else {
                                final CurrentUserType currentUserType = usersAndCurrentUser.currentUser();
                                final String currentUserId = currentUserType != null ? currentUserType.guid() : null;
                                ArrayList<FanTopFansHeaderItem.TopFan> objects = new ArrayList<FanTopFansHeaderItem.TopFan>();
                                // Always builds eight slots ranked 1 to 8. For example, five fans
                                // fill ranks 1 to 5 as visible slots and ranks 6 to 8 as invisible
                                // padding. Fans beyond the eighth are not shown.
                                for (int i = 0; i < 8; i++) {
                                    final int counter = i + 1;
                                    if (i < size) {
                                        final UserType userType = userTypes.get(i);
                                        final String userGuid = userType.guid();
                                        // String.equals with a null current user id returns false,
                                        // so no slot is marked when nobody is signed in.
                                        boolean isCurrentUser = userGuid.equals(currentUserId);
                                        objects.add(new FanTopFansHeaderItem.TopFan(userGuid, userType.normalAvatarUrl(), counter, isCurrentUser, true));
                                    } else {
                                        objects.add(new FanTopFansHeaderItem.TopFan("", null, counter, false, false));
                                    }
                                }
                                final ImmutableList<FanTopFansHeaderItem.TopFan> topFans = ImmutableList.copyOf(objects);
                                return ImmutableList.of(
                                        new FansHeaderItem(FansHeaderItem.Name.TOP_FANS),
                                        new FanTopFansHeaderItem(size >= 4, topFans)
                                );
                            }
                        }
                    }));
        }

        @Nonnull
        Observable<ImmutableList<FanItem>> latestFansPicsObservable() {
            return latestFansPicsErrorObservable()
                    .compose(ResponseOrError.<ImmutableList<FanItem>>onlySuccess());
        }

        private Observable<ResponseOrError<ImmutableList<FanItem>>> latestFansPicsErrorObservable() {
            return streamDao.latestFanPostsObservable()
                    .compose(ResponseOrError.switchMap(new FlatMapAddComments()))
                    .compose(ResponseOrError.switchMap(new FlatMapAddLoves()))
                    .compose(ResponseOrError.switchMap(new FlatMapBasePostItemsToFanItems()))
                    .compose(ResponseOrError.map(new Func1<ImmutableList<FanItem>, ImmutableList<FanItem>>() {
                        @Override
                        public ImmutableList<FanItem> call(ImmutableList<FanItem> items) {
                            // The section title is added only when there is at least one item, so
                            // an empty latest list leaves the section out.
                            return items.size() == 0 ? ImmutableList.<FanItem>of() : ImmutableList.<FanItem>builder()
                                    .add(new FansHeaderItem(FansHeaderItem.Name.LATEST_FAN_PICS))
                                    .addAll(items)
                                    .build();
                        }
                    }));
        }

        @Nonnull
        Observable<ImmutableList<FanItem>> topFansPostsObservable() {
            return topFansPostsErrorObservable().compose(ResponseOrError.<ImmutableList<FanItem>>onlySuccess());
        }

        private Observable<ResponseOrError<ImmutableList<FanItem>>> topFansPostsErrorObservable() {
            // Works on raw top fan posts without the comment and love enrichment used by the other
            // pipelines, because the grid tiles show only pictures.
            return streamDao.topFanPostsObservable()
                    .compose(ResponseOrError.map(new Func1<ImmutableList<BasePostType>, ImmutableList<FanItem>>() {
                        @Override
                        public ImmutableList<FanItem> call(ImmutableList<BasePostType> o) {
                            // Eight or more posts: the first seven become tiles and the eighth
                            // tile is view-all, making two full rows of four.
                            if (o.size() >= 8) {
                                final ImmutableList<FanMostLovedFanPicsItem.FanPost> posts = FluentIterable.from(o)
                                        .limit(7)
                                        .transform(new TransformBasePostTypeToFanPic())
                                        .toList();
                                final ImmutableList<FanMostLovedFanPicsItem.FanPost> withLastItem = ImmutableList.<FanMostLovedFanPicsItem.FanPost>builder()
                                        .addAll(posts)
                                        .add(new FanMostLovedFanPicsItem.FanPost("", "", false, null, true))
                                        .build();
                                return ImmutableList.of(
                                        new FansHeaderItem(FansHeaderItem.Name.MOST_LOVED_FAN_PICS),
                                        new FanMostLovedFanPicsItem(withLastItem, true)
                                );
                            } else if (o.size() > 4) {
                                final ImmutableList<FanMostLovedFanPicsItem.FanPost> posts = FluentIterable.from(o)
                                        .limit(3)
                                        .transform(new TransformBasePostTypeToFanPic())
                                        .toList();
                                final ImmutableList<FanMostLovedFanPicsItem.FanPost> withLastItem = ImmutableList.<FanMostLovedFanPicsItem.FanPost>builder()
                                        .addAll(posts)
                                        .add(new FanMostLovedFanPicsItem.FanPost("", "", false, null, true))
                                        .add(new FanMostLovedFanPicsItem.FanPost("", "", false, null, false))
                                        .add(new FanMostLovedFanPicsItem.FanPost("", "", false, null, false))
                                        .add(new FanMostLovedFanPicsItem.FanPost("", "", false, null, false))
                                        .add(new FanMostLovedFanPicsItem.FanPost("", "", false, null, false))
                                        .build();
                                return ImmutableList.of(
                                        new FansHeaderItem(FansHeaderItem.Name.MOST_LOVED_FAN_PICS),
                                        new FanMostLovedFanPicsItem(withLastItem, false)
                                );
                            } else if (o.size() == 4) {
                                final ImmutableList<FanMostLovedFanPicsItem.FanPost> posts = FluentIterable.from(o)
                                        .limit(4)
                                        .transform(new TransformBasePostTypeToFanPic())
                                        .toList();
                                final ImmutableList<FanMostLovedFanPicsItem.FanPost> withLastItem = ImmutableList.<FanMostLovedFanPicsItem.FanPost>builder()
                                        .addAll(posts)
                                        .add(new FanMostLovedFanPicsItem.FanPost("", "", false, null, false))
                                        .add(new FanMostLovedFanPicsItem.FanPost("", "", false, null, false))
                                        .add(new FanMostLovedFanPicsItem.FanPost("", "", false, null, false))
                                        .add(new FanMostLovedFanPicsItem.FanPost("", "", false, null, false))
                                        .build();
                                return ImmutableList.of(
                                        new FansHeaderItem(FansHeaderItem.Name.MOST_LOVED_FAN_PICS),
                                        new FanMostLovedFanPicsItem(withLastItem, false)
                                );
                            } else {
                                // With fewer than four posts the section is left out, header
                                // included.
                                return ImmutableList.of();
                            }
                        }
                    }));
        }

        @Nonnull
        public Observable<ImmutableList<FanItem>> fansObservable() {
            // Emits only after each of the three sections has produced a successful value at least
            // once. After that, any section update rebuilds the whole list with the fake header
            // first.
            return Observable.combineLatest(
                    topFansObservable(),
                    topFansPostsObservable(),
                    latestFansPicsObservable(),
                    new Func3<ImmutableList<FanItem>, ImmutableList<FanItem>, ImmutableList<FanItem>, ImmutableList<FanItem>>() {
                        @Override
                        public ImmutableList<FanItem> call(ImmutableList<FanItem> topFanItems, ImmutableList<FanItem> mostLovedItems, ImmutableList<FanItem> latestPicsItems) {
                            return ImmutableList.<FanItem>builder()
                                    .add(new FansFakeHeaderItem())
                                    .addAll(topFanItems)
                                    .addAll(mostLovedItems)
                                    .addAll(latestPicsItems)
                                    .build();
                        }
                    }
            );
        }

        @Nonnull
        public Observable<ImmutableList<OfficialItem>> officialObservable() {
            return officialErrorObservable()
                    .compose(ResponseOrError.<ImmutableList<OfficialItem>>onlySuccess());
        }

        @Nonnull
        private Observable<ResponseOrError<ImmutableList<OfficialItem>>> officialErrorObservable() {
            // Returns the stored pipeline, so officialObservable and errorObservable share it.
            return officialErrorObservable;
        }

        @Nonnull
        public Observable<ImmutableList<FanItem>> mostLovedFanItemsObservable() {
            return mostLovedFanItemsErrorObservable()
                    .compose(ResponseOrError.<ImmutableList<FanItem>>onlySuccess());
        }

        @Nonnull
        private Observable<ResponseOrError<ImmutableList<FanItem>>> mostLovedFanItemsErrorObservable() {
            return mostLovedFanItemsErrorObservable;
        }

        @Nonnull
        public Observable<ImmutableList<PostItem>> postsObservable() {
            return postsErrorObservable().compose(ResponseOrError.<ImmutableList<PostItem>>onlySuccess());
        }

        @Nonnull
        private Observable<ResponseOrError<ImmutableList<PostItem>>> postsErrorObservable() {
            return postsErrorObservable;
        }

        @Nonnull
        public Observer<? super AbsPostItem> clickFanMostLovedContentAction() {
            return clickFanMostLovedContentSubject;
        }

        @Nonnull
        public Observable<ImmutableList<PostItem>> latestPostsObservable() {
            return latestPostsErrorObservable().compose(ResponseOrError.<ImmutableList<PostItem>>onlySuccess());
        }

        @Nonnull
        private Observable<ResponseOrError<ImmutableList<PostItem>>> latestPostsErrorObservable() {
            return latestPostsErrorObservable;
        }

        @Nonnull
        public Observable<ImmutableList<PostItem>> mostLovedPostsObservable() {
            return mostLovedPostsErrorObservable().compose(ResponseOrError.<ImmutableList<PostItem>>onlySuccess());
        }

        @Nonnull
        private Observable<ResponseOrError<ImmutableList<PostItem>>> mostLovedPostsErrorObservable() {
            return mostLovedPostsErrorObservable;
        }

        @Nonnull
        public Observable<Boolean> loveButtonVisible() {
            // The button is visible while the stream's love state is false, and repeated equal
            // values are dropped.
            return streamDao.loveObservable().map(Functions1.neg()).distinctUntilChanged();
        }

        @Nonnull
        public Observer<? super Object> clickFanMostViewedViewAllAction() {
            return clickFanMostViewedViewAllSubject;
        }

        @Nonnull
        public Observable<com.selvito.presenter.PostWithStreamAndReference> displayFanMostLovedPostAction() {
            // Converts each clicked most-loved item with AbsPostPresenter's mapper. This class
            // does not add the reference itself.
            return clickFanMostLovedContentSubject.map(new AbsPostPresenter.MapPostItemToPostWithStreamAndReference());
        }

        @Nonnull
        public Observer<? super FanTopFansHeaderItem.TopFan> clickFanAction() {
            return clickTopFanSubject;
        }

        @Nonnull
        public Observer<? super String> clickChatItem() {
            return clickChatItemSubject;
        }

        @Nonnull
        public Observable<FanTopFansHeaderItem.TopFan> displayFanAction() {
            return clickTopFanSubject;
        }

        @Nonnull
        public Observable<String> displayFanFromChatItemAction() {
            return clickChatItemSubject;
        }

        @Nonnull
        public Observable<Object> displayFanHelper() {
            return fanHelpSubject;
        }

        @Nonnull
        public Observable<Object> displayFanMostViewedViewAllAction() {
            return clickFanMostViewedViewAllSubject;
        }

        /**
         * Converts a post to a grid tile using its tall thumbnail. A post whose type is VIDEO is
         * flagged as video, and isViewAll is always false for real posts.
         */
        private class TransformBasePostTypeToFanPic implements Function<BasePostType, FanMostLovedFanPicsItem.FanPost> {
            @Override
            public FanMostLovedFanPicsItem.FanPost apply(BasePostType input) {
                return new FanMostLovedFanPicsItem.FanPost(
                        input.getGuid(),
                        input.getStreamId(),
                        PostKind.VIDEO.equals(input.getType()),
                        input.getTallThumbUrl(),
                        false);
            }
        }

        /**
         * Pairs the top fans list with the current user, which may be null when the user lookup
         * failed.
         */
        class UsersAndCurrentUser {
            @Nonnull
            private final ImmutableList<UserType> users;
            @Nullable
            private final CurrentUserType currentUser;

            UsersAndCurrentUser(@Nonnull ImmutableList<UserType> users, @Nullable CurrentUserType currentUser) {
                this.users = users;
                this.currentUser = currentUser;
            }

            @Nonnull
            public ImmutableList<UserType> users() {
                return users;
            }

            @Nullable
            public CurrentUserType currentUser() {
                return currentUser;
            }
        }

        private class MapToStreamId implements Func1<Object, String> {
            @Override
            public String call(Object o) {
                // Ignores its input and returns this presenter's stream id.
                return streamId;
            }
        }

        private class FilterUnauthorizedThrowable implements Func1<Throwable, Boolean> {
            @Override
            public Boolean call(Throwable throwable) {
                // Keeps every error except UnauthorizedServerException.
                return !(throwable instanceof UnauthorizedServerException);
            }
        }

        /**
         * Maps each post to a live stream of that post with its love count updated. The per-post
         * streams are collected with toList, and combineAll merges them into one list stream. The
         * result is wrapped as data, so any failure here is not turned into a ResponseOrError
         * error.
         */
        private class FlatMapAddLoves implements Func1<ImmutableList<BasePostType>, Observable<ResponseOrError<ImmutableList<BasePostType>>>> {
            @Override
            public Observable<ResponseOrError<ImmutableList<BasePostType>>> call(ImmutableList<BasePostType> posts) {
                return Observable.from(posts)
                        .map(new FlatMapLovesCount())
                        .toList()
                        .compose(MoreOperators.<BasePostType>combineAll())
                        .map(new Func1<ImmutableList<BasePostType>, ResponseOrError<ImmutableList<BasePostType>>>() {
                            @Override
                            public ResponseOrError<ImmutableList<BasePostType>> call(ImmutableList<BasePostType> basePostTypes) {
                                return ResponseOrError.fromData(basePostTypes);
                            }
                        });
            }
        }

        private class FlatMapLovesCount implements Func1<BasePostType, Observable<BasePostType>> {
            @Override
            public Observable<BasePostType> call(@Nonnull final BasePostType basePostType) {
                return NewStreamPresenters.this.postsDao.forPost(basePostType.getPostGuid())
                        .loveCounterObservable()
                        .map(new Func1<Long, BasePostType>() {
                            @Override
                            public BasePostType call(Long incrementedLovesCount) {
                                // The stored love count plus the DAO's increment. For example, 10
                                // loves from the server plus an increment of 2 gives 12.
                                return basePostType.withLovesCount(basePostType.getLove() + incrementedLovesCount);
                            }
                        });
            }
        }

        /**
         * Same shape as FlatMapAddLoves, but for comment counts. It runs first in every enriched
         * pipeline, so the love stage receives posts that already carry the updated comment count.
         */
        private class FlatMapAddComments implements Func1<ImmutableList<BasePostType>, Observable<ResponseOrError<ImmutableList<BasePostType>>>> {

            @Override
            public Observable<ResponseOrError<ImmutableList<BasePostType>>> call(ImmutableList<BasePostType> posts) {
                return Observable.from(posts)
                        .map(new FlatMapCommentsCount())
                        .toList()
                        .compose(MoreOperators.<BasePostType>combineAll())
                        .map(new Func1<ImmutableList<BasePostType>, ResponseOrError<ImmutableList<BasePostType>>>() {
                            @Override
                            public ResponseOrError<ImmutableList<BasePostType>> call(ImmutableList<BasePostType> basePostTypes) {
                                return ResponseOrError.fromData(basePostTypes);
                            }
                        });
            }
        }

        private class FlatMapCommentsCount implements Func1<BasePostType, Observable<BasePostType>> {
            @Override
            public Observable<BasePostType> call(@Nonnull final BasePostType basePostType) {
                return NewStreamPresenters.this.postsDao.forPost(basePostType.getPostGuid())
                        .commentCounterObservable()
                        .map(new Func1<Long, BasePostType>() {
                            @Override
                            public BasePostType call(Long incrementedCommentsCount) {
                                // The stored comment count plus the DAO's increment. For example,
                                // 4 plus 1 gives 5.
                                return basePostType.withCommentsCount(basePostType.getCommentCount() + incrementedCommentsCount);
                            }
                        });
            }
        }

        private class FlatMapBasePostItemsToOfficialItems implements Func1<ImmutableList<BasePostType>, Observable<ResponseOrError<ImmutableList<OfficialItem>>>> {
            @Override
            public Observable<ResponseOrError<ImmutableList<OfficialItem>>> call(ImmutableList<BasePostType> posts) {
                // Each post becomes a stream of ResponseOrError items. combineAll merges them, and
                // fromListObservable turns the per-item results into one list result.
                return Observable.from(posts)
                        .map(new FlatMapBasePostToOfficialItem())
                        .toList()
                        .compose(MoreOperators.<ResponseOrError<OfficialItem>>combineAll())
                        .compose(ResponseOrError.<OfficialItem>fromListObservable());
            }
        }

        private class FlatMapBasePostToOfficialItem implements Func1<BasePostType, Observable<ResponseOrError<OfficialItem>>> {
            @Override
            public Observable<ResponseOrError<OfficialItem>> call(final BasePostType input) {
                // Items are rebuilt whenever the post's love state changes and, within that,
                // whenever the item width changes. The height is the tall thumbnail's height for
                // the current width.
                return NewStreamPresenters.this.postsDao.forPost(input.getPostGuid())
                        .loveObservable()
                        .compose(ResponseOrError.switchMap(new Func1<ThreeSteps, Observable<ResponseOrError<OfficialItem>>>() {
                            @Override
                            public Observable<ResponseOrError<OfficialItem>> call(final ThreeSteps threeSteps) {
                                return itemWidthSubject.map(new Func1<Integer, ResponseOrError<OfficialItem>>() {
                                    @Override
                                    public ResponseOrError<OfficialItem> call(Integer itemWidth) {
                                        final OfficialItem item = new OfficialPostItem(
                                                input.getGuid(),
                                                streamId,
                                                input.getTallThumbUrl(),
                                                input.getPostedAtMs(),
                                                nullToEmpty(input.getBody()),
                                                input.getCommentCount(),
                                                input.getLove(),
                                                threeSteps,
                                                PostKind.VIDEO.equals(input.getType()),
                                                itemWidth,
                                                input.getTallThumbForWidth(itemWidth)
                                        );
                                        return ResponseOrError.fromData(item);
                                    }
                                });
                            }
                        }));
            }
        }

        private class FlatMapBasePostItemsToFanItems implements Func1<ImmutableList<BasePostType>,
                Observable<ResponseOrError<ImmutableList<FanItem>>>> {
            @Override
            public Observable<ResponseOrError<ImmutableList<FanItem>>> call(ImmutableList<BasePostType> posts) {
                // Same structure as FlatMapBasePostItemsToOfficialItems, but it produces
                // FansPostItems.
                return Observable.from(posts)
                        .map(new FlatMapBasePostToFanItem())
                        .toList()
                        .compose(MoreOperators.<ResponseOrError<FanItem>>combineAll())
                        .compose(ResponseOrError.<FanItem>fromListObservable());
            }
        }

        private class FlatMapBasePostToFanItem implements Func1<BasePostType, Observable<ResponseOrError<FanItem>>> {
            @Override
            public Observable<ResponseOrError<FanItem>> call(final BasePostType input) {
                return NewStreamPresenters.this.postsDao.forPost(input.getPostGuid())
                        .loveObservable()
                        .compose(ResponseOrError.switchMap(new Func1<ThreeSteps, Observable<ResponseOrError<FanItem>>>() {
                            @Override
                            public Observable<ResponseOrError<FanItem>> call(final ThreeSteps love) {
                                return itemWidthSubject.map(new Func1<Integer, ResponseOrError<FanItem>>() {
                                    @Override
                                    public ResponseOrError<FanItem> call(Integer itemWidth) {
                                        // Posts without a fan get a null avatar and an empty fan
                                        // name, which satisfies FansPostItem's non-null check on
                                        // fanName.
                                        final UserType fan = input.fan();
                                        FanItem fansPostItem = new FansPostItem(
                                                input.getGuid(),
                                                streamId,
                                                input.getNormalUrl(),
                                                input.getPostedAtMs(),
                                                nullToEmpty(input.getBody()),
                                                love,
                                                input.getLove(),
                                                input.getCommentCount(),
                                                fan == null ? null : fan.normalAvatarUrl(),
                                                nullToEmpty(fan == null ? null : fan.username()),
                                                input.getType(),
                                                itemWidth,
                                                input.getTallThumbForWidth(itemWidth)
                                        );
                                        return ResponseOrError.fromData(fansPostItem);
                                    }
                                });
                            }
                        }));
            }
        }
    }

    /**
     * Items in the official tab. The codes used here are 0 for the fake header and 1 for a post.
     */
    static interface OfficialItem extends BasePostAdItem {

        @Override
        public int type();
    }

    /**
     * Stateless header placed at index 0 of the official list. It overrides neither equals nor
     * hashCode, but matches and same accept any instance of this class.
     */
    static class OfficialFakeHeaderItem implements OfficialItem {

        @Override
        public int type() {
            return 0;
        }

        @Override
        public boolean matches(@Nonnull BasePostAdItem item) {
            return item instanceof OfficialFakeHeaderItem;
        }

        @Override
        public boolean same(@Nonnull BasePostAdItem item) {
            return item instanceof OfficialFakeHeaderItem;
        }
    }

    /**
     * An official post with its love state, counts and layout size, built by
     * FlatMapBasePostToOfficialItem.
     */
    static class OfficialPostItem extends AbsPostItem implements OfficialItem {
        @Nullable
        private final String imageUrl;
        private final long dateMs;
        @Nonnull
        private final String name;
        private final long commentsCount;
        private final long loveCount;
        @Nonnull
        private final ThreeSteps lovedState;
        private final boolean isVideo;
        private final int width;
        private final int height;

        OfficialPostItem(@Nonnull String id, @Nonnull String streamId, @Nullable String imageUrl, long dateMs, @Nonnull String name, long commentsCount, long loveCount,
                         @Nonnull ThreeSteps lovedState,
                         boolean isVideo,
                         int width,
                         int height) {
            super(id, streamId);
            this.imageUrl = imageUrl;
            this.dateMs = dateMs;
            this.name = checkNotNull(name);
            this.commentsCount = commentsCount;
            this.loveCount = loveCount;
            this.lovedState = checkNotNull(lovedState);
            this.isVideo = isVideo;
            this.width = width;
            this.height = height;
        }

        @Nullable
        public String imageUrl() {
            return imageUrl;
        }

        public long dateMs() {
            return dateMs;
        }

        @Nonnull
        public String name() {
            return name;
        }

        public long commentsCount() {
            return commentsCount;
        }

        public long loveCount() {
            return loveCount;
        }

        @Nonnull
        public ThreeSteps lovedState() {
            return lovedState;
        }

        @Override
        public boolean matches(@Nonnull BasePostAdItem item) {
            // Identity is the post id alone, so a new love count or width keeps the same slot.
            return item instanceof OfficialPostItem && id.equals(((OfficialPostItem) item).id);
        }

        @Override
        public boolean same(@Nonnull BasePostAdItem item) {
            return equals(item);
        }

        @Override
        public boolean equals(Object o) {
            // Unlike FansPostItem, this compares isVideo, width and height, so a new item width
            // makes same return false and the item is redrawn.
            if (this == o) return true;
            if (!(o instanceof OfficialPostItem)) return false;

            OfficialPostItem that = (OfficialPostItem) o;

            return commentsCount == that.commentsCount &&
                    dateMs == that.dateMs &&
                    lovedState.equals(that.lovedState) &&
                    loveCount == that.loveCount &&
                    id.equals(that.id) &&
                    (imageUrl != null ? imageUrl.equals(that.imageUrl) : that.imageUrl == null) &&
                    name.equals(that.name) &&
                    isVideo == that.isVideo &&
                    width == that.width &&
                    height == that.height;
        }

        @Override
        public int hashCode() {
            int result = id.hashCode();
            result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
            result = 31 * result + (int) (dateMs ^ (dateMs >>> 32));
            result = 31 * result + name.hashCode();
            result = 31 * result + (int) (commentsCount ^ (commentsCount >>> 32));
            result = 31 * result + (int) (loveCount ^ (loveCount >>> 32));
            result = 31 * result + lovedState.hashCode();
            // The mapping of true to 0 and false to 1 is consistent with equals, because equal
            // items share the same isVideo.
            result = 31 * result + (isVideo ? 0 : 1);
            result = 31 * result + width;
            result = 31 * result + height;
            return result;
        }

        @Override
        public int type() {
            return 1;
        }

        public boolean isVideo() {
            return isVideo;
        }

        public int width() {
            return width;
        }

        public int height() {
            return height;
        }
    }

    /**
     * Immutable value holder. The constructor does no null checks despite the annotations.
     */
    public static class PostWithStreamAndReference {
        @Nonnull
        private final String postId;
        @Nonnull
        private final String streamId;
        @Nonnull
        private final String reference;

        public PostWithStreamAndReference(@Nonnull String postId, @Nonnull String streamId, @Nonnull String reference) {
            this.postId = postId;
            this.streamId = streamId;
            this.reference = reference;
        }

        @Nonnull
        public String postId() {
            return postId;
        }

        @Nonnull
        public String streamId() {
            return streamId;
        }

        @Nonnull
        public String reference() {
            return reference;
        }
    }

    /**
     * Wraps a post response; no accessor is defined in this class.
     */
    public static class PostItemWithPostResponse {
        @Nonnull
        private final ResponsePost responsePost;

        public PostItemWithPostResponse(@Nonnull ResponsePost responsePost) {
            this.responsePost = responsePost;
        }
    }

    private static class IsLoginThrowable implements Func1<Throwable, Boolean> {
        @Override
        public Boolean call(Throwable throwable) {
            // Selects UnauthorizedServerException, which decides whether an error click requests
            // login or a refresh.
            return throwable instanceof UnauthorizedServerException;
        }
    }
}
