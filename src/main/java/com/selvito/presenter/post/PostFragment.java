/*
 * Shows one post with its photo, text, counters, fan and stream header, and routes taps on them to
 * other screens. Arguments from newInstance are read in onCreate. onViewCreated sets up Glide
 * targets and registers two callbacks, one for the post and one for love state, and swapData
 * renders only once both have arrived. The photo's palette drives an animated background color
 * through BackgroundColorEvaluator, and photo taps toggle header and footer overlays whose state
 * survives recreation. onDestroyView unregisters the callbacks and clears the Glide targets that
 * onViewCreated created, so the two must stay paired.
 */
package com.selvito.presenter.post;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.animation.ArgbEvaluator;
import com.qualarel.cache.ListenerCallback;
import com.qualarel.glide.FakeAnimator;
import com.qualarel.glide.PaletteTranscoder;
import com.qualarel.helper.CircleWithShadowTransform;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.qualarel.scroll.ScaleImageView;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.async.PostExecutorManager;
import com.selvito.api.model.BaseStreamTypeOld;
import com.selvito.api.model.PostKind;
import com.selvito.api.model.ResponseLoves;
import com.selvito.api.model.ResponsePost;
import com.selvito.api.model.UserType;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.FixedLinkMovementMethod;
import com.selvito.helper.PostLoveHelper;
import com.selvito.helper.presenter.ShareHelper;
import com.selvito.helper.presenter.SmartCounter;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.base.post.PostHelper;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.main.MainActivity;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.post.comments.CommentsActivity;
import com.selvito.presenter.post.message.SendToFriendsActivity;
import com.selvito.presenter.post.stacks.StacksActivity;
import com.selvito.presenter.posts.PostItemListenerHelper;
import com.selvito.presenter.profile.ProfileActivity;
import com.selvito.view.checkable.LoveButton;
import com.selvito.view.scale.GlideDrawableScaleImageViewTarget;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import rx.functions.Action1;

import static android.text.format.DateUtils.getRelativeTimeSpanString;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.qualarel.glide.FakeAnimator.hasAnimation;
import static com.google.common.base.Optional.absent;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;
import static junit.framework.Assert.assertNotNull;

public class PostFragment extends ApiLoaderFragment {
	/**
	 * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
	 * constants.
	 */
	private static final String ARG_POST_GUID = "post_guid";
	private static final String ARG_OPTIONAL_STREAM_GUID = "optional_stream_guid";
	private static final String ARG_REFERENCE = "reference";

	/**
	 * Saved-state key for whether the header and footer overlays are shown.
	 */
	private static final String STATE_OVERLAY_PRESENTED = "overlay_presented";

	@InjectView(R.id.post_photo)
	ScaleImageView mPhoto;
	@InjectView(R.id.post_body)
	TextView mBodyTextView;
	@InjectView(R.id.post_comments_button)
	TextView mCommentsTextView;
	@InjectView(R.id.photo_progress_bar)
	View mProgressBar;
	@InjectView(R.id.photo_error_view)
	TextView mErrorView;
	@InjectView(R.id.post_parent_view)
	View mParentView;
	@InjectView(R.id.post_title)
	TextView mTitleTextView;
	@InjectView(R.id.post_sub_title)
	TextView mSubtitleTextView;
	@InjectView(R.id.post_avatar)
	ImageView mAvatarImageView;
	@InjectView(R.id.post_video_overlay)
	View mVideoOverlay;
	@InjectView(R.id.post_base_view)
	View mPostBaseView;
	@InjectView(R.id.post_love)
	LoveButton mLoveButton;
	@InjectView(R.id.post_fan_avatar)
	ImageView mFanAvatarImageView;
	@InjectView(R.id.post_fan_name)
	TextView mFanNameTextView;
	@InjectView(R.id.post_date_label)
	TextView mPostDateTextView;
	@InjectView(R.id.post_fan_container)
	View mFanContainer;
	@InjectView(R.id.post_header_view)
	View mHeader;
	@InjectView(R.id.post_footer_view)
	View mFooter;
	@InjectView(R.id.post_stack_it_button)
	View mStackItButton;

	@Inject
	FadeAnimationHelper mFadeAnimationHelper;
	@Inject
	Provider<PostExecutorManager> mPostExecutorManagerProvider;
	@Inject
	RequestManagerProvider mRequestManagerProvider;
	@Inject
	LifecycleMainObservable mLifecycleMainObservable;
	@Inject
	PostHelper mPostHelper;
	@Inject
	SmartCounter mSmartCounter;
	@Inject
	Resources mResources;
	@ForActivity
	@Inject
	Context mContext;
	@Inject
	UpListener mUpListener;
	@Inject
	ShareHelper mShareHelper;
	@Inject
	PostLoveHelper mPostLoveHelper;
	@Inject
	PostItemListenerHelper mPostItemListenerHelper;

	@Inject
	CircleWithShadowTransform mCircleWithShadowTransform;


	/**
	 * Stays absent from onViewCreated until the love callback delivers data; swapData waits for
	 * it.
	 */
	private Optional<ResponseLoves> mResponseLoves;
	private String mPostGuid;
	/**
	 * Present only when the fragment was opened from a stream. The stack and love buttons depend
	 * on it.
	 */
	private Optional<String> mStreamGuid;
	/**
	 * ObjectAnimator drives this object's backgroundColor property through its setter and getter,
	 * so those method names must stay as they are.
	 */
	private BackgroundColorEvaluator mBackgroundColorEvaluator = new BackgroundColorEvaluator();
	/**
	 * Created in onViewCreated and cleared and nulled in onDestroyView. It receives the palette
	 * computed from the post thumbnail.
	 */
	private Target<Palette> mTarget;
	private AsyncTask<Bitmap, Void, Palette> mBackgroundAyncTask;
	private Optional<ResponsePost> mPost;
	private RequestListener<String, GlideDrawable> mRequestListener;
	/**
	 * Starts true on first creation, is restored from saved state, and is flipped by each photo
	 * tap.
	 */
	private boolean mOverlaysPresented;
	private GlideDrawableScaleImageViewTarget mScaleImageViewTarget;
	private PostExecutorManager mExecutorManager;
	/**
	 * The guid of the stream shown in the header. It is null until swapData has run at least once,
	 * and the header, more options and pin friends actions read it.
	 */
	private String mCurrentStreamGuid;
	/**
	 * Passed unchanged to analytics when the post data loads.
	 */
	private String mReference;

	/**
	 * Null checks throw NullPointerException for a null postGuid, streamGuid or reference. An
	 * absent stream guid is stored as a null string, and onCreate turns it back into absent.
	 */
	public static PostFragment newInstance(String postGuid, Optional<String> streamGuid, String reference) {
		final Bundle args = new Bundle();
		args.putString(ARG_POST_GUID, checkNotNull(postGuid));
		args.putString(ARG_OPTIONAL_STREAM_GUID, checkNotNull(streamGuid).orNull());
		args.putString(ARG_REFERENCE, checkNotNull(reference));
		PostFragment fragment = new PostFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle arguments = getArguments();
		// A fragment built without newInstance has no arguments and fails here.
		assertNotNull(arguments);
		mPostGuid = arguments.getString(ARG_POST_GUID);
		mStreamGuid = Optional.fromNullable(arguments.getString(ARG_OPTIONAL_STREAM_GUID));
		// A missing reference throws NullPointerException here, before the view exists.
		mReference = checkNotNull(arguments.getString(ARG_REFERENCE));

		assertNotNull(mPostGuid);
		// fromNullable never returns null, so this check always passes; absence is held inside the
		// Optional.
		assertNotNull(mStreamGuid);

		// A new fragment shows its overlays; a recreated one keeps the state it saved.
		if (savedInstanceState == null) {
			mOverlaysPresented = true;
		} else {
			mOverlaysPresented = savedInstanceState.getBoolean(STATE_OVERLAY_PRESENTED);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(STATE_OVERLAY_PRESENTED, mOverlaysPresented);
	}

	@Override
	protected View onCreateSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_single_post, container, false);
	}


	@OnClick(R.id.post_love)
	public void onLoveClick(View view) {
		// get() throws IllegalStateException when no stream guid was given. The love button is
		// hidden in that case, so the click is not normally reachable.
		mPostLoveHelper.onLoveClick(mLoveButton, mPostGuid, mStreamGuid.get(), "post");
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Both are reset on every view creation, so a recreated view waits for fresh responses
		// before swapData renders anything.
		mPost = Optional.absent();
		mResponseLoves = Optional.absent();

		if (savedInstanceState == null) {
			// The open event is logged only on first creation, not when the fragment is recreated
			// after a configuration change.
			getAnalytics().openPostFragmentForStream(mStreamGuid, mPostGuid);
		}

		// The post background color is the starting background and the fallback when the palette
		// has no vibrant color.
		final int defaultColor = mResources.getColor(R.color.post_background);
		mBackgroundColorEvaluator.setBackgroundColor(defaultColor);

		// Content stays hidden until swapData has both responses.
		mParentView.setVisibility(GONE);
		// Stacking and loving need a stream guid, so both buttons are hidden without one.
		mStackItButton.setVisibility(mStreamGuid.isPresent() ? VISIBLE : GONE);
		mLoveButton.setVisibility(mStreamGuid.isPresent() ? VISIBLE : GONE);

		// The 200 by 200 size is given to Glide, so the palette is computed from a small bitmap
		// rather than the full image.
		mTarget = new SimpleTarget<Palette>(200, 200) {
			@Override
			public void onResourceReady(Palette resource, GlideAnimation<? super Palette> glideAnimation) {
				if (resource != null) {
					final int newColor = resource.getVibrantColor(defaultColor);
					setColor(newColor, hasAnimation(glideAnimation));
				}
			}

			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			protected void setColor(final int newColor, boolean animated) {
				// ObjectAnimator needs Honeycomb or later. On older devices, or when the load was
				// not animated, the color is set at once.
				if (animated && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					// With a single target value, the animator reads the start from
					// getBackgroundColor and interpolates in ARGB space over 1000 ms.
					ObjectAnimator.ofObject(mBackgroundColorEvaluator, "backgroundColor",
							ArgbEvaluator.getInstance(), newColor)
							.setDuration(1000)
							.start();
				} else {
					mBackgroundColorEvaluator.setBackgroundColor(newColor);
				}
			}
		};

		// Both callbacks return false, so Glide still delivers the image or error to the target;
		// they only swap the progress and error views.
		mRequestListener = new RequestListener<String, GlideDrawable>() {
			@Override
			public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
				mFadeAnimationHelper.setVisibility(mProgressBar, GONE, true);
				mFadeAnimationHelper.setVisibility(mErrorView, VISIBLE, true);
				return false;
			}

			@Override
			public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
				mFadeAnimationHelper.setVisibility(mProgressBar, GONE, true);
				mFadeAnimationHelper.setVisibility(mErrorView, GONE, true);
				return false;
			}
		};

		mScaleImageViewTarget = new GlideDrawableScaleImageViewTarget(mPhoto);

		// Both callbacks end in swapData, which renders only when the other response is also
		// present, so the two may arrive in either order. An error keeps the existing content but
		// hides the parent view.
		mPostLoveHelper.register(new ListenerCallback<ResponseLoves>() {
			@Override
			public void onError(@Nonnull Throwable throwable) {
				loadErrorDoNotHideContent(throwable);
				mParentView.setVisibility(GONE);
			}

			@Override
			public void onNewData(@Nonnull ResponseLoves responseLoves) {
				PostFragment.this.mResponseLoves = Optional.of(responseLoves);
				swapData();
			}
		});

		// The manager is scoped to this post's guid. onDestroyView must unregister it so callbacks
		// stop reaching destroyed views.
		mExecutorManager = mPostExecutorManagerProvider.get().withPostGuid(mPostGuid);
		mExecutorManager.register(new ListenerCallback<ResponsePost>() {
			@Override
			public void onError(@Nonnull Throwable throwable) {
				loadErrorDoNotHideContent(throwable);
				mParentView.setVisibility(GONE);
			}

			@Override
			public void onNewData(@Nonnull ResponsePost data) {
				PostFragment.this.mPost = Optional.of(data);
				swapData();
			}
		});

		// The subscription is bound to the fragment lifecycle, so popup requests stop arriving
		// after it ends.
		mPostItemListenerHelper.showPopupObservable()
				.compose(mLifecycleMainObservable.<PopupMenu>bindLifecycle())
				.subscribe(new Action1<PopupMenu>() {
					@Override
					public void call(PopupMenu popupMenu) {
						popupMenu.show();
					}
				});

		// Applies the overlay state without animation, since the view has just been created.
		showOverlay(false);
	}

	/**
	 * Cancels with interruption and drops the reference, so a second call does nothing.
	 */
	public void cancelLoadingBackground() {
		if (mBackgroundAyncTask != null) {
			mBackgroundAyncTask.cancel(true);
			mBackgroundAyncTask = null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pending loads and callbacks are stopped before the targets are nulled, so no Glide or
		// manager callback touches the destroyed views. onViewCreated creates all of these again.
		cancelLoadingBackground();

		mExecutorManager.unregister();

		mPostLoveHelper.unregister();

		Glide.clear(mTarget);
		mTarget = null;

		Glide.clear(mScaleImageViewTarget);
		mScaleImageViewTarget = null;
	}

	/**
	 * An inner class, because it writes to the fragment's post base view on every color change.
	 */
	public class BackgroundColorEvaluator {
		private int mColor;

		public void setBackgroundColor(int color) {
			mColor = color;
			mPostBaseView.setBackgroundColor(color);
		}

		public int getBackgroundColor() {
			return mColor;
		}
	}

	/**
	 * Does nothing until both the post and its love state are present. For example, if the post
	 * arrives first it returns at once, and the later love response renders both. Each new
	 * response after that renders again.
	 */
	protected void swapData() {
		if (!mPost.isPresent() || !mResponseLoves.isPresent()) {
			return;
		}
		final ResponsePost.PostType post = mPost.get().getPost();

		mParentView.setVisibility(View.VISIBLE);
		// Progress is shown and the error hidden without animation; the request listener later
		// fades them out when the full photo loads or fails.
		mFadeAnimationHelper.setVisibility(mProgressBar, View.VISIBLE, false);
		mFadeAnimationHelper.setVisibility(mErrorView, GONE, false);
		mBodyTextView.setText(mPostHelper.getHackedBody(post.getBody()));
		mBodyTextView.setMovementMethod(FixedLinkMovementMethod.getInstance());
		PostLoveHelper.setLove(mLoveButton, mResponseLoves.get().getLove(mPostGuid), false);
		mLoveButton.setLoveCount(post.getLove());
		mPhoto.setContentDescription(post.getBody());
		mCommentsTextView.setText(mSmartCounter.getCount(post.getCommentCount()));
		mSubtitleTextView.setText(mPostHelper.getSubtitle(post.getPostedAtMs(), post.getSourceName()));

		// Clears any zoom or pan left from an earlier image before loading the new one.
		mPhoto.resetTranslateScale();

		// The tall thumbnail is decoded as a bitmap and turned into a Palette at high priority, so
		// the background color can change before the full photo arrives.
		mRequestManagerProvider.get()
				.load(post.getTallThumbUrl())
				.asBitmap()
				.transcode(new PaletteTranscoder(), Palette.class)
				.priority(Priority.HIGH)
				.animate(FakeAnimator.getInstance())
				.into(mTarget)
		;

		// The same thumbnail becomes a normal-priority placeholder for the full photo, which loads
		// at low priority.
		final DrawableRequestBuilder<String> thumb = mRequestManagerProvider.get()
				.load(post.getTallThumbUrl())
				.priority(Priority.NORMAL);


		// Without a fan, the container is hidden and the date label shows the source name, a comma
		// and the relative time. Loading a null model clears any avatar left from earlier data.
		final UserType fan = post.fan();
		final boolean isFanExist = fan != null;
		mFanContainer.setVisibility(isFanExist ? View.VISIBLE : GONE);
		if (isFanExist) {
			mRequestManagerProvider.get()
					.load(fan.thumbAvatarUrl())
					.centerCrop()
					.transform(mCircleWithShadowTransform)
					.error(R.drawable.img_placeholder)
					.placeholder(R.drawable.img_placeholder)
					.into(mFanAvatarImageView);
			mFanNameTextView.setText(fan.username());
			mPostDateTextView.setText(String.format(getString(R.string.post_fan_data_label), getRelativeTimeSpanString(post.getPostedAtMs())));
		} else {
			mPostDateTextView.setText(String.format("%s, %s", post.getSourceName(), getRelativeTimeSpanString(post.getPostedAtMs())));
			mRequestManagerProvider.get()
					.load((String) null)
					.into(mFanAvatarImageView);
		}

		mRequestManagerProvider.get()
				.load(post.getNormalUrl())
				.thumbnail(thumb)
				.listener(mRequestListener)
				.priority(Priority.LOW)
				.into(mScaleImageViewTarget);

		final List<BaseStreamTypeOld> streams = post.getStreams();
		final BaseStreamTypeOld stream;
		// Uses the stream matching the given guid, otherwise the first stream. streams.get(0) is
		// evaluated in both branches, so the post must have at least one stream, or
		// IndexOutOfBoundsException is thrown.
		if (mStreamGuid.isPresent()) {
			final Optional<BaseStreamTypeOld> matchingStream = FluentIterable.from(streams)
					.firstMatch(BaseStreamTypeOld.withGuid(mStreamGuid.get()));
			stream = matchingStream.or(streams.get(0));
		} else {
			stream = streams.get(0);
		}
		getAnalytics().dataLoadedPostFragmentForStream(stream.guid(), mPostGuid, post.getSourceName(), mReference);
		// Stored for the header, more options and pin friends actions, which run after loading.
		mCurrentStreamGuid = stream.guid();
		mTitleTextView.setText(stream.name());
		mRequestManagerProvider.get()
				.load(stream.getAvatarThumbUrl())
				.error(R.drawable.img_placeholder)
				.placeholder(R.drawable.img_placeholder)
				.into(mAvatarImageView);

		// The video overlay appears only for video posts; tapping it opens the post's videos.
		mVideoOverlay.setVisibility(PostKind.VIDEO.equals(post.getType()) ? VISIBLE : GONE);

		dataLoaded(true);
	}

	@OnClick(R.id.post_date_label)
	public void onSourceClick() {
		// Taps before the post has loaded are ignored.
		if (!mPost.isPresent()) {
			return;
		}
		String url = mPost.get().getPost().getSourceUrl();
		// Not every post has a source (fan posts never do).
		if (url == null) {
			return;
		}
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
	}

	@OnClick(R.id.post_more_button)
	public void onMoreOptionsClick(View view) {
		// These checks guard only against fields that are still null. mPost.get() further requires
		// that the post has loaded, or it throws IllegalStateException.
		checkState(mPost != null);
		checkState(mStreamGuid != null);
		// Without a stream guid, the stream shown in the header is used once the data has loaded.
		final String streamGuid = mStreamGuid.isPresent() ? mStreamGuid.get() : mCurrentStreamGuid;
		// With no given stream guid, the call is ignored until data has loaded and a header stream
		// is known.
		if (streamGuid == null) {
			return;
		}

		final ResponsePost.PostType post = mPost.get().getPost();
		mPostItemListenerHelper.onMoreClick(post.getPostGuid(), streamGuid, view, false);
	}

	@OnClick(R.id.post_stack_it_button)
	public void onStackItClick(View view) {
		checkState(mPost != null);
		// Needs both a loaded post and a given stream guid; get() throws IllegalStateException if
		// either is absent. The button is hidden when there is no stream guid.
		startActivity(StacksActivity.newIntent(mContext, new SelvitoApi.StackElement(mPost.get().getPost().getGuid(), mStreamGuid.get(), absent()), "post"));
	}

	@OnClick(R.id.post_pin_friends_button)
	public void onPinFriendsClick(View view) {
		startActivity(SendToFriendsActivity.newIntent(mContext, mPostGuid, mCurrentStreamGuid));
	}

	@OnClick(R.id.post_share_button)
	public void onShareClick(View view) {
		// get() throws IllegalStateException if the post has not loaded yet.
		final ResponsePost.PostType post = mPost.get().getPost();
		getAnalytics().clickPostFragmentShare(mStreamGuid, post.getGuid());
		startActivity(mPostHelper.getShareIntent(post, mStreamGuid));
	}

	@OnClick(R.id.post_comments_button)
	public void onCommentsClick(View view) {
		startActivity(CommentsActivity.newIntent(mContext, mPostGuid, mStreamGuid));
	}

	@OnClick(R.id.post_header_view)
	public void onHeaderClick(View view) {
		// MainActivity is placed under the stream screen, so pressing back from the stream returns
		// to the main screen rather than to this post.
		TaskStackBuilder
				.create(mContext)
				.addNextIntent(MainActivity.newIntent(mContext))
				.addNextIntent(NewStreamActivity.newIntent(mContext, mCurrentStreamGuid, "post", null))
				.startActivities();
	}

	@OnClick(R.id.post_photo)
	public void onPhotoClick(View view) {
		// Flips the stored state first, so showOverlay animates to the new value and
		// onSaveInstanceState keeps it.
		mOverlaysPresented = !mOverlaysPresented;
		showOverlay(true);
	}

	@OnClick(R.id.post_video_overlay)
	public void onVideoOverlayClick(View view) {
		final ResponsePost.PostType post = mPost.get().getPost();
		mPostHelper.openVideo(post.getVideos(), mPostGuid, mStreamGuid, post.getSourceName());
	}

	@OnClick(R.id.toolbar_up)
	public void onUpClick(View view) {
		mUpListener.onUp(view);
	}

	@OnClick(R.id.post_fan_container)
	public void onFanClick(View view) {
		checkState(mPost != null);
		ResponsePost.PostType post = mPost.get().getPost();
		UserType fan = post.fan();
		// The fan container is shown only when a fan exists, so a tap implies a fan; otherwise
		// checkState throws.
		checkState(fan != null);

		startActivity(ProfileActivity.newIntent(mContext, fan.guid()));
	}

	protected void showOverlay(boolean animate) {
		// INVISIBLE rather than GONE keeps the header and footer's layout space, so content does
		// not shift when the overlays toggle.
		final int visibility = mOverlaysPresented ? VISIBLE : View.INVISIBLE;
		mFadeAnimationHelper.setVisibility(mHeader, visibility, animate);
		mFadeAnimationHelper.setVisibility(mFooter, visibility, animate);
	}

	public Optional<Uri> getNfcWebUri() {
		// Absent until the post has loaded; after that, the post's web URL for the current stream
		// guid is parsed.
		return !mPost.isPresent() ? Optional.<Uri>absent() : Optional.of(Uri.parse(mShareHelper.getWebUrl(mPost.get().getPost(), mStreamGuid).getUrl()));
	}

	@Nonnull
	@Override
	protected List<Object> getModules() {
		// Adds a module bound to this fragment on top of the superclass modules, so the graph can
		// supply fragment-specific objects.
		final List<Object> modules = super.getModules();
		modules.add(new PostFragmentModule(this));
		return modules;
	}
}
