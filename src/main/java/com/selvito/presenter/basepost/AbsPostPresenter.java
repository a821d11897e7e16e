/*
 * Views push click events into subjects through the Action() observers, and screens subscribe to
 * the matching observables that turn each click into navigation data or a fetched post. Most click
 * streams are only mapped to a PostWithStreamAndReference; share, video and the more menu go
 * through PostsDao or UserDao first. Because the click subjects are PublishSubjects, a click
 * emitted while nothing subscribes to the matching observable is dropped. The width subject is a
 * BehaviorSubject and replays its latest value to new subscribers.
 */
package com.selvito.presenter.basepost;

import com.qualarel.rx.ResponseOrError;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.dao.PostsDao;
import com.selvito.api.dao.UserDao;
import com.selvito.api.model.ResponsePost;
import com.selvito.presenter.AbsPostItem;
import com.selvito.presenter.MoreData;
import com.selvito.presenter.MoreDataWithManagedInfo;
import com.selvito.presenter.PostItemWithSharedElements;
import com.selvito.presenter.PostItemWithView;
import com.selvito.presenter.PostWithStreamAndReference;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class AbsPostPresenter {

    @Nonnull
    private final PostsDao postsDao;
    @Nonnull
    private final UserDao userDao;

    /**
     * Each click subject is handed out twice: as an Observer for the view to push into, and
     * wrapped in an output observable built by one of the methods below.
     */
    protected final PublishSubject<AbsPostItem> clickLoveSubject = PublishSubject.create();
    protected final PublishSubject<AbsPostItem> clickCommentsSubject = PublishSubject.create();
    protected final PublishSubject<AbsPostItem> clickStackSubject = PublishSubject.create();
    protected final PublishSubject<PostItemWithView> clickMoreSubject = PublishSubject.create();
    protected final PublishSubject<AbsPostItem> clickShareSubject = PublishSubject.create();
    protected final PublishSubject<AbsPostItem> clickVideoSubject = PublishSubject.create();
    protected final PublishSubject<AbsPostItem> clickPinFriendsSubject = PublishSubject.create();
    protected final PublishSubject<AbsPostItem> clickContentSubject = PublishSubject.create();
    protected final PublishSubject<AbsPostItem> clickFanContentSubject = PublishSubject.create();
    protected final PublishSubject<PostItemWithSharedElements> clickCelebritySubject = PublishSubject.create();
    /**
     * Holds the most recent item width; a new subscriber receives the last value pushed.
     */
    protected final BehaviorSubject<Integer> itemWidthSubject = BehaviorSubject.create();

    /**
     * Both DAOs are required; checkNotNull throws NullPointerException at construction rather than
     * on the first share, video or more-menu click.
     */
    public AbsPostPresenter(@Nonnull PostsDao postsDao, @Nonnull UserDao userDao) {
        this.postsDao = Preconditions.checkNotNull(postsDao);
        this.userDao = Preconditions.checkNotNull(userDao);
    }

    @Nonnull
    public Observer<? super AbsPostItem> clickLoveAction() {
        return clickLoveSubject;
    }

    @Nonnull
    public Observer<? super AbsPostItem> clickContentAction() {
        return clickContentSubject;
    }

    @Nonnull
    public Observer<? super AbsPostItem> clickFanContentAction() {
        return clickFanContentSubject;
    }

    @Nonnull
    public Observer<? super AbsPostItem> clickCommentsAction() {
        return clickCommentsSubject;
    }

    public Observer<? super PostItemWithSharedElements> clickCelebrityAction() {
        return clickCelebritySubject;
    }

    @Nonnull
    public Observer<? super AbsPostItem> clickShareAction() {
        return clickShareSubject;
    }

    @Nonnull
    public Observer<? super AbsPostItem> clickVideoAction() {
        return clickVideoSubject;
    }

    @Nonnull
    public Observer<? super AbsPostItem> clickPinFriendsAction() {
        return clickPinFriendsSubject;
    }

    @Nonnull
    public Observer<? super AbsPostItem> clickStackAction() {
        return clickStackSubject;
    }

    @Nonnull
    public Observer<? super PostItemWithView> clickMoreAction() {
        return clickMoreSubject;
    }

    @Nonnull
    public Observable<PostWithStreamAndReference> displayPostAction() {
        // Each call returns a new mapped stream over the same subject, so every subscriber sees
        // every content click.
        return clickContentSubject.map(new MapPostItemToPostWithStreamAndReference());
    }

    @Nonnull
    public Observable<PostWithStreamAndReference> displayFanPostAction() {
        return clickFanContentSubject.map(new MapPostItemToPostWithStreamAndReference());
    }

    @Nonnull
    public Observable<PostWithStreamAndReference> displayCommentsObservable() {
        return clickCommentsSubject.map(new MapPostItemToPostWithStreamAndReference());
    }

    @Nonnull
    public Observable<PostWithStreamAndReference> displayPinFriendsObservable() {
        return clickPinFriendsSubject.map(new MapPostItemToPostWithStreamAndReference());
    }

    @Nonnull
    public Observable<ResponsePost.PostType> shareObservable() {
        // flatMap starts one post lookup per click and merges results, so overlapping clicks each
        // produce a post type; failed responses emit nothing.
        return clickShareSubject.flatMap(new FlatMapPostToPostType());
    }

    @Nonnull
    public Observable<ResponsePost.PostType> videoObservable() {
        return clickVideoSubject.flatMap(new FlatMapPostToPostType());
    }

    @Nonnull
    public Observable<PostItemWithSharedElements> displayCelebrityObservable() {
        // Passed through unmapped: subscribers receive the same PostItemWithSharedElements the
        // view pushed.
        return clickCelebritySubject;
    }

    @Nonnull
    public Observable<MoreDataWithManagedInfo> moreActionWithManagedInfoObservable() {
        // Each click first becomes MoreData (view keeper, stream id, post id), then BasePostHelper
        // pairs it with UserDao info. switchMap drops the pending lookup when a newer click
        // arrives, so only the latest menu request is answered.
        return clickMoreSubject
                .map(new Func1<PostItemWithView, MoreData>() {
                    @Override
                    public MoreData call(PostItemWithView postItemWithView) {
                        return getMoreData(postItemWithView);
                    }
                })
                .switchMap(new BasePostHelper.FlatMapMoreDataToMoreDataWithManagedInfo(userDao));
    }

    @Nonnull
    private MoreData getMoreData(@Nonnull PostItemWithView postItemWithView) {
        return new MoreData(postItemWithView.viewKeeper(), postItemWithView.postItem().streamId(),
                postItemWithView.postItem().id());
    }

    @Nonnull
    private Observable<ResponseOrError<ResponsePost>> responsePostErrorObservable(@Nonnull AbsPostItem postItem) {
        // Single point where a post id reaches PostsDao; share, video and progress streams all
        // start here.
        return postsDao.forPost(postItem.id()).responsePostErrorObservable();
    }

    @Nonnull
    private Observable<ResponsePost> responsePostObservable(@Nonnull AbsPostItem postItem) {
        // Keeps only the successful ResponsePost values from the ResponseOrError stream.
        return responsePostErrorObservable(postItem)
                .compose(ResponseOrError.<ResponsePost>onlySuccess());
    }

    @Nonnull
    public Observable<PostWithStreamAndReference> displayStackObservable() {
        return clickStackSubject.map(new MapPostItemToPostWithStreamAndReference());
    }

    @Nonnull
    public Observable<Boolean> videoProgressObservable(@Nonnull AbsPostItem post) {
        // Feeds this one post's lookup into the shared progress combiner, giving a Boolean
        // progress stream; each call asks postsDao.forPost again.
        return ResponseOrError.combineProgressObservable(ImmutableList.of(
                ResponseOrError.transform(responsePostErrorObservable(post))
        ));
    }

    @Nonnull
    public Observer<Integer> itemWidthObserver() {
        return itemWidthSubject;
    }

    /**
     * Resolves a clicked item to the post type inside its fetched ResponsePost; shared by the
     * share and video streams.
     */
    private class FlatMapPostToPostType implements Func1<AbsPostItem, Observable<ResponsePost.PostType>> {
        @Override
        public Observable<ResponsePost.PostType> call(AbsPostItem postItem) {
            return responsePostObservable(postItem)
                    .map(new Func1<ResponsePost, ResponsePost.PostType>() {
                        @Override
                        public ResponsePost.PostType call(ResponsePost responsePost) {
                            return responsePost.getPost();
                        }
                    });
        }
    }

    /**
     * Stateless mapper; the reference argument is always the literal "stream", whichever click
     * produced the item.
     */
    public class MapPostItemToPostWithStreamAndReference implements Func1<AbsPostItem, PostWithStreamAndReference> {
        @Override
        public PostWithStreamAndReference call(AbsPostItem o) {
            return new PostWithStreamAndReference(o.id(), o.streamId(), "stream");
        }
    }
}
