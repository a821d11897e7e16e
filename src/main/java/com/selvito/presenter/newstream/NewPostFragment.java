/*
 * Shows a swipeable list of posts in a ViewPager and forwards each post action to a presenter that
 * a subclass supplies. The presenter's output streams are turned into navigation to other screens.
 * onCreate builds the presenter and restores the selected post id and the overlay flag.
 * onViewCreated binds the adapter and subscribes, bound to the fragment lifecycle, to the post
 * list, progress and action observables. A new list is held back while the pager is moving and
 * applied once it settles, and the page of the remembered post is then reselected.
 * ViewPagerColorizer blends per-page colors by scroll offset to paint the pager background.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.qualarel.animation.ArgbEvaluator;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.ViewKeeper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.qualarel.rx.android.MoreViewObservables;
import com.google.api.client.util.Lists;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponsePost;
import com.selvito.content.AppPreferences;
import com.selvito.content.helper.ActivityOptionsCompatList;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.AbsPostItem;
import com.selvito.presenter.MoreDataWithManagedInfo;
import com.selvito.presenter.PostItem;
import com.selvito.presenter.PostItemWithSharedElements;
import com.selvito.presenter.PostItemWithView;
import com.selvito.presenter.PostWithStreamAndReference;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.post.PostHelper;
import com.selvito.presenter.basepost.AbsPostPresenter;
import com.selvito.presenter.post.comments.CommentsActivity;
import com.selvito.presenter.post.message.SendToFriendsActivity;
import com.selvito.presenter.post.stacks.StacksActivity;
import com.selvito.presenter.posts.PostItemListenerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import junit.framework.Assert;

import rx.Observable;
import rx.Observer;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Subclasses supply the initial post id, the presenter, the post-list and progress streams, and
 * the load-more step.
 */
public abstract class NewPostFragment extends BaseFragment implements NewPostsViewPagerAdapter.NewPostsItemListener {

	/**
	 * Bundle keys written in onSaveInstanceState and read back in onCreate.
	 */
	protected static final String STATE_OPTIONAL_GUID = "state_optional_guid";
	protected static final String STATE_OVERLAY_PRESENTED = "overlay_presented";

	@InjectView(R.id.post_view_pager)
	ViewPager postViewPager;

	@Inject
	NewPostsViewPagerAdapter adapter;
	@Inject
	NewStreamPresenters newStreamPresenters;
	@Inject
	LifecycleMainObservable lifecycleMainObservable;
	@Inject
	@ForActivity
	Context context;
	@Inject
	PostItemListenerHelper postItemListenerHelper;
	@Inject
	NavUpClickListener navUpClickListener;
	@Inject
	PostHelper postHelper;
	@Inject
	FadeAnimationHelper fadeAnimationHelper;
	@Inject
	LoadMoreHelper loadMoreHelper;
	@Inject
	OpenPostTutorialListener openPostTutorialListener;
	@Inject
	AppPreferences appPreferences;

	@InjectView(R.id.new_post_progress_view)
	ProgressBar newPostProgressView;
	@InjectView(R.id.toolbar_up)
	ImageButton toolbarUp;

    /**
     * Created in onViewCreated, and both the page-change listener and the post-list subscription
     * use it.
     */
    private SwapDataWhenIdleHelper<List<PostItem>> mSwapDataWhenIdleHelper;

    private final ViewPagerColorizer viewPagerColorizer = new ViewPagerColorizer();

	/**
	 * Id of the post that should stay selected when the list is replaced. Absent means no
	 * preference, and it is non-null once onCreate has finished.
	 */
	private Optional<String> postId;
	/**
	 * True on first creation; otherwise restored from saved state, and no code in this class sets
	 * it to false.
	 */
	private boolean overlaysPresented;

	@Nonnull
	@Override
	public Observer<? super AbsPostItem> clickLoveAction() {
		// Each click observer is taken from whatever presenter() returns at the time of the call.
		return presenter().clickLoveAction();
	}

	@Nonnull
	@Override
	public Observer<? super AbsPostItem> clickContentAction() {
		return presenter().clickContentAction();
	}

	@Nonnull
	@Override
	public Observer<? super AbsPostItem> clickCommentsAction() {
		return presenter().clickCommentsAction();
	}

	@Nonnull
	@Override
	public Observer<? super AbsPostItem> clickStackAction() {
		return presenter().clickStackAction();
	}

	@Nonnull
	@Override
	public Observer<? super AbsPostItem> clickShareAction() {
		return presenter().clickShareAction();
	}

	@Nonnull
	@Override
	public Observer<? super PostItemWithView> clickMoreAction() {
		return presenter().clickMoreAction();
	}

	@Nonnull
	@Override
	public Observer<? super PostItemWithSharedElements> clickHeaderAction() {
		// Header clicks are routed to the presenter's celebrity action.
		return presenter().clickCelebrityAction();
	}

	@Nonnull
	@Override
	public Observer<? super AbsPostItem> clickPinFriendsAction() {
		return presenter().clickPinFriendsAction();
	}

	@Nonnull
	@Override
	public Observer<? super AbsPostItem> clickVideoAction() {
		return presenter().clickVideoAction();
	}

	@Nonnull
	@Override
	public Action1<? super String> clickSourceAction() {
		return new Action1<String>() {
			@Override
			public void call(String s) {
				final String url;
				if (!s.startsWith("http://") && !s.startsWith("https://")) {
					url = "http://" + s;
				} else {
					url = s;
				}
				startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
			}
		};
	}

	@Nonnull
	@Override
	public Observable<Boolean> videoProgressObservable(AbsPostItem p) {
		return presenter().videoProgressObservable(p);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle arguments = getArguments();
		// The argument bundle is needed both to build the presenter and to read the initial post
		// id, so a missing bundle fails here.
		Preconditions.checkNotNull(arguments);
		onCreatePresenter(arguments);

		// On first creation the id comes from the arguments. After recreation the saved id is used
		// instead, because it records the page the user had reached; a null saved string becomes
		// Optional.absent().
		if (savedInstanceState == null) {
			overlaysPresented = true;
			postId = getPostIdFromArguments(arguments);
		} else {
			this.overlaysPresented = savedInstanceState.getBoolean(STATE_OVERLAY_PRESENTED);
			this.postId = Optional.fromNullable(savedInstanceState.getString(STATE_OPTIONAL_GUID));
		}

		// The swap listener and selectCurrentItem call postId methods directly, so it must be set
		// at this point.
		Assert.assertNotNull(this.postId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must run before any page colorizer exists, because getColorizer seeds each new page
		// colorizer with this start color.
		viewPagerColorizer.setupStartColor(getResources().getColor(R.color.post_background));
		return inflater.inflate(R.layout.fragment_new_post, container, false);
	}

	@Override
	public void onViewCreated(@Nonnull final View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		postViewPager.setAdapter(adapter);
        mSwapDataWhenIdleHelper = new SwapDataWhenIdleHelper<>(new SwapDataWhenIdleHelper.OnSwapListener<List<PostItem>>() {
            @Override
            public void swap(@Nullable List<PostItem> data) {
                assert data != null;
                // True only when the adapter was empty before this swap, so the position the pager
                // lands on after the first load is reported once; later page changes are reported
                // by onPageSelected.
                boolean reportPositionToAnalytics = adapter.getCount() == 0;
                // Reads the id of the page on screen before the data changes, so the same post can
                // be reselected afterwards. With an empty adapter the previous postId is kept.
                postId = getCurrentGuid();
                final List<PostItem> basePostWithStreamTypes = Lists.newArrayList(data);
                adapter.swapData(basePostWithStreamTypes);
                selectCurrentItem(basePostWithStreamTypes);
                if (reportPositionToAnalytics) {
                    reportPositionToAnalytics(postViewPager.getCurrentItem());
                }
            }
        });
        postViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the fractional position to the colorizer; for example, position 2 with
                // offset 0.25 gives a color 25% of the way from page 2 toward page 3. The
                // load-more check also runs on every scroll tick.
                viewPagerColorizer.setOffset(position, positionOffset);
                loadMoreDataIfNeeded();
            }

            @Override
            public void onPageSelected(int position) {
                reportPositionToAnalytics(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Leaving the idle state defers incoming lists, and returning to it applies only
                // the last deferred list.
                mSwapDataWhenIdleHelper.setIdle(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
		adapter.setShowOverlaysPresented(overlaysPresented, false);

        // Starts from the current page's color with no blending.
        viewPagerColorizer.setOffset(postViewPager.getCurrentItem());
        viewPagerColorizer.setListener(new AdapterColorizer.ColorizerListener() {
            @Override
            public void onColorChanged() {
                updateViewPagerColor();
            }
        });

		// Each compose with bindLifecycle ties that subscription to the fragment's lifecycle.
		ViewObservable.clicks(toolbarUp).compose(lifecycleMainObservable.<rx.android.view.OnClickEvent>bindLifecycle())
				.subscribe(navUpClickListener.upAction());

		final AbsPostPresenter presenter = presenter();

		// Feeds the root view's width to the presenter's item-width observer.
		MoreViewObservables.viewWidth(view).compose(lifecycleMainObservable.<Integer>bindLifecycle())
				.map(new Func1<Integer, Integer>() {
					@Override
					public Integer call(Integer width) {
						return width;
					}
				})
				.subscribe(presenter.itemWidthObserver());

		getPostsListObservable()
				.compose(lifecycleMainObservable.<ImmutableList<PostItem>>bindLifecycle())
				.subscribe(new Action1<ImmutableList<PostItem>>() {
					@Override
					public void call(ImmutableList<PostItem> values) {
                        // Goes through the idle helper so that a list arriving mid-swipe does not
                        // reorder pages under the user's finger.
                        mSwapDataWhenIdleHelper.swapData(values);
						// Runs even when the swap was deferred, so it checks against the adapter's
						// current contents.
						invalidateTutorial();
					}
				});

		postItemListenerHelper.showPopupObservable()
				.compose(lifecycleMainObservable.<PopupMenu>bindLifecycle())
				.subscribe(new Action1<PopupMenu>() {
					@Override
					public void call(PopupMenu popupMenu) {
						popupMenu.show();
					}
				});

		presenter.displayCommentsObservable()
				.compose(lifecycleMainObservable.<PostWithStreamAndReference>bindLifecycle())
				.subscribe(new Action1<PostWithStreamAndReference>() {
					@Override
					public void call(PostWithStreamAndReference post) {
						startActivity(CommentsActivity.newIntent(context, post.postId(), Optional.of(post.streamId())));
					}
				});

		presenter.shareObservable()
				.compose(lifecycleMainObservable.<ResponsePost.PostType>bindLifecycle())
				.subscribe(new Action1<ResponsePost.PostType>() {
					@Override
					public void call(@Nonnull ResponsePost.PostType post) {
						startActivity(postHelper.getShareIntent(post, Optional.fromNullable(post.getStreamId())));
					}
				});

		presenter.videoObservable()
				.compose(lifecycleMainObservable.<ResponsePost.PostType>bindLifecycle())
				.subscribe(new Action1<ResponsePost.PostType>() {
					@Override
					public void call(ResponsePost.PostType post) {
                        postHelper.openVideo(post.getVideos(), post.getGuid(), Optional.fromNullable(post.getStreamId()), post.getSourceName());
					}
				});

		presenter.displayPinFriendsObservable()
				.compose(lifecycleMainObservable.<PostWithStreamAndReference>bindLifecycle())
				.subscribe(new Action1<PostWithStreamAndReference>() {
					@Override
					public void call(PostWithStreamAndReference postWithStreamAndReference) {
						startActivity(SendToFriendsActivity.newIntent(context, postWithStreamAndReference.postId(), postWithStreamAndReference.streamId()));
					}
				});

		presenter.moreActionWithManagedInfoObservable()
				.compose(lifecycleMainObservable.<MoreDataWithManagedInfo>bindLifecycle())
				.subscribe(new Action1<MoreDataWithManagedInfo>() {
					@Override
					public void call(MoreDataWithManagedInfo data) {
						postItemListenerHelper.onMoreClick(data.postId(), data.streamId(),
								data.viewKeeper().getView(View.class), data.isManaged());
					}
				});

		presenter.displayCelebrityObservable()
				.compose(lifecycleMainObservable.<PostItemWithSharedElements>bindLifecycle())
				.subscribe(new Action1<PostItemWithSharedElements>() {
					@Override
					public void call(PostItemWithSharedElements postItemWithSharedElements) {
                        final HashMap<String, ViewKeeper> hashMap = postItemWithSharedElements.viewKeeperHashMap();
						final List<Pair<View, String>> sharedElements = new ArrayList<>();
                        View mainLogoView = null;
						// Each view is paired with its map key as the shared-element name.
						// mainLogoView ends as the view of the last entry iterated.
						for (final Map.Entry<String, ViewKeeper> entry : hashMap.entrySet()) {
							final View view = entry.getValue().getView(View.class);
                            mainLogoView = view;
							sharedElements.add(new Pair<>(view, entry.getKey()));
						}
						ActivityCompat.startActivity(getActivity(),
                                NewStreamActivity.newIntent(context, postItemWithSharedElements.postItem().streamId(), "stream", mainLogoView),
								ActivityOptionsCompatList.makeSceneTransitionAnimation(getActivity(), ImmutableList.copyOf(sharedElements)).toBundle());
					}
				});

		presenter.displayStackObservable()
				.compose(lifecycleMainObservable.<PostWithStreamAndReference>bindLifecycle())
				.subscribe(new Action1<PostWithStreamAndReference>() {
					@Override
					public void call(PostWithStreamAndReference post) {
						// The third argument is left absent.
						final SelvitoApi.StackElement element = new SelvitoApi.StackElement(post.postId(), post.streamId(), Optional.<String>absent());
						startActivity(StacksActivity.newIntent(context, element, post.reference()));
					}
				});

		// Progress visibility drives a fade on the progress bar.
		getProgressVisibleObservable()
				.compose(lifecycleMainObservable.<Boolean>bindLifecycle())
				.subscribe(fadeAnimationHelper.visibilityAction(newPostProgressView, View.INVISIBLE));

        // Paints the first background once the colorizer listener is in place.
        updateViewPagerColor();
	}

	private void invalidateTutorial() {
		final int currentItem = postViewPager.getCurrentItem();
		// Shows the tutorial only when the current index lies inside the adapter and the
		// preferences allow it, using that post's stream avatar.
		if (currentItem < adapter.getCount() && appPreferences.checkIfNewPostTutorialShouldBeDisplayed()) {
			final PostItem item = adapter.getItem(currentItem);
			openPostTutorialListener.openPostTutorial(item.streamAvatarUrl());
		}
	}

	@Nonnull
	protected abstract Optional<String> getPostIdFromArguments(@Nonnull Bundle args);

	protected abstract AbsPostPresenter presenter();

	public abstract Observable<Boolean> getProgressVisibleObservable();

	protected abstract void onCreatePresenter(@Nonnull Bundle arguments);

	protected abstract Observable<ImmutableList<PostItem>> getPostsListObservable();

	protected void loadMoreDataIfNeeded() {
		// Passes the current index, the number of pages the pager keeps alive (offscreen limit
		// plus the visible page, e.g. 1 + 1 = 2) and the item count.
		if (loadMoreHelper.isNeedLoadMore(postViewPager.getCurrentItem(), postViewPager.getOffscreenPageLimit() + 1,
				adapter.getCount())) {
			loadMoreAction();
		}
	}

	protected abstract void loadMoreAction();

    protected void updateViewPagerColor() {
        final int color = viewPagerColorizer.getColor();
        postViewPager.setBackgroundColor(color);
    }

    private void selectCurrentItem(@Nonnull List<PostItem> items) {
        // Linear search by id; for ids [a, b, c] and postId b the pager moves to index 1. No
        // match, or an absent id, leaves the pager where it is.
        if (postId.isPresent()) {
            final String guid = postId.get();

            final int items_size = items.size();
            for (int i = 0; i < items_size; i++) {
                final PostItem item = items.get(i);
                if (Objects.equal(item.id(), guid)) {
                    postViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

	/**
	 * Returns the id of the page on screen when that page exists, and otherwise the remembered
	 * postId, for example before the first list arrives.
	 */
	@Nonnull
	public Optional<String> getCurrentGuid() {
		final int currentItem = postViewPager.getCurrentItem();
		if (adapter.getCount() > currentItem) {
			return Optional.of(adapter.getItem(currentItem).id());
		}
		return postId;
	}

	private void reportPositionToAnalytics(int position) {
		if (position < adapter.getCount()) {
			final PostItem item = adapter.getItem(position);
			getAnalytics().dataLoadedPostFragmentForStream(item.getStreamId(), item.id(),
					item.name(), "stream");
		}
	}

    public ViewPagerColorizer getViewPagerColorizer() {
        return viewPagerColorizer;
    }

	/**
	 * Absent when the pager index is past the data. Otherwise builds a custom-scheme post URI from
	 * the post id and stream id joined by an underscore, formatted with Locale.US so the result
	 * does not depend on the device locale.
	 */
	public Optional<Uri> getNfcAppUri() {
		final Optional<Uri> uripost;
		final int currentItem = postViewPager.getCurrentItem();
		if (adapter.getCount() <= currentItem) {
			uripost = Optional.absent();
		} else {
			final PostItem post = adapter.getItem(currentItem);
			final String uri = String.format(Locale.US, "selvito://post/%s_%s",
					post.id(), post.getStreamId());
			uripost = Optional.of(Uri.parse(uri));
		}
		return uripost;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(STATE_OVERLAY_PRESENTED, this.overlaysPresented);
		// Saves the id of the page on screen rather than the field, so a restore reselects the
		// page that was visible when state was saved.
		outState.putString(STATE_OPTIONAL_GUID, getCurrentGuid().orNull());
	}

    /**
     * Tracks the two pages being blended and the blend fraction, and reports every change to the
     * listener.
     */
    public static class ViewPagerColorizer extends AdapterColorizer {

        public final ArgbEvaluator mArgbEvaluator = ArgbEvaluator.getInstance();

        public int mFirstPosition;
        public int mSecondPosition;
        public float mOffset;

        public void setOffset(int position) {
            setOffset(position, 0f);
        }

        /**
         * The sign of the offset picks the neighbor: zero means a single page, a positive value
         * blends toward the next page, and a negative value blends toward the previous page by its
         * absolute size. Every call notifies the listener.
         */
        public void setOffset(int position, float offset) {
            if (offset == 0f) {
                setOffset(position, position, offset);
            } else if (offset > 0f) {
                setOffset(position, position + 1, offset);
            } else {
                setOffset(position, position - 1, Math.abs(offset));
            }
            invalidate();
        }

        private void setOffset(int firstPosition, int secondPosition, float offset) {
            this.mFirstPosition = firstPosition;
            this.mSecondPosition = secondPosition;
            this.mOffset = offset;
        }

        /**
         * For first 2, second 3 and offset 0.25, ArgbEvaluator interpolates each channel 25% of
         * the way from page 2's color to page 3's.
         */
        public int getColor() {
            final int color;
            if(mFirstPosition == mSecondPosition) {
                color = getColor(mFirstPosition);
            } else {
                final int startColor = getColor(mFirstPosition);
                final int endColor = getColor(mSecondPosition);
                color = (Integer) mArgbEvaluator.evaluate(mOffset, startColor, endColor);
            }
            return color;
        }
    }

    public static class AdapterColorizer {

        private int mStartColor;

        public SparseArray<Colorizer> mColorizers = new SparseArray<>();

        private ColorizerListener mListener;

        /**
         * The listener may not be set yet, for example before onViewCreated runs.
         */
        protected void invalidate() {
            if(mListener != null) {
                mListener.onColorChanged();
            }
        }

        public void setListener(ColorizerListener listener) {
            this.mListener = listener;
        }

        public void setupStartColor(int startColor) {
            this.mStartColor = startColor;
        }

        /**
         * Creates and caches a colorizer on first access, seeded with the start color, so a page
         * whose color was never set reports the start color. Reading a color can therefore add an
         * entry.
         */
        public Colorizer getColorizer(int position) {
            Colorizer colorizer = mColorizers.get(position);
            if (colorizer == null) {
                colorizer = new Colorizer(mStartColor);
                mColorizers.put(position, colorizer);
            }
            return colorizer;
        }

        public int getColor(int position) {
            return getColorizer(position).getColor();
        }

        public class Colorizer {
            private int mColor;

            Colorizer(int startColor) {
                this.mColor = startColor;
            }

            public void setColor(int color) {
                this.mColor = color;
                // Setting one page's color notifies the shared listener, which repaints the pager
                // even if that page is not on screen.
                invalidate();
            }

            public int getColor() {
                return mColor;
            }
        }

        public interface ColorizerListener {
            public void onColorChanged();
        }
    }

    /**
     * Holds values back while not idle and keeps only the latest one. It starts idle, so a value
     * that arrives before any scroll is delivered at once.
     */
    public static class SwapDataWhenIdleHelper<T> {

        @Nonnull
        private final OnSwapListener<T> mListener;
        private boolean mIdle = true;
        private boolean mHasData = false;
        @Nullable
        private T mPostponedData = null;

        public SwapDataWhenIdleHelper(@Nonnull OnSwapListener<T> listener) {
            this.mListener = Preconditions.checkNotNull(listener);
        }

        public void setIdle(boolean idle) {
            this.mIdle = idle;
            // Delivers the held value once on becoming idle and then clears it. For example,
            // swapData(A) and then swapData(B) during a scroll, followed by setIdle(true),
            // delivers only B; setIdle(true) with nothing held does nothing.
            if(idle && mHasData) {
                mListener.swap(mPostponedData);
                mPostponedData = null;
                mHasData = false;
            }
        }

        public void swapData(@Nullable T data) {
            if(mIdle) {
                // While idle, a value, null included, is passed through immediately. Otherwise it
                // is recorded as held data even if it is null, and delivered later.
                mListener.swap(data);
            } else {
                mHasData = true;
                mPostponedData = data;
            }
        }

        public static interface OnSwapListener<T> {
            public void swap(@Nullable T data);
        }
    }
}
