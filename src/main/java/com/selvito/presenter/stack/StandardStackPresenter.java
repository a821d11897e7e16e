/*
 * Creates one of four stack presenters: uploads or hearts, for either the current user or another
 * user. All four use the outer instance's DAOs and click subjects. getPresenterFor picks the
 * subclass. Each subclass constructor sets up its own data source and then calls initDao. initDao
 * builds the posts pipeline and wires error clicks and love clicks. Views push events through the
 * returned Observers and read the Observables derived from the same subjects. Because the subjects
 * are fields of the outer instance, every presenter created from that instance reads and writes
 * the same streams.
 */
package com.selvito.presenter.stack;

import com.qualarel.rx.ObservableExtensions;
import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.functions.Functions1;
import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.selvito.api.dao.PostsDao;
import com.selvito.api.dao.PostsResponseDao;
import com.selvito.api.dao.StreamsDaos;
import com.selvito.api.dao.UserDao;
import com.selvito.api.model.BasePostType;
import com.selvito.presenter.MoreData;
import com.selvito.presenter.MoreDataWithManagedInfo;
import com.selvito.presenter.PostItem;
import com.selvito.presenter.PostItemWithSharedElements;
import com.selvito.presenter.PostItemWithView;
import com.selvito.presenter.PostWithStreamAndReference;
import com.selvito.presenter.basepost.BasePostHelper;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class StandardStackPresenter {

	private final PublishSubject<Object> errorClickSubject = PublishSubject.create();
	private final PublishSubject<Object> requestLoginSubject = PublishSubject.create();
	/**
	 * A BehaviorSubject replays the latest width to later subscribers. The PostItem mapping
	 * therefore gets a width even if the view reported it before the pipeline was subscribed.
	 */
	private final BehaviorSubject<Integer> itemWidthSubject = BehaviorSubject.create();
	private final PublishSubject<PostItem> clickLoveSubject = PublishSubject.create();
	private final PublishSubject<PostItem> clickCommentsSubject = PublishSubject.create();
	private final PublishSubject<PostItem> clickStackSubject = PublishSubject.create();
	private final PublishSubject<PostItemWithSharedElements> clickCelebritySubject = PublishSubject.create();
	private final PublishSubject<PostItemWithView> clickMoreSubject = PublishSubject.create();
	private final PublishSubject<PostItem> clickContentSubject = PublishSubject.create();

	// dao
	@Nonnull
	private final PostsDao postsDao;
	@Nonnull
	private final UserDao userDao;
	@Nonnull
	private final PostsResponseDao postsResponseDao;
	@Nonnull
	private final StreamsDaos streamsDaos;

	@Inject
	public StandardStackPresenter(@Nonnull PostsDao postsDao,
								  @Nonnull UserDao userDao,
								  @Nonnull PostsResponseDao postsResponseDao,
								  @Nonnull StreamsDaos streamsDaos) {
		this.postsDao = postsDao;
		this.userDao = userDao;
		this.postsResponseDao = postsResponseDao;
		this.streamsDaos = streamsDaos;
	}

	/**
	 * A null or empty userId means the current user. For example, (null, true) gives
	 * MyUploadStackPresenter and ("abc", false) gives FriendHeartStackPresenter("abc").
	 */
	public BaseStackPresenter getPresenterFor(@Nullable String userId, boolean isUploadStack) {
		final boolean isCurentUser = Strings.isNullOrEmpty(userId);
		return isCurentUser ? isUploadStack ? new MyUploadStackPresenter() : new MyHeartStackPresenter() :
				isUploadStack ? new FriendUploadStackPresenter(userId) : new FriendHeartStackPresenter(userId);
	}

	/**
	 * postsErrorObservable stays null until initDao runs. Each subclass constructor therefore ends
	 * with initDao, after any state that its getStackPostsObservable and getRefreshObserver read
	 * has been set.
	 */
	public abstract class BaseStackPresenter {

		private Observable<ResponseOrError<ImmutableList<PostItem>>> postsErrorObservable;

		/**
		 * The steps run in order: comments and loves are added to the raw stack posts before those
		 * are converted to PostItems. That last step also reads the item width. The composed
		 * stream is stored once, so postsObservable, emptyObservable and errorObservable all build
		 * on the same object.
		 */
		protected void initDao() {
			postsErrorObservable = getStackPostsObservable()
					.compose(ResponseOrError.switchMap(new BasePostHelper.FlatMapAddComments(postsDao)))
					.compose(ResponseOrError.switchMap(new BasePostHelper.FlatMapAddLoves(postsDao)))
					.compose(ResponseOrError.switchMap(new BasePostHelper.FlatMapBasePostItemsToPostItems(streamsDaos, postsDao, itemWidthSubject)))
					.compose(ObservableExtensions.behaviorRefCount());

			// Each error click takes the first combined error that is not null, so a click while
			// nothing has failed waits for the next failure.
			final Observable<Throwable> errorClickThrowable = errorClickSubject
					.flatMap(new Func1<Object, Observable<Throwable>>() {
						@Override
						public Observable<Throwable> call(Object o) {
							return errorObservable().filter(Functions1.isNotNull()).take(1);
						}
					});

			// The two filters are complements, so each clicked error takes exactly one route.
			// Login errors go to requestLoginSubject, and every other error goes to the subclass's
			// refresh observer.
			errorClickThrowable
					.filter(new BasePostHelper.IsLoginThrowable())
					.subscribe(requestLoginSubject);
			errorClickThrowable
					.filter(Functions1.neg(new BasePostHelper.IsLoginThrowable()))
					.subscribe(getRefreshObserver());

			// Only the item's id is used. Each love click sends one null event into that post's
			// love observer.
			clickLoveSubject.subscribe(new Action1<PostItem>() {
				@Override
				public void call(PostItem postItem) {
					postsDao.forPost(postItem.id()).makeLoveObserver().onNext(null);
				}
			});
		}

		@Nonnull
		public Observable<ResponseOrError<ImmutableList<PostItem>>> postsErrorObservable() {
			return postsErrorObservable;
		}

		@Nonnull
		public Observable<Throwable> errorObservable() {
			// Merges the errors of the enriched posts stream with those of the current user.
			// Emissions can be null, and the error-click handler skips them.
			return ResponseOrError.combineErrorsObservable(ImmutableList.of(
					ResponseOrError.transform(postsErrorObservable()),
					ResponseOrError.transform(userDao.currentUser())));
		}

		@Nonnull
		public Observable<ImmutableList<PostItem>> postsObservable() {
			// Error results are dropped, so only loaded lists reach the observables built on this
			// one.
			return postsErrorObservable().compose(ResponseOrError.onlySuccess());
		}

		@Nonnull
		public Observable<Boolean> emptyObservable() {
			// Because this is derived from successful loads only, a failed load never reports
			// empty. A loaded list of size 0 maps to true.
			return postsObservable().map(new Func1<ImmutableList<PostItem>, Boolean>() {
				@Override
				public Boolean call(ImmutableList<PostItem> postItems) {
					return postItems.isEmpty();
				}
			});
		}

		@Nonnull
		public Observable<Boolean> progressVisibleObservable() {
			// Progress tracks the raw stack posts request rather than the enriched pipeline,
			// together with the current user. The comment and love steps therefore do not affect
			// it.
			return ResponseOrError.combineProgressObservable(
					ImmutableList.of(ResponseOrError.transform(userDao.currentUser()),
							ResponseOrError.transform(getStackPostsObservable())));
		}

		/**
		 * These action methods hand out the outer subjects directly. Events pushed into them
		 * reappear in the matching display observables below.
		 */
		@Nonnull
		public Observer<Integer> itemWidthObserver() {
			return itemWidthSubject;
		}

		@Nonnull
		public Observer<Object> errorClickAction() {
			return errorClickSubject;
		}

		@Nonnull
		public Observer<? super PostItem> clickLoveAction() {
			return clickLoveSubject;
		}

		@Nonnull
		public Observer<? super PostItem> clickContentAction() {
			return clickContentSubject;
		}

		@Nonnull
		public Observer<? super PostItem> clickCommentsAction() {
			return clickCommentsSubject;
		}

		@Nonnull
		public Observer<? super PostItem> clickStackAction() {
			return clickStackSubject;
		}

		@Nonnull
		public Observer<? super PostItemWithSharedElements> clicksCelebrityAction() {
			return clickCelebritySubject;
		}

		@Nonnull
		public Observer<? super PostItemWithView> clickMoreAction() {
			return clickMoreSubject;
		}

		@Nonnull
		public Observable<PostWithStreamAndReference> displayPostAction() {
			// Content, comment and stack clicks all use the same mapping and differ only in the
			// subject they read.
			return clickContentSubject.map(new BasePostHelper.MapPostItemToPostWithStreamAndReference());
		}

		@Nonnull
		public Observable<PostWithStreamAndReference> displayCommentsObservable() {
			return clickCommentsSubject.map(new BasePostHelper.MapPostItemToPostWithStreamAndReference());
		}

		@Nonnull
		public Observable<MoreDataWithManagedInfo> moreActionWithManagedInfoObservable() {
			// Each click on more builds a MoreData from the item's view keeper, stream id and post
			// id. switchMap then drops the pending managed-info lookup for an earlier click when a
			// new click arrives.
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
		private MoreData getMoreData(@Nonnull PostItemWithView fanPostItemWithView) {
			return new MoreData(
					fanPostItemWithView.viewKeeper(),
					fanPostItemWithView.postItem().streamId(),
					fanPostItemWithView.postItem().id()
			);
		}

		@Nonnull
		public Observable<PostWithStreamAndReference> displayStackObservable() {
			return clickStackSubject.map(new BasePostHelper.MapPostItemToPostWithStreamAndReference());
		}

		@Nonnull
		public Observable<PostItemWithSharedElements> displayCelebrityObservable() {
			// Celebrity clicks pass through unchanged, shared elements included.
			return clickCelebritySubject;
		}

		/**
		 * Each subclass points these three hooks at its own uploads or hearts endpoints.
		 */
		@Nonnull
		protected abstract Observer<Object> getRefreshObserver();

		@Nonnull
		public abstract Observable<ResponseOrError<ImmutableList<BasePostType>>> getStackPostsObservable();

		@Nonnull
		public abstract Observer<? super Object> postsLoadMoreAction();
	}

	/**
	 * Reads the current user's uploads from postsResponseDao directly, so initDao can run right
	 * after super().
	 */
	public class MyUploadStackPresenter extends BaseStackPresenter {

		public MyUploadStackPresenter() {
			super();
			initDao();
		}


		@Override
		protected Observer<Object> getRefreshObserver() {
			return postsResponseDao.uploadsPostRefreshObserver();
		}

		@Nonnull
		@Override
		public Observable<ResponseOrError<ImmutableList<BasePostType>>> getStackPostsObservable() {
			return postsResponseDao.uploadsPostsObservable();
		}

		@Nonnull
		@Override
		public Observer<? super Object> postsLoadMoreAction() {
			return postsResponseDao.uploadsPostsLoadMoreObserver();
		}

	}

	/**
	 * forFriend has to be resolved before initDao runs. initDao calls getStackPostsObservable and
	 * getRefreshObserver, which read friendPostsResponseDao, and that field would still be null
	 * otherwise.
	 */
	public class FriendUploadStackPresenter extends BaseStackPresenter {

		@Nonnull
		private PostsResponseDao.FriendPostsResponseDao friendPostsResponseDao;

		public FriendUploadStackPresenter(@Nonnull String friendId) {
			super();
			friendPostsResponseDao = postsResponseDao.forFriend(friendId);
			initDao();
		}

		@Override
		protected Observer<Object> getRefreshObserver() {
			return friendPostsResponseDao.uploadsPostRefreshObserver();
		}

		@Nonnull
		@Override
		public Observable<ResponseOrError<ImmutableList<BasePostType>>> getStackPostsObservable() {
			return friendPostsResponseDao.uploadsPostsObservable();
		}

		@Nonnull
		@Override
		public Observer<? super Object> postsLoadMoreAction() {
			return friendPostsResponseDao.uploadsPostsLoadMoreObserver();
		}
	}

	/**
	 * Reads the current user's hearts from postsResponseDao directly, so no state is needed before
	 * initDao.
	 */
	public class MyHeartStackPresenter extends BaseStackPresenter {

		public MyHeartStackPresenter() {
			super();
			initDao();
		}

		@Override
		protected Observer<Object> getRefreshObserver() {
			return postsResponseDao.heartsPostRefreshObserver();
		}

		@Nonnull
		@Override
		public Observable<ResponseOrError<ImmutableList<BasePostType>>> getStackPostsObservable() {
			return postsResponseDao.heartsPostsObservable();
		}

		@Nonnull
		@Override
		public Observer<? super Object> postsLoadMoreAction() {
			return postsResponseDao.heartsPostsLoadMoreObserver();
		}

	}

	/**
	 * Uses the same ordering as FriendUploadStackPresenter: the friend DAO is set before initDao
	 * reads it through the hooks.
	 */
	public class FriendHeartStackPresenter extends BaseStackPresenter {

		private PostsResponseDao.FriendPostsResponseDao friendPostsResponseDao;

		public FriendHeartStackPresenter(@Nonnull String userId) {
			super();
			friendPostsResponseDao = postsResponseDao.forFriend(userId);
			initDao();
		}

		@Override
		protected Observer<Object> getRefreshObserver() {
			return friendPostsResponseDao.heartsPostRefreshObserver();
		}

		@Nonnull
		@Override
		public Observable<ResponseOrError<ImmutableList<BasePostType>>> getStackPostsObservable() {
			return friendPostsResponseDao.heartsPostsObservable();
		}

		@Nonnull
		@Override
		public Observer<? super Object> postsLoadMoreAction() {
			return friendPostsResponseDao.heartsPostsLoadMoreObserver();
		}

	}

}
