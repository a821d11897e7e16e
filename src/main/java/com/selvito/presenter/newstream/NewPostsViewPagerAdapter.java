/*
 * Displays a pageable feed of posts. The ArrayViewPagerAdapter base class drives the creation,
 * binding and destruction of page views. This adapter inflates each page, attaches a
 * Dagger-provided ViewHolder to it as a tag, and records every bound view, so that later overlay
 * changes can be pushed to each page. A ViewHolder fills in the texts, starts Glide loads (the
 * photo with its thumbnail, the avatar, and a Palette whose vibrant colour drives a per-position
 * colorizer), and routes each button's clicks through RxJava to the injected NewPostsItemListener.
 * As an Action1, the adapter can subscribe to a stream of post lists and swap its data on each
 * emission. getItemPosition finds a page's post again by id, so a page survives reordering.
 */
package com.selvito.presenter.newstream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.graphics.Palette;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.animation.ArgbEvaluator;
import com.qualarel.glide.FakeAnimator;
import com.qualarel.glide.PaletteTranscoder;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.ViewKeeper;
import com.qualarel.scroll.ScaleImageView;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.api.client.util.Sets;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.FixedLinkMovementMethod;
import com.selvito.helper.PostLoveHelper;
import com.selvito.helper.presenter.SmartCounter;
import com.selvito.presenter.AbsPostItem;
import com.selvito.presenter.PostItem;
import com.selvito.presenter.PostItemWithSharedElements;
import com.selvito.presenter.PostItemWithView;
import com.selvito.presenter.base.post.ArrayViewPagerAdapter;
import com.selvito.presenter.base.post.PostHelper;
import com.selvito.view.checkable.LoveButton;
import com.selvito.view.scale.GlideDrawableScaleImageViewTarget;

import java.util.HashMap;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;
import rx.Observer;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewActions;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class NewPostsViewPagerAdapter extends ArrayViewPagerAdapter<PostItem> implements Action1<ImmutableList<PostItem>> {

	/**
	 * Each method returns the sink for one user action on a page. The source action receives a URL
	 * string instead of an item, and videoProgressObservable gives a per-item stream of booleans
	 * that drives the progress spinner.
	 */
	public interface NewPostsItemListener {
		@Nonnull
		Observer<? super PostItemWithView> clickMoreAction();

		@Nonnull
		Observer<? super AbsPostItem> clickStackAction();

		@Nonnull
		Observer<? super AbsPostItem> clickPinFriendsAction();

		@Nonnull
		Observer<? super AbsPostItem> clickShareAction();

		@Nonnull
		Observer<? super AbsPostItem> clickCommentsAction();

		@Nonnull
		Observer<? super AbsPostItem> clickContentAction();

		@Nonnull
		Observer<? super AbsPostItem> clickLoveAction();

		@Nonnull
		Action1<? super String> clickSourceAction();

		@Nonnull
		Observer<? super AbsPostItem> clickVideoAction();

		@Nonnull
		Observable<Boolean> videoProgressObservable(AbsPostItem item);

		@Nonnull
		Observer<? super PostItemWithSharedElements> clickHeaderAction();
	}

	/**
	 * Holds every view that is currently bound. Views are added on each bind (the set ignores
	 * repeats) and removed in destroyView; overlay changes walk this set.
	 */
	private Set<View> bindViews = Sets.newHashSet();
	@Inject LayoutInflater layoutInflater;
	@Inject Provider<ViewHolder> viewHolderProvider;
	/**
	 * The most recent overlay state, applied to any page bound later.
	 */
	private boolean mOverlaysPresented;

    @Override
    public void call(ImmutableList<PostItem> data) {
        // Each emitted list is handed to the base class's swapData.
        swapData(data);
    }

	@Inject
	public NewPostsViewPagerAdapter() {
	}

	@Override
	public int getItemPosition(Object object) {
		// Assumes the view was bound at least once, since it reads the holder's last item id.
		View view = (View) object;
		NewPostsViewPagerAdapter.ViewHolder holder = getHolder(view);
		String lastItemId = holder.mItem.id();
		int count = getCount();
		// This is a linear scan where the first matching id wins. Example: a page showing post b,
		// with data [a,b,c] swapped to [b,c], matches at i=0, is rebound at position 0 and returns
		// 0. A post that has disappeared returns POSITION_NONE, and the pager removes the page.
		for (int i = 0; i < count; i++) {
			PostItem item = getItem(i);
			if (Objects.equal(item.id(), lastItemId)) {
				bindView(view, item, i);
				return i;
			}
		}
		return POSITION_NONE;
	}

	@Override
	protected void bindView(
			View view,
			PostItem item,
			int position,
			ViewGroup container) {
		bindView(view, item, position);
	}

	private void bindView(
			View view,
			PostItem item,
			int itemPosition) {
		// The view is recorded before binding, so setShowOverlaysPresented reaches it even if bind
		// throws.
		bindViews.add(view);
		NewPostsViewPagerAdapter.ViewHolder holder = getHolder(view);
		holder.bind(item, mOverlaysPresented, itemPosition);
	}

	private ViewHolder getHolder(View view) {
		// This is the tag set in newView; a view not created there yields null.
		Object tag = view
				.getTag(R.id.posts_view_pager_adapter_tag_key);
		return (ViewHolder) tag;
	}

	@Override
	protected View newView(
			PostItem item,
			int position,
			ViewGroup container) {
		// inflate
		View view = layoutInflater.inflate(R.layout.post_item,
				container, false);

		// newView holder
		ViewHolder holder = viewHolderProvider.get();
		// The provider has already injected the holder, which newView needs for resources and its
		// helpers; newView must run before any bind, because bind uses the targets it creates.
		holder.newView(view);

		// set holder
		view.setTag(R.id.posts_view_pager_adapter_tag_key, holder);
		return view;
	}

	@Override
    protected void destroyView(ViewGroup container, int position,
                               View item) {
		super.destroyView(container, position, item);
        boolean removed = bindViews.remove(item);
        // Throws IllegalStateException if the destroyed view was never bound or was already
        // removed, which enforces that every page passed through bindView.
        Preconditions.checkState(removed);
	}

	public static class ViewHolder {

		/**
		 * Null until the first bind; it is compared by id to tell a refresh apart from a new post.
		 */
		private PostItem mItem;
		@InjectView(R.id.post_date_label) TextView postDateTextView;
		@InjectView(R.id.post_body) TextView mBodyTextView;
		@InjectView(R.id.post_comments_button) TextView mCommentsTextView;
		@InjectView(R.id.photo_error_view) TextView mErrorView;
		@InjectView(R.id.photo_progress_bar) View mProgressBar;
		@InjectView(R.id.post_parent_view) View mParentView;
		@InjectView(R.id.post_video_overlay) View mVideoOverlay;
		@InjectView(R.id.post_video_overlay_progress) View mVideoOverlayProgress;

		@InjectView(R.id.post_title) TextView mTitleTextView;
		@InjectView(R.id.post_sub_title) TextView mSubtitleTextView;
		@InjectView(R.id.post_avatar) ImageView mAvatarImageView;
		/**
		 * Holds all click and progress subscriptions for the current item and is replaced on every
		 * bind.
		 */
		private CompositeSubscription subscription;
		@InjectView(R.id.post_love) LoveButton loveButton;
		@InjectView(R.id.post_stack_it_button) View stackItButton;
		@InjectView(R.id.post_share_button) View shareButton;
		@InjectView(R.id.post_pin_friends_button) View pinFriendsButton;
		@InjectView(R.id.post_more_button) View moreButton;
		@InjectView(R.id.post_comments_button) View commentsButton;
		@InjectView(R.id.post_header_view) View headerView;
		@InjectView(R.id.post_photo) View postPhoto;
		@Inject NewPostsItemListener listener;
		@Inject SmartCounter smartCounter;
		@InjectView(R.id.post_footer_view) View mFooter;
		@InjectView(R.id.post_header_view) View mHeader;
		@InjectView(R.id.post_photo) ScaleImageView mPhoto;
		@Inject FadeAnimationHelper fadeAnimationHelper;
		@Inject NewPostFragment.AdapterColorizer adapterColorizer;
		@Inject PostHelper postHelper;
		@Inject Resources resources;
		/**
		 * The colour used when a palette has no vibrant swatch.
		 */
		private int mDefaultColor;
		private Target<Palette> target;
		private RequestListener<String, GlideDrawable> mRequestListener;
		private GlideDrawableScaleImageViewTarget mScaleImageViewTarget;
		/**
		 * The most recently bound position. The palette callback reads it when it fires, so a
		 * palette arriving after a rebind colours the new position.
		 */
		private int itemPosition;
		@Inject RequestManagerProvider requestManagerProvider;

		@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
		protected void doAnPlayButtonAnimation(final View view) {
			// The animation runs only on API 12 and above; on older devices, clicking the overlay
			// gives no visual feedback.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
				mVideoOverlayProgress.setAlpha(0f);
				mVideoOverlayProgress.animate().alpha(1.0f).setDuration(300);
				bump(mVideoOverlayProgress);
				bump(view);
			}
		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
		protected void bump(final View view) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
				// Scales to 2x over 150 ms, then back to 1x over another 150 ms. The listener is
				// cleared on the return leg, because a ViewPropertyAnimator keeps its listener,
				// and the end callback would otherwise restart the bump forever.
				view.animate()
						.scaleX(2.0f)
						.scaleY(2.0f)
						.setDuration(150)
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								view.animate()
										.setListener(null)
										.setDuration(150)
										.scaleX(1.0f)
										.scaleY(1.0f);
							}
						});
			}
		}

		@Inject
		public ViewHolder() {
		}

		public void newView(View view) {
			// Views are injected first, because the Glide target below wraps mPhoto.
			ButterKnife.inject(this, view);
			mDefaultColor = resources.getColor(R.color.post_background);
			// The 200x200 size asks Glide to decode a small bitmap that is used only for palette
			// extraction.
			target = new SimpleTarget<Palette>(200, 200) {
				@Override
				public void onResourceReady(Palette resource, GlideAnimation<? super Palette> glideAnimation) {
					if (resource != null) {
						int color = resource.getVibrantColor(mDefaultColor);
						// The boolean chooses between an animated and an immediate colour change.
						setColor(color, FakeAnimator.hasAnimation(glideAnimation));
					}
				}

				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				protected void setColor(
						int color,
						boolean animate) {
					NewPostFragment.AdapterColorizer.Colorizer colorizer = adapterColorizer.getColorizer(itemPosition);
					if (animate && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						// With only an end value given, the animator starts from the colorizer's
						// current colour and blends the ARGB channels over one second.
						ObjectAnimator objectAnimator = ObjectAnimator.ofObject(colorizer,
								"color", ArgbEvaluator.getInstance(), color);
						objectAnimator.setDuration(1000);
						objectAnimator.start();
					} else {
						colorizer.setColor(color);
					}
				}
			};

			mRequestListener = new RequestListener<String, GlideDrawable>() {
				@Override
				public boolean onException(
						Exception e,
						String model,
						Target<GlideDrawable> target,
						boolean isFirstResource) {
					fadeAnimationHelper.setVisibility(mProgressBar, View.GONE, true);
					fadeAnimationHelper.setVisibility(mErrorView, View.VISIBLE, true);
					// Returning false lets Glide continue its default handling of the target after
					// the progress and error views are toggled.
					return false;
				}

				@Override
				public boolean onResourceReady(
						GlideDrawable drawable,
						String model,
						Target<GlideDrawable> target,
						boolean isFromMemoryCache,
						boolean isFirstResource) {
					fadeAnimationHelper.setVisibility(mProgressBar, View.GONE, true);
					fadeAnimationHelper.setVisibility(mErrorView, View.GONE, true);
					return false;
				}
			};

			// One target per holder is reused across binds, so each new load replaces the previous
			// request on mPhoto.
			mScaleImageViewTarget = new GlideDrawableScaleImageViewTarget(mPhoto);
		}

		public void bind(
				final PostItem item,
				boolean overlaysPresented,
				int itemPosition) {
			// set item position
			this.itemPosition = itemPosition;

			// check if was same item
			final boolean isSameItem = mItem != null &&
					Objects.equal(mItem.id(), item.id());

			// store value
			mItem = Preconditions.checkNotNull(item);

			// The overlay state is applied without animation, so a page appears already in the
			// current state.
			setShowOverlaysPresented(overlaysPresented,
					false);

			mBodyTextView.setText(postHelper.getHackedBody(item.body()));
			mBodyTextView.setMovementMethod(FixedLinkMovementMethod.getInstance());
			mCommentsTextView.setText(smartCounter.getCount(item.commentsCount()));

			if (!isSameItem) {
				mPhoto.setContentDescription(item.body());
				// photo
				fadeAnimationHelper.setVisibility(mProgressBar, View.VISIBLE,
						false);
				fadeAnimationHelper.setVisibility(mErrorView, View.GONE,
						false);
				mPhoto.resetTranslateScale();

				// The palette load runs at HIGH priority so the colour arrives early. The full
				// photo loads at LOW priority, with the tall image at NORMAL priority as its
				// thumbnail.
				requestManagerProvider.get().load(item.tallImageUrl())
						.asBitmap()
						.transcode(new PaletteTranscoder(), Palette.class)
						.priority(Priority.HIGH)
						.animate(FakeAnimator.getInstance())
						.into(target);


				DrawableRequestBuilder<String> thumb = requestManagerProvider.get().load(item.tallImageUrl())
						.priority(Priority.NORMAL);
				requestManagerProvider.get().load(item.normalImageUrl())
						.thumbnail(thumb)
						.listener(mRequestListener)
						.priority(Priority.LOW)
						.into(mScaleImageViewTarget);
			}

            postDateTextView.setText(postHelper.getDateLabel(item.getPostedAtMs(), item.getSourceName()));

			commentsButton.setEnabled(item.isAllowsComment());

			mParentView.setTag(R.id.post_parent_item_id, item.id());
			mTitleTextView.setText(item.streamTitle());
			mSubtitleTextView.setText(postHelper.getSubtitle(item.dateMs()));
			loveButton.setLoveCount(item.loveCount());
			((View) mSubtitleTextView.getParent()).invalidate();

			// The avatar reloads on every bind, showing the placeholder while loading and on
			// error.
			requestManagerProvider.get().load(item.streamAvatarUrl())
					.error(R.drawable.img_placeholder)
					.placeholder(R.drawable.img_placeholder)
					.into(mAvatarImageView);

			mVideoOverlay.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
			// The spinner starts hidden; the last stream below decides its visibility.
			mVideoOverlayProgress.setVisibility(View.GONE);
			if (subscription != null)
				subscription.unsubscribe();

			PostLoveHelper.setLove(loveButton, item.love(), false);

			if (subscription != null) {
				subscription.unsubscribe();
				subscription = null;
			}
			// Maps transition names to the avatar and title views; these travel with header
			// clicks.
			HashMap<String, ViewKeeper> sharedElements = new HashMap<>();
			sharedElements.put(resources.getString(R.string.transition_star_avatar),
					new ViewKeeper(mAvatarImageView));
			sharedElements.put(resources.getString(R.string.transition_star_display_name),
					new ViewKeeper(mTitleTextView));

			// All streams are bundled so that the next bind can drop them with one unsubscribe.
			// Each stream captures this bind's item, so events never carry a previous post.
			subscription = new CompositeSubscription(
					ViewObservable.clicks(moreButton)
							.map(new PostItemHelper.MapClickToPostItemWithView(item))
							.subscribe(listener.clickMoreAction()),
					ViewObservable.clicks(postDateTextView)
							.map(new Func1<OnClickEvent, String>() {
								@Override
								public String call(OnClickEvent onClickEvent) {
									return item.getSourceUrl();
								}
							})
							.filter(new Func1<String, Boolean>() {
								@Override
								public Boolean call(String s) {
									return !Strings.isNullOrEmpty(s);
								}
							})
							.subscribe(listener.clickSourceAction()),
					ViewObservable.clicks(stackItButton)
							.map(new PostItemHelper.MapClickToPostItem(item))
							.subscribe(listener.clickStackAction()),
					ViewObservable.clicks(pinFriendsButton)
							.map(new PostItemHelper.MapClickToPostItem(item))
							.subscribe(listener.clickPinFriendsAction()),
					ViewObservable.clicks(shareButton)
							.map(new PostItemHelper.MapClickToPostItem(item))
							.subscribe(listener.clickShareAction()),
					ViewObservable.clicks(commentsButton)
							.map(new PostItemHelper.MapClickToPostItem(item))
							.subscribe(listener.clickCommentsAction()),
					ViewObservable.clicks(headerView)
							.map(new PostItemHelper.MapClickToPostItem(item))
							.subscribe(listener.clickContentAction()),
					ViewObservable.clicks(headerView)
							.map(new PostItemHelper.MapClickToPostItemWithSharedElements(item, sharedElements))
							.subscribe(listener.clickHeaderAction()),
					ViewObservable.clicks(loveButton)
							.filter(new Func1<OnClickEvent, Boolean>() {
								@Override
								public Boolean call(OnClickEvent o) {
									// Love clicks are dropped once the love state is past its last
									// step.
									return !item.love().isAfterLastStep();
								}
							})
							.map(new PostItemHelper.MapClickToPostItem(item))
							.subscribe(listener.clickLoveAction()),
					ViewObservable.clicks(mVideoOverlay)
							.map(new PostItemHelper.MapClickToPostItem(item))
							.filter(new Func1<AbsPostItem, Boolean>() {
								@Override
								public Boolean call(AbsPostItem absPostItem) {
									return item.isVideo();
								}
							})
							.subscribe(listener.clickVideoAction()),
					ViewObservable.clicks(mVideoOverlay)
							.subscribe(new Action1<OnClickEvent>() {
								@Override
								public void call(OnClickEvent onClickEvent) {
									doAnPlayButtonAnimation(mVideoOverlay);
								}
							}),
					Observable.just(item.isVideo())
							.flatMap(new Func1<Boolean, Observable<Boolean>>() {
								@Override
								public Observable<Boolean> call(Boolean isVido) {
									return isVido ?
											listener.videoProgressObservable(item) :
											Observable.just(false);
								}
							})
							.subscribe(ViewActions.setVisibility(mVideoOverlayProgress)));
		}

		public void setShowOverlaysPresented(boolean overlaysPresented,
											 boolean animate) {
			// INVISIBLE rather than GONE keeps the header and footer in the layout while they are
			// hidden.
			int visibility = overlaysPresented ?
					View.VISIBLE :
					View.INVISIBLE;
			fadeAnimationHelper.setVisibility(mHeader, visibility, animate);
			fadeAnimationHelper.setVisibility(mFooter, visibility, animate);
		}
	}

	public void setShowOverlaysPresented(boolean overlaysPresented, boolean animate) {
		// The state is stored first, so pages bound later pick it up, and then pushed to every
		// page that is already bound.
		mOverlaysPresented = overlaysPresented;
		for (View view : bindViews) {
			ViewHolder holder = getHolder(view);
			holder.setShowOverlaysPresented(
					overlaysPresented, animate);
		}
	}
}
