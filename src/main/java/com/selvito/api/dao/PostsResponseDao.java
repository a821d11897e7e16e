/*
 * Builds paginated post feeds as RxJava pipelines: hearts (the loves endpoints), uploads and
 * trending for the current user, plus hearts and uploads for any friend through
 * FriendPostsResponseDao. Each feed starts from a load-more subject. A LoadMore operator fetches
 * pages from SelvitoService by next token, validates them and merges them into one
 * NewResponsePosts. The merged response is reduced to its post list, wrapped in ResponseOrError
 * and combined with postsDao.summed(). The feed is then repeated on error, refreshed from its own
 * refresh subject and run on the network scheduler. Callers subscribe to the observable getters
 * and push events into the matching Observer getters.
 */
package com.selvito.api.dao;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.operators.MoreOperators;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoService;
import com.selvito.api.model.BasePostType;
import com.selvito.api.model.NewResponsePosts;
import com.selvito.api.validator.ValidatorOperator;
import com.selvito.presenter.basepost.BasePostHelper;
import com.selvito.rx.LoadMore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.sf.oval.Validator;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.PublishSubject;

/**
 * With one instance per object graph, each of the three top-level pipelines is built once, and
 * every caller of a getter receives the same Observable instance.
 */
@Singleton
public class PostsResponseDao {

    /**
     * Values pushed through trendingLoadMoreObserver arrive here and drive the trending LoadMore
     * stage; the pushed Object itself is only a trigger of type Object.
     */
    @Nonnull
    protected final PublishSubject<Object> trendingLoadMoreSubject;
    /**
     * Feeds the refresh step of the trending pipeline only; the uploads and hearts feeds each have
     * their own refresh subject, so refreshing one feed does not touch the others.
     */
    @Nonnull
    protected final PublishSubject<Object> trendingRefreshSubject;
    @Nonnull
    protected final PublishSubject<Object> uploadsPostsLoadMoreSubject;
    @Nonnull
    protected final PublishSubject<Object> refreshUploadsPostSubject;
    @Nonnull
    protected final PublishSubject<Object> heartsPostsLoadMoreSubject;
    @Nonnull
    protected final PublishSubject<Object> refreshHeartsPostSubject;
    @Nonnull
    private final SelvitoService selvitoService;
    @Nonnull
    private final Scheduler networkScheduler;
    @Nonnull
    private final Validator validator;
    @Nonnull
    private final PostsDao postsDao;
    /**
     * Holds the fully composed hearts chain, built once in the constructor; the getter hands out
     * this same instance and never rebuilds the chain.
     */
    @Nonnull
    private final Observable<ResponseOrError<ImmutableList<BasePostType>>> heartsPostsObservable;
    @Nonnull
    protected final Observable<ResponseOrError<ImmutableList<BasePostType>>> uploadsPostsObservable;
    @Nonnull
    protected final Observable<ResponseOrError<ImmutableList<BasePostType>>> trendingPostsObservable;

    @Inject
    public PostsResponseDao(@Nonnull final SelvitoService selvitoService,
                            @NetworkScheduler @Nonnull final Scheduler networkScheduler,
                            @Nonnull final Validator validator,
                            @Nonnull final PostsDao postsDao) {
        // The subjects are created before anything else because each pipeline below starts from
        // its subject field. Building a chain from a field that is still null would throw inside
        // the constructor.
        this.trendingLoadMoreSubject = PublishSubject.create();
        this.trendingRefreshSubject = PublishSubject.create();
        this.uploadsPostsLoadMoreSubject = PublishSubject.create();
        this.refreshUploadsPostSubject = PublishSubject.create();
        this.heartsPostsLoadMoreSubject = PublishSubject.create();
        this.refreshHeartsPostSubject = PublishSubject.create();
        this.selvitoService = selvitoService;
        this.networkScheduler = networkScheduler;
        this.validator = validator;
        this.postsDao = postsDao;
        // Each check runs after its field is assigned. A null argument still makes the constructor
        // throw NullPointerException, so no instance with that null is returned.
        Preconditions.checkNotNull(selvitoService);
        Preconditions.checkNotNull(networkScheduler);
        Preconditions.checkNotNull(validator);

        // Supplies the three hooks LoadMore needs for the hearts feed: read the next-page token,
        // fetch one page for a token, and merge a new page into what has already been loaded.
        final LoadMore.LoadMoreOperator<NewResponsePosts> heartsLoadMoreOperator = new LoadMore.LoadMoreOperator<NewResponsePosts>() {
            @Nullable
            @Override
            public String nextTokenFromResponse(@Nonnull NewResponsePosts response) {
                // The token comes from the response itself, so the next page is requested with
                // whatever token the previous page returned; the annotation allows null here.
                return response.getNextToken();
            }

            @Nonnull
            @Override
            public Observable<NewResponsePosts> queryApi(@Nullable String nextToken) {
                // ValidatorOperator runs on every fetched page before it reaches the merge.
                // subscribeOn makes the HTTP call run on the network scheduler whatever thread
                // pushed the load-more event.
                return selvitoService
                        .getLovesPosts(nextToken)
                        .lift(new ValidatorOperator<NewResponsePosts>(validator))
                        .subscribeOn(networkScheduler);
            }

            @Nonnull
            @Override
            public Func2<NewResponsePosts, NewResponsePosts, NewResponsePosts> mergeTwoResponses() {
                // A new merge function is returned on each call; it holds no state and only
                // delegates to NewResponsePosts.mergeData.
                return new MergeTwoNewPostsResponse();
            }
        };
        // startWith(null) emits one value at subscription before anything is pushed into the
        // subject, so the LoadMore stage gets its first event without the caller sending one. Each
        // later push into heartsPostsLoadMoreObserver is a further event. The merged response
        // becomes a plain post list, then a ResponseOrError. toErrorFunc2 lets
        // CombinePostsWithDeletedPostId combine that value with postsDao.summed(). repeatOnError
        // and refresh(refreshHeartsPostSubject) wrap everything above them. Moving refresh above
        // the combine step would leave the postsDao combination outside what a refresh restarts.
        heartsPostsObservable = this.heartsPostsLoadMoreSubject
                .startWith((Object)null)
                .lift(new LoadMore<>(heartsLoadMoreOperator).loadMoreOperator())
                .map(new ConvertNewPostsResponseToPosts())
                .compose(ResponseOrError.<ImmutableList<BasePostType>>toResponseOrErrorObservable())
                .compose(MoreOperators.combineWith(postsDao.summed(),
                        ResponseOrError.toErrorFunc2(new BasePostHelper.CombinePostsWithDeletedPostId())))
                .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>repeatOnError(networkScheduler))
                .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>refresh(refreshHeartsPostSubject))
                .subscribeOn(networkScheduler)
                .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>cacheWithTimeout(networkScheduler));



        // Same three hooks as the hearts operator, but pages come from getUploadPosts.
        final LoadMore.LoadMoreOperator<NewResponsePosts> uploadsLoadMoreOperator = new LoadMore.LoadMoreOperator<NewResponsePosts>() {
            @Nullable
            @Override
            public String nextTokenFromResponse(@Nonnull NewResponsePosts response) {
                return response.getNextToken();
            }

            @Nonnull
            @Override
            public Observable<NewResponsePosts> queryApi(@Nullable String nextToken) {
                return selvitoService
                        .getUploadPosts(nextToken)
                        .lift(new ValidatorOperator<NewResponsePosts>(validator))
                        .subscribeOn(networkScheduler);
            }

            @Nonnull
            @Override
            public Func2<NewResponsePosts, NewResponsePosts, NewResponsePosts> mergeTwoResponses() {
                return new MergeTwoNewPostsResponse();
            }
        };
        // Same stage order as the hearts chain, keyed to the uploads load-more and refresh
        // subjects, so events for one feed never reach another.
        uploadsPostsObservable = this.uploadsPostsLoadMoreSubject
                .startWith((Object)null)
                .lift(new LoadMore<>(uploadsLoadMoreOperator).loadMoreOperator())
                .map(new ConvertNewPostsResponseToPosts())
                .compose(ResponseOrError.<ImmutableList<BasePostType>>toResponseOrErrorObservable())
                .compose(MoreOperators.combineWith(postsDao.summed(),
                        ResponseOrError.toErrorFunc2(new BasePostHelper.CombinePostsWithDeletedPostId())))
                .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>repeatOnError(networkScheduler))
                .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>refresh(refreshUploadsPostSubject))
                .subscribeOn(networkScheduler)
                .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>cacheWithTimeout(networkScheduler));



        // Same three hooks again, fetching pages from getTrendingFeed.
        final LoadMore.LoadMoreOperator<NewResponsePosts> trendingLoadMoreOperator = new LoadMore.LoadMoreOperator<NewResponsePosts>() {
            @Nullable
            @Override
            public String nextTokenFromResponse(@Nonnull NewResponsePosts response) {
                return response.getNextToken();
            }

            @Nonnull
            @Override
            public Observable<NewResponsePosts> queryApi(@Nullable String nextToken) {
                return selvitoService
                        .getTrendingFeed(nextToken)
                        .lift(new ValidatorOperator<NewResponsePosts>(validator))
                        .subscribeOn(networkScheduler);
            }

            @Nonnull
            @Override
            public Func2<NewResponsePosts, NewResponsePosts, NewResponsePosts> mergeTwoResponses() {
                return new MergeTwoNewPostsResponse();
            }
        };
        // Same stage order as the other two chains, driven by trendingLoadMoreSubject and
        // refreshed by trendingRefreshSubject.
        trendingPostsObservable = this.trendingLoadMoreSubject
                .startWith((Object)null)
                .lift(new LoadMore<>(trendingLoadMoreOperator).loadMoreOperator())
                .map(new ConvertNewPostsResponseToPosts())
                .compose(ResponseOrError.<ImmutableList<BasePostType>>toResponseOrErrorObservable())
                .compose(MoreOperators.combineWith(postsDao.summed(),
                        ResponseOrError.toErrorFunc2(new BasePostHelper.CombinePostsWithDeletedPostId())))
                .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>repeatOnError(networkScheduler))
                .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>refresh(trendingRefreshSubject))
                .subscribeOn(networkScheduler)
                .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>cacheWithTimeout(networkScheduler));
    }

    /**
     * Each call builds a new FriendPostsResponseDao with its own subjects and pipelines. Two calls
     * with the same friendId therefore give two independent feeds that share no load-more or
     * refresh state; a caller that wants one feed per friend must keep the returned object.
     */
    @Nonnull
    public FriendPostsResponseDao forFriend(@Nonnull String friendId) {
        return new FriendPostsResponseDao(friendId);
    }

    @Nonnull
    public Observable<ResponseOrError<ImmutableList<BasePostType>>> getTrendingPostsObservable() {
        return trendingPostsObservable;
    }

    /**
     * The subject is returned typed as Observer, so callers can push refresh events but are not
     * handed it as an Observable to subscribe to.
     */
    @Nonnull
    public Observer<Object> trendingRefreshObserver() {
        return trendingRefreshSubject;
    }

    /**
     * Each onNext here asks the trending LoadMore stage for another page; the value sent is not
     * read by any code shown.
     */
    @Nonnull
    public Observer<Object> trendingLoadMoreObserver() {
        return trendingLoadMoreSubject;
    }


    @Nonnull
    public Observable<ResponseOrError<ImmutableList<BasePostType>>> uploadsPostsObservable() {
        return uploadsPostsObservable;
    }

    @Nonnull
    public Observer<Object> uploadsPostRefreshObserver() {
        return refreshUploadsPostSubject;
    }

    @Nonnull
    public Observer<Object> uploadsPostsLoadMoreObserver() {
        return uploadsPostsLoadMoreSubject;
    }


    @Nonnull
    public Observable<ResponseOrError<ImmutableList<BasePostType>>> heartsPostsObservable() {
        return heartsPostsObservable;
    }

    @Nonnull
    public Observer<Object> heartsPostRefreshObserver() {
        return refreshHeartsPostSubject;
    }

    @Nonnull
    public Observer<Object> heartsPostsLoadMoreObserver() {
        return heartsPostsLoadMoreSubject;
    }



    /**
     * This is an inner class, not a static one. It reuses the outer selvitoService, validator,
     * networkScheduler and postsDao, so it can only be created through an existing
     * PostsResponseDao.
     */
    public class FriendPostsResponseDao{

        @Nonnull
        protected final PublishSubject<Object> uploadsPostsLoadMoreSubject;
        @Nonnull
        protected final PublishSubject<Object> refreshUploadsPostSubject;
        @Nonnull
        protected final PublishSubject<Object> heartsPostsLoadMoreSubject;
        @Nonnull
        protected final PublishSubject<Object> refreshHeartsPostSubject;
        @Nonnull
        private final Observable<ResponseOrError<ImmutableList<BasePostType>>> heartsPostsObservable;
        @Nonnull
        protected final Observable<ResponseOrError<ImmutableList<BasePostType>>> uploadsPostsObservable;

        /**
         * friendId is captured by both anonymous operators below and sent with every page request.
         * Only hearts and uploads feeds exist for a friend, with no trending feed. The service,
         * validator, scheduler and postsDao come from the enclosing PostsResponseDao.
         */
        public FriendPostsResponseDao(@Nonnull final String friendId) {
            this.uploadsPostsLoadMoreSubject = PublishSubject.create();
            this.refreshUploadsPostSubject = PublishSubject.create();
            this.heartsPostsLoadMoreSubject = PublishSubject.create();
            this.refreshHeartsPostSubject = PublishSubject.create();

            final LoadMore.LoadMoreOperator<NewResponsePosts> heartsLoadMoreOperator = new LoadMore.LoadMoreOperator<NewResponsePosts>() {
                @Nullable
                @Override
                public String nextTokenFromResponse(@Nonnull NewResponsePosts response) {
                    return response.getNextToken();
                }

                @Nonnull
                @Override
                public Observable<NewResponsePosts> queryApi(@Nullable String nextToken) {
                    // friendId is passed next to the page token, so every page of this feed is
                    // fetched for the same friend.
                    return selvitoService
                            .getFriendLovesPosts(nextToken, friendId)
                            .lift(new ValidatorOperator<NewResponsePosts>(validator))
                            .subscribeOn(networkScheduler);
                }

                @Nonnull
                @Override
                public Func2<NewResponsePosts, NewResponsePosts, NewResponsePosts> mergeTwoResponses() {
                    return new MergeTwoNewPostsResponse();
                }
            };
            // Same stage order as the outer hearts chain. Its refresh and load-more subjects
            // belong to this friend object only, so refreshing one friend's feed leaves the outer
            // feeds and other friends' feeds untouched. The postsDao.summed() stream is shared
            // with them.
            heartsPostsObservable = this.heartsPostsLoadMoreSubject
                    .startWith((Object) null)
                    .lift(new LoadMore<>(heartsLoadMoreOperator).loadMoreOperator())
                    .map(new ConvertNewPostsResponseToPosts())
                    .compose(ResponseOrError.<ImmutableList<BasePostType>>toResponseOrErrorObservable())
                    .compose(MoreOperators.combineWith(postsDao.summed(),
                            ResponseOrError.toErrorFunc2(new BasePostHelper.CombinePostsWithDeletedPostId())))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>repeatOnError(networkScheduler))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>refresh(refreshHeartsPostSubject))
                    .subscribeOn(networkScheduler)
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>cacheWithTimeout(networkScheduler));



            // Mirrors the friend hearts operator but fetches through getFriendUploadPosts.
            final LoadMore.LoadMoreOperator<NewResponsePosts> uploadsLoadMoreOperator = new LoadMore.LoadMoreOperator<NewResponsePosts>() {
                @Nullable
                @Override
                public String nextTokenFromResponse(@Nonnull NewResponsePosts response) {
                    return response.getNextToken();
                }

                @Nonnull
                @Override
                public Observable<NewResponsePosts> queryApi(@Nullable String nextToken) {
                    return selvitoService
                            .getFriendUploadPosts(nextToken, friendId)
                            .lift(new ValidatorOperator<NewResponsePosts>(validator))
                            .subscribeOn(networkScheduler);
                }

                @Nonnull
                @Override
                public Func2<NewResponsePosts, NewResponsePosts, NewResponsePosts> mergeTwoResponses() {
                    return new MergeTwoNewPostsResponse();
                }
            };
            // Uploads chain for the friend, identical in order to the hearts chain above and
            // driven by this object's uploads subjects.
            uploadsPostsObservable = this.uploadsPostsLoadMoreSubject
                    .startWith((Object) null)
                    .lift(new LoadMore<>(uploadsLoadMoreOperator).loadMoreOperator())
                    .map(new ConvertNewPostsResponseToPosts())
                    .compose(ResponseOrError.<ImmutableList<BasePostType>>toResponseOrErrorObservable())
                    .compose(MoreOperators.combineWith(postsDao.summed(),
                            ResponseOrError.toErrorFunc2(new BasePostHelper.CombinePostsWithDeletedPostId())))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>repeatOnError(networkScheduler))
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>refresh(refreshUploadsPostSubject))
                    .subscribeOn(networkScheduler)
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<BasePostType>>>cacheWithTimeout(networkScheduler));
        }

        @Nonnull
        public Observable<ResponseOrError<ImmutableList<BasePostType>>> uploadsPostsObservable() {
            return uploadsPostsObservable;
        }

        @Nonnull
        public Observer<Object> uploadsPostRefreshObserver() {
            return refreshUploadsPostSubject;
        }

        @Nonnull
        public Observer<Object> uploadsPostsLoadMoreObserver() {
            return uploadsPostsLoadMoreSubject;
        }


        @Nonnull
        public Observable<ResponseOrError<ImmutableList<BasePostType>>> heartsPostsObservable() {
            return heartsPostsObservable;
        }

        @Nonnull
        public Observer<Object> heartsPostRefreshObserver() {
            return refreshHeartsPostSubject;
        }

        @Nonnull
        public Observer<Object> heartsPostsLoadMoreObserver() {
            return heartsPostsLoadMoreSubject;
        }
    }


    /**
     * Merge function handed to LoadMore; previous is the data loaded so far and moreData is the
     * newest page, and the argument order is passed through unchanged to mergeData.
     */
    private class MergeTwoNewPostsResponse implements Func2<NewResponsePosts, NewResponsePosts, NewResponsePosts> {
        @Override
        public NewResponsePosts call(NewResponsePosts previous, NewResponsePosts moreData) {
            return NewResponsePosts.mergeData(previous, moreData);
        }
    }


    /**
     * Keeps only the post list from the merged response. The next token and any other response
     * fields are dropped, so no stage after this map can read them.
     */
    private class ConvertNewPostsResponseToPosts implements Func1<NewResponsePosts, ImmutableList<BasePostType>> {
        @Override
        public ImmutableList<BasePostType> call(NewResponsePosts newPosts) {
            return newPosts.getPosts();
        }
    }
}
