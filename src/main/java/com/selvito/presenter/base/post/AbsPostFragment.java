/*
 * Shows a pager of posts, one page per post, and keeps the pager selected on the post the user is
 * viewing as data changes. Posts arrive from subclasses through onDataNew and loves through the
 * PostLoveHelper callback. A combined Data is built only once both have arrived, and
 * SwapDataWhenIdleHelper delays handing it to the adapter while the pager is being dragged or is
 * settling. On each swap the current post's guid is captured, the adapter is refilled, that post
 * is selected again and more data is requested if the user is near the end. ViewPagerColorizer
 * blends per-page colors while the pager scrolls and repaints the pager background. Subclasses
 * supply post matching, analytics, the relevant user guid and loading more data.
 */
package com.selvito.presenter.base.post;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.animation.ArgbEvaluator;
import com.qualarel.cache.ListenerCallback;
import com.google.api.client.util.Lists;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.async.PostExecutorManager;
import com.selvito.api.model.ExPostItem;
import com.selvito.api.model.ResponseLoves;
import com.selvito.api.model.ResponsePost;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.PostLoveHelper;
import com.selvito.helper.presenter.AsyncShareHelper;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.post.comments.CommentsActivity;
import com.selvito.presenter.post.message.SendToFriendsActivity;
import com.selvito.presenter.post.stacks.StacksActivity;
import com.selvito.view.checkable.LoveButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

/**
 * Subclasses decide which posts are loaded; this class owns the pager, its adapter wiring and the
 * saved selection.
 */
public abstract class AbsPostFragment extends ApiLoaderFragment {

	@ForActivity
	@Inject
	Context mContext;
	@Inject
	LoadMoreHelper mLoadMoreHelper;
	@Inject
	Provider<PostExecutorManager> mPostExecutorManagerProvider;
	@Inject
	UpListener mUpListener;
	@Inject
	AsyncShareHelper mAsyncShareHelper;
	@Inject
	PostsViewPagerAdapter mAdapter;
	@Inject
	PostLoveHelper mPostLoveHelper;
	@Inject
	PostHelper mPostHelper;
	@InjectView(R.id.post_view_pager)
	ViewPager mViewPager;

	/**
	 * Whether overlays are shown on the posts; tapping a photo flips it, and it is saved and
	 * restored with the instance state.
	 */
	private boolean mOverlaysPresented;
	private final ViewPagerColorizer mViewPagerColorizer = new ViewPagerColorizer();

	/**
	 * Guid of the post to keep selected; null until onCreate sets it, and absent when no post was
	 * requested.
	 */
	private Optional<String> mGuid;

	protected static final String ARG_OPTIONAL_GUID = "optional_guid";
	protected static final String STATE_OPTIONAL_GUID = "state_optional_guid";
	private static final String STATE_OVERLAY_PRESENTED = "overlay_presented";

	/**
	 * Created in onViewCreated, because its listener drives the adapter and pager of the current
	 * view.
	 */
	private SwapDataWhenIdleHelper<Data> mSwapDataWhenIdleHelper;
	/**
	 * Both are reset to absent in onViewCreated, so a recreated view waits for fresh posts and
	 * loves before the first swap.
	 */
	private Optional<ResponseLoves> mLoves;
	private Optional<List<ExPostItem>> mPosts;
	/**
	 * At most one video load is registered at a time; it is null when none is pending.
	 */
	private PostExecutorManager mPostExecutorManager;

	/**
	 * Passes data straight to the listener while idle; otherwise it keeps only the latest value
	 * until idle. Example: swapData(A) then swapData(B) while dragging, then setIdle(true), calls
	 * swap(B) once and A is dropped.
	 */
	public static class SwapDataWhenIdleHelper<T> {

		public interface OnSwapListener<T> {
			void swap(@Nullable T data);
		}

		private boolean mIdle = true;
		/**
		 * Kept apart from mPostponedData because null is itself valid data, so null cannot mean
		 * that nothing is pending.
		 */
		private boolean mHasData = false;

		@Nullable
		private T mPostponedData = null;

		@Nonnull
		private final OnSwapListener<T> mListener;

		public SwapDataWhenIdleHelper(@Nonnull OnSwapListener<T> listener) {
			mListener = Preconditions.checkNotNull(listener);
		}

		public void setIdle(boolean idle) {
			mIdle = idle;
			// Setting idle to false only records the state; postponed data is delivered on the
			// next change to idle.
			if (idle && mHasData) {
				mListener.swap(mPostponedData);
				mPostponedData = null;
				mHasData = false;
			}
		}

		public void swapData(@Nullable T data) {
			if (mIdle) {
				mListener.swap(data);
			} else {
				mHasData = true;
				mPostponedData = data;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mViewPagerColorizer.setupStartColor(getResources().getColor(R.color.post_background));

		final Bundle arguments = getArguments();
		// The fragment needs its arguments to read the optional starting guid.
		Assert.assertNotNull(arguments);

		// On a fresh start overlays are shown and the guid comes from the arguments; after
		// recreation both come from the saved state.
		if (savedInstanceState == null) {
			mOverlaysPresented = true;
			mGuid = Optional.<String> fromNullable(arguments
					.getString(ARG_OPTIONAL_GUID));
		} else {
			mOverlaysPresented = savedInstanceState
					.getBoolean(STATE_OVERLAY_PRESENTED);
			mGuid = Optional.<String> fromNullable(savedInstanceState
                    .getString(STATE_OPTIONAL_GUID));
		}

		Assert.assertNotNull(mGuid);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean(STATE_OVERLAY_PRESENTED, mOverlaysPresented);
        // Saves the guid of the page shown now, not the one from the arguments, so a restore
        // reopens the post the user was viewing; an absent guid is stored as null.
        outState.putString(STATE_OPTIONAL_GUID, getCurrentGuid().orNull());
	}

	/**
	 * When the pager position is inside the adapter's range, returns that post's guid; otherwise,
	 * for example with an empty adapter (count 0, position 0), it falls back to mGuid.
	 */
	public Optional<String> getCurrentGuid() {
		final int currentItem = mViewPager.getCurrentItem();
		return mAdapter.getCount() > currentItem?
                Optional.of(mAdapter.getItem(currentItem).getPostGuid()):
                mGuid;
	}

	@Override
	protected View onCreateSubView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_post, container, false);
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mLoves = Optional.absent();
		mPosts = Optional.absent();

		mSwapDataWhenIdleHelper = new SwapDataWhenIdleHelper<>(new SwapDataWhenIdleHelper.OnSwapListener<Data>() {
			@Override
			public void swap(@Nullable Data data) {
				// swapData only builds Data from two present values, so null is not expected here.
				assert data != null;

                // Read before the adapter is refilled, because the swap changes the count.
                final boolean firstTimeLoad = mAdapter.getCount() == 0;
                final List<? extends ExPostItem> items = data.getItems();
                // Captured before the list changes: if the user is on post X at position 3 and two
                // posts are added in front of it, selectCurrentItem finds X at position 5 and
                // selects it again.
                mGuid = getCurrentGuid();
                final ArrayList<ExPostItem> basePostWithStreamTypes = Lists
                        .<ExPostItem> newArrayList(items);
                mAdapter.swapData(basePostWithStreamTypes, data.getLoves());
                selectCurrentItem(basePostWithStreamTypes);
                dataLoaded(!items.isEmpty());

				if (firstTimeLoad) {
					// On the first load the initial page is reported here; later pages are
					// reported by onPageSelected.
					reportPositionToAnalytics(mViewPager.getCurrentItem());
				}
                // Runs after the swap, so the check sees the new count.
                loadMoreDataIfNeeded();
			}
		});

		final PostsViewPagerAdapter adapter = mAdapter;
		adapter.setOnPostItemListener(new PostsViewPagerAdapter.OnPostItemListener() {
			@Override
			public void onStackItClick(View view, ExPostItem post) {
				final SelvitoApi.StackElement stackElement = new SelvitoApi.StackElement(
						post.getPostGuid(), post.getStreamGuid(),
						getRelevantUserGuid());
				startActivity(StacksActivity.newIntent(mContext, stackElement,
						"post"));
			}

			@Override
			public void onPinFriendsClick(View view, ExPostItem post) {
				startActivity(SendToFriendsActivity.newIntent(mContext,
						post.getPostGuid(), post.getStreamGuid()));
			}

			@Override
			public void onShareClick(View view, ExPostItem post) {
				mAsyncShareHelper.share(post.getPostGuid(),
						Optional.of(post.getStreamGuid()));
			}

			@Override
			public void onCommentsClick(View view, ExPostItem post) {
				startActivity(CommentsActivity.newIntent(mContext,
						post.getPostGuid(), Optional.of(post.getStreamGuid())));
			}

			@Override
			public void onHeaderClick(View view, ExPostItem post) {
				// Places MainActivity under NewStreamActivity in the back stack, so pressing Back
				// from the stream returns to the main screen.
				TaskStackBuilder.create(mContext)
					.addNextIntent(MainActivity.newIntent(mContext))
					.addNextIntent(NewStreamActivity.newIntent(mContext,
						post.getStreamGuid(), "post", null))
					.startActivities();
			}

			@Override
			public void onPhotoClick(View view, ExPostItem post) {
				// The toggled state is the one saved in onSaveInstanceState.
				mOverlaysPresented = !mOverlaysPresented;
				mAdapter.setShowOverlaysPresented(mOverlaysPresented, true);
			}

			@Override
			public void onVideoOverlayClick(
					View view,
					final ExPostItem post,
					final PostsViewPagerAdapter.OnLoadVideoFinishListener loadVideoFinishListener) {
				// Drops any earlier video load, so only the latest tap's callback can open a
				// video.
				unregisterPostExecutorManager();
				mPostExecutorManager = mPostExecutorManagerProvider.get()
					.withPostGuid(post.getPostGuid());
				mPostExecutorManager.register(new ListenerCallback<ResponsePost>() {
					@Override
					public void onError(@Nonnull Throwable throwable) {
						// The manager is unregistered before anything else in both callbacks, so
						// mPostExecutorManager is cleared once its result arrives.
						unregisterPostExecutorManager();

						MessageDialogFragment.newInstance(throwable)
							.showAllowingStateLoss(getChildFragmentManager());
                        // Called on error as well as on success, so the adapter is always told
                        // that loading has finished.
                        loadVideoFinishListener.onLoadingVideoFinished();
					}

					@Override
					public void onNewData(@Nonnull ResponsePost data) {
						unregisterPostExecutorManager();

						mPostHelper.openVideo(
							data.getPost().getVideos(), data.getPost().getGuid(),
							Optional.of(post.getStreamGuid()), data.getPost().getSourceName());
                        loadVideoFinishListener.onLoadingVideoFinished();
					}
				});
			}

			@Override
			public void onLoveClick(final LoveButton view, final ExPostItem post) {
				mPostLoveHelper.onLoveClick(view, post.getPostGuid(),
						post.getStreamGuid(), "post");
			}

			@Override
			public void onSourceUrlClick(String url) {
				String sourceUrl = url;
				if (!sourceUrl.startsWith("http://")
						&& !sourceUrl.startsWith("https://"))
					sourceUrl = "http://" + sourceUrl;

				startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri
						.parse(sourceUrl)));
			}
		});
		mViewPager.setAdapter(mAdapter);
		mViewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						loadMoreDataIfNeeded();
						reportPositionToAnalytics(position);
					}

					@Override
					public void onPageScrollStateChanged(int state) {
						// Swaps are postponed while the user drags or the pager settles, so the
						// adapter is not replaced mid-swipe.
						mSwapDataWhenIdleHelper.setIdle(state == ViewPager.SCROLL_STATE_IDLE);
					}

					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {
						// Gives the colorizer the fractional scroll position so the background
						// blends between adjacent pages.
						mViewPagerColorizer.setOffset(position, positionOffset);
					}
				});

		// Applies the saved overlay state to the new view; unlike the photo tap, this call passes
		// false.
		mAdapter.setShowOverlaysPresented(mOverlaysPresented, false);

		mViewPagerColorizer.setListener(new AdapterColorizer.ColorizerListener() {
			@Override
			public void onColorChanged() {
				updateViewPagerColor();
			}
		});
		// Sets the colorizer to the current page with no offset before any scroll event.
		mViewPagerColorizer.setOffset(mViewPager.getCurrentItem());

		// Loves errors go through the same path as post errors.
		mPostLoveHelper.register(new ListenerCallback<ResponseLoves>() {
			@Override
			public void onError(@Nonnull Throwable throwable) {
				onDataError(throwable);
			}

			@Override
			public void onNewData(@Nonnull ResponseLoves data) {
				mLoves = Optional.of(data);
				swapData();
			}
		});

        // Paints the initial background, since setOffset above runs before any page colors change.
        updateViewPagerColor();
	}

	private void reportPositionToAnalytics(int position) {
		// Skips reporting when the position is past the loaded posts, such as position 0 of an
		// empty adapter.
		if (position < mAdapter.getCount()) {
			final ExPostItem post = mAdapter.getItem(position);
			reportPostToAnalytics(post);
		}
	}

	protected Optional<String> getGuid() {
		// Throws IllegalStateException if called before onCreate has set the guid.
		Preconditions.checkState(mGuid != null);
		return mGuid;
	}

	protected void unregisterPostExecutorManager() {
		if (mPostExecutorManager != null) {
			mPostExecutorManager.unregister();
			mPostExecutorManager = null;
		}
	}

	protected void onDataError(Throwable throwable) {
		loadErrorDoNotHideContent(throwable);
		// Empties the pager while loadErrorDoNotHideContent shows the error.
		mAdapter.swapData(null);
	}

	/**
	 * Selects the first post that the subclass's postMatchesGuid accepts; with no guid or no match
	 * the pager stays where it is.
	 */
	private void selectCurrentItem(List<ExPostItem> items) {
		if (mGuid.isPresent()) {
			final String guid = mGuid.get();
			final int postsSize = items.size();
			for (int position = 0; position < postsSize; ++position) {
				final ExPostItem post = items.get(position);
				if (postMatchesGuid(post, guid)) {
					mViewPager.setCurrentItem(position);
					return;
				}
			}
		}
	}

	protected void onDataNew(@Nonnull List<ExPostItem> data) {
		mPosts = Optional.of(data);
		swapData();
	}

	/**
	 * Does nothing until both posts and loves are present; after that, a new value from either
	 * side sends the combined data again.
	 */
	private void swapData() {
		if (mPosts.isPresent() && mLoves.isPresent()) {
			mSwapDataWhenIdleHelper.swapData(new Data(mPosts.get(), mLoves.get()));
        }
	}

	/**
	 * Pairs the posts with the loves so the adapter receives them together in one swap.
	 */
	public static class Data {
		@Nonnull
		private final List<? extends ExPostItem> mItems;
		@Nonnull
		private final ResponseLoves mLoves;

		public Data(@Nonnull List<? extends ExPostItem> items,
				@Nonnull ResponseLoves loves) {
			mItems = items;
			mLoves = loves;
		}

		@Nonnull
		public ResponseLoves getLoves() {
			return mLoves;
		}

		@Nonnull
		public List<? extends ExPostItem> getItems() {
			return mItems;
		}
	}

	protected void updateViewPagerColor() {
		final int color = mViewPagerColorizer.getColor();
		mViewPager.setBackgroundColor(color);
	}

	protected void loadMoreDataIfNeeded() {
		// Passes offscreenPageLimit + 1 as the look-ahead; with a limit of 1, the window is 2
		// pages.
		if (mLoadMoreHelper.isNeedLoadMore(mViewPager.getCurrentItem(),
				mViewPager.getOffscreenPageLimit() + 1, mAdapter.getCount()))
			loadMoreData();
	}

	@OnClick(R.id.toolbar_up)
	public void onUpClick(View v) {
		mUpListener.onUp(v);
	}

	@Nonnull
	protected abstract Optional<String> getRelevantUserGuid();

	protected abstract boolean postMatchesGuid(ExPostItem post, String guid);

	protected abstract void reportPostToAnalytics(ExPostItem post);

	@Override
	public void onDestroyView() {
		// Drops callbacks that refer to this view; the colorizer listener is cleared so later
		// color changes do not touch the destroyed pager.
		unregisterPostExecutorManager();
		mAsyncShareHelper.onDestroyView();
		mViewPagerColorizer.setListener(null);
		mPostLoveHelper.unregister();
		super.onDestroyView();
	}

	protected abstract void loadMoreData();

	public static class ViewPagerColorizer extends AdapterColorizer {
		public final ArgbEvaluator mArgbEvaluator = ArgbEvaluator.getInstance();
		public int mFirstPosition;
		public int mSecondPosition;
		public float mOffset;

		public void setOffset(int position) {
			setOffset(position, 0.0f);
		}

		/**
		 * Zero offset means one page, so its color is used as is; a positive offset blends with
		 * the next page and a negative one with the previous page, using the absolute offset.
		 * Example: position 2 at 0.25 blends pages 2 and 3, a quarter of the way toward page 3's
		 * color.
		 */
		public void setOffset(int firstPosition, float offset) {
			if (offset == 0.0f)
				setOffset(firstPosition, firstPosition, offset);
			else if (offset > 0.0f)
				setOffset(firstPosition, firstPosition + 1, offset);
			else
				setOffset(firstPosition, firstPosition - 1, Math.abs(offset));
			// Notifies the listener, which repaints the pager through updateViewPagerColor.
			invalidate();
		}

		private void setOffset(int firstPosition, int secondPosition,
                               float offset) {
			this.mFirstPosition = firstPosition;
			this.mSecondPosition = secondPosition;
			this.mOffset = offset;
		}

		public int getColor() {
			final int color;
			if (mFirstPosition == mSecondPosition) {
				color = getColor(mFirstPosition);
			} else {
				int firstColor = getColor(mFirstPosition);
				int secondColor = getColor(mSecondPosition);
				// ArgbEvaluator interpolates each ARGB channel by mOffset, from firstColor at 0 to
				// secondColor at 1.
				color = (int) mArgbEvaluator.evaluate(mOffset, firstColor,
						secondColor);
			}
			return color;
		}
	}

    /**
     * Holds one Colorizer per page position; each is created lazily with the start color and
     * notifies the listener when its color is set.
     */
    public static class AdapterColorizer {
		private int mStartColor;

		public SparseArray<Colorizer> mColorizers = new SparseArray<>();
		private ColorizerListener mListener;

		public interface ColorizerListener {
			void onColorChanged();
		}

		protected void invalidate() {
			if (mListener != null)
				mListener.onColorChanged();
		}

		public void setListener(ColorizerListener listener) {
			mListener = listener;
		}

		public void setupStartColor(int startColor) {
			this.mStartColor = startColor;
		}

		public Colorizer getColorizer(int position) {
			Colorizer colorizer = mColorizers.get(position);
			if (colorizer == null) {
				// Uses mStartColor, which onCreate sets, so pages read before any color is set
				// show the default post background.
				colorizer = new Colorizer(mStartColor);
				mColorizers.put(position, colorizer);
			}
			return colorizer;
		}

		public int getColor(int position) {
			return getColorizer(position).getColor();
		}

		/**
		 * Inner, not static, so setColor can call the enclosing colorizer's invalidate.
		 */
		public class Colorizer {
			private int mColor;

			Colorizer(int color) {
				this.mColor = color;
			}

			public void setColor(int color) {
				this.mColor = color;
				invalidate();
			}

			public int getColor() {
				return mColor;
			}
		}
	}

	public Optional<Uri> getNfcAppUri() {
        final int currentItem = mViewPager.getCurrentItem();
		// Absent when the pager position is past the loaded posts; otherwise a custom-scheme URI
		// that joins the post guid and stream guid with an underscore, formatted with Locale.US.
		return mAdapter.getCount() <= currentItem ? Optional.<Uri> absent()
                : Optional.of(Uri.parse(String.format(Locale.US,
                "selvito://post/%s_%s",
                mAdapter.getItem(currentItem).getPostGuid(),
                mAdapter.getItem(currentItem).getStreamGuid())));
	}

	public ViewPagerColorizer getViewPagerColorizer() {
		return mViewPagerColorizer;
	}
}
