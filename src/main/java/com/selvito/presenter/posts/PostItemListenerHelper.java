/*
 * Builds and presents the overflow popup menu for a post. An onMoreClick overload spins the
 * clicked view, and it looks up the post through a PostExecutorManager taken from the provider.
 * When data arrives, a buildMoreView variant fills a PopupMenu with copy, save, share and,
 * depending on the post, report or option actions. The menu is not shown directly: it is emitted
 * through showPopupObservable() for a subscriber to display. At most one manager is held at a
 * time, and a new click or unregister() releases the previous one. An optional
 * OnAdditionalMenuListener can add items and handle extra ids.
 */
package com.selvito.presenter.posts;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.rx.dagger.UiScheduler;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.async.PostExecutorManager;
import com.selvito.api.model.ExPostItem;
import com.selvito.api.model.ResponsePost;
import com.selvito.api.model.UserType;
import com.selvito.content.UserPreferences;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.model.ClipboardManagerHelper;
import com.selvito.helper.model.DownloadManagerHelper;
import com.selvito.helper.presenter.ShareHelper;
import com.selvito.presenter.post.option.OptionActivity;
import com.selvito.presenter.post.report.ReportActivity;
import com.selvito.presenter.post.share.ShareActivity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.PublishSubject;

public class PostItemListenerHelper {

	@Nonnull
	private final Context mContext;
	@Nonnull
	private final ClipboardManagerHelper mClipboardManagerHelper;
	@Nonnull
	private final DownloadManagerHelper mDownloadManagerHelper;
	@Nonnull
	private final ShareHelper mShareHelper;
	@Nonnull
	private final Provider<PostExecutorManager> mPostExecutorManagerProvider;
	@Nonnull
	private final UserPreferences mUserPreferences;

	/**
	 * Holds the manager of the latest click and is shared by both onMoreClick overloads; it is
	 * null when nothing is registered.
	 */
	@Nullable
	private PostExecutorManager mPostExecutorManager;
	@Nullable
	private OnAdditionalMenuListener mOnAdditionalMenuListener;


	/**
	 * A PublishSubject only passes on popups emitted after a subscriber attaches, so a menu built
	 * while nobody is subscribed is dropped.
	 */
	@Nonnull
	private PublishSubject<PopupMenu> showPopupSubject = PublishSubject.create();
	@Nonnull
	private final Observable<PopupMenu> mShowPopupObservable;


	@Inject
	public PostItemListenerHelper(@ForActivity @Nonnull Context context,
								  @Nonnull ClipboardManagerHelper clipboardManagerHelper,
								  @Nonnull DownloadManagerHelper downloadManagerHelper,
								  @Nonnull ShareHelper shareHelper,
								  @Nonnull Provider<PostExecutorManager> postExecutorManagerProvider,
								  @Nonnull UserPreferences userPreferences,
								  @UiScheduler @Nonnull Scheduler uiScheduler) {
		mPostExecutorManagerProvider = Preconditions.checkNotNull(postExecutorManagerProvider);
		mClipboardManagerHelper = Preconditions.checkNotNull(clipboardManagerHelper);
		mDownloadManagerHelper = Preconditions.checkNotNull(downloadManagerHelper);
		mShareHelper = Preconditions.checkNotNull(shareHelper);
		mContext = Preconditions.checkNotNull(context);
		mUserPreferences = Preconditions.checkNotNull(userPreferences);

		// subscribeOn only moves the act of subscribing onto uiScheduler; each popup is delivered
		// on whatever thread calls onNext in showPopup.
		mShowPopupObservable = showPopupSubject
				.subscribeOn(uiScheduler);
	}

	public void register() {
		// noop
	}

	public void unregister() {
		// Because the helper nulls the field, a second call finds nothing to release.
		unregisterPostExecutorManagerIfRegistered();
	}

	public void onMoreClick(@Nonnull final ExPostItem item, @Nonnull final View view) {
		Preconditions.checkNotNull(item);
		Preconditions.checkNotNull(view);

		// The spinning starts now and keeps going until one of the callbacks below stops it.
		final InOutAnimation inOutAnimation = new InOutAnimation(view);

		// Releases the earlier click's manager before the field is overwritten, so its listener is
		// not left registered and unreachable.
		unregisterPostExecutorManagerIfRegistered();

		mPostExecutorManager = mPostExecutorManagerProvider
				.get()
				.withPostGuid(item.getPostGuid());
		// Both outcomes stop the spinner. On error, no menu is built, so the click ends with the
		// view simply returning to rest.
		mPostExecutorManager.register(new ListenerCallback<ResponsePost>() {
			@Override
			public void onNewData(@Nonnull ResponsePost data) {
				buildMoreView(data, item, view);
				inOutAnimation.stop();
			}

			@Override
			public void onError(@Nonnull Throwable e) {
				inOutAnimation.stop();
			}
		});

	}

	/**
	 * Variant for callers that only hold ids; isManaged is passed through and can reveal the
	 * option item on its own.
	 */
	public void onMoreClick(@Nonnull final String postId,
			@Nonnull final String streamId, @Nonnull final View view,
			final boolean isManaged) {
		Preconditions.checkNotNull(postId);
		Preconditions.checkNotNull(streamId);
		Preconditions.checkNotNull(view);

		final InOutAnimation inOutAnimation = new InOutAnimation(view);

		unregisterPostExecutorManagerIfRegistered();

		mPostExecutorManager = mPostExecutorManagerProvider
				.get()
				.withPostGuid(postId);
		mPostExecutorManager.register(new ListenerCallback<ResponsePost>() {
			@Override
			public void onNewData(@Nonnull ResponsePost data) {
				buildMoreView(data, streamId, view, isManaged);
				inOutAnimation.stop();
			}

			@Override
			public void onError(@Nonnull Throwable e) {
				inOutAnimation.stop();
			}
		});

	}

	private void buildMoreView(@Nonnull final ResponsePost item,
			@Nonnull final String streamId, @Nonnull View view,
			boolean isManaged) {
		Preconditions.checkNotNull(item);
		Preconditions.checkNotNull(streamId);
		Preconditions.checkNotNull(view);

		PopupMenu popupMenu = new PopupMenu(mContext, view);
		popupMenu.inflate(R.menu.post_popup_menu);
		Menu menu = popupMenu.getMenu();

		final ResponsePost.PostType post = item.getPost();
		UserType fan = post.fan();

		MenuItem reportMenuItem = menu.findItem(R.id.popup_menu_report);
		MenuItem optionMenuItem = menu.findItem(R.id.popup_menu_option);
		// Report is offered only when the post carries a fan author.
		reportMenuItem.setVisible(fan != null);

		// Example: isManaged false, fan guid "u1", current user "u1" gives true. With no current
		// user, or with no fan, the result is false unless isManaged is true.
		boolean canManagePost = isManaged
				|| (fan != null && mUserPreferences.getCurrentUserGuid() != null && mUserPreferences
						.getCurrentUserGuid().equals(fan.guid()));
		optionMenuItem.setVisible(canManagePost);

		final String shareMessage = mShareHelper.getShareMessage(post,
				Optional.of(streamId));

		final PopupMenu.OnMenuItemClickListener onMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				final int menuId = menuItem.getItemId();
				if (menuId == R.id.popup_menu_copy_url) {
					mClipboardManagerHelper.copyToClipboard(shareMessage);
				} else if (menuId == R.id.popup_menu_save_to_gallery) {
					// Throws IllegalStateException below API 11; showPopup hides this item there,
					// so it cannot normally be chosen.
					Preconditions.checkState(Build.VERSION.SDK_INT >= 11);

					mDownloadManagerHelper.downloadImageIcs(post.getBody(), post
							.getImages().getNormalUrl());
				} else if (menuId == R.id.popup_menu_more_share) {
					share(shareMessage);
				} else if (menuId == R.id.popup_menu_report) {
					report(post.getGuid());
				} else if (menuId == R.id.popup_menu_option) {
					option(post.getGuid());
				}
				// Every id is reported as handled, including ids that match no branch, which do
				// nothing.
				return true;
			}
		};

		showPopup(popupMenu, onMenuItemClickListener);
	}

	private void buildMoreView(@Nonnull final ResponsePost item,
			@Nonnull final ExPostItem post, @Nonnull final View view) {
		Preconditions.checkNotNull(item);
		Preconditions.checkNotNull(post);
		Preconditions.checkNotNull(view);

		PopupMenu popupMenu = new PopupMenu(mContext, view);
		popupMenu.inflate(R.menu.post_popup_menu);

		final Menu menu = popupMenu.getMenu();
		MenuItem reportMenuItem = menu.findItem(R.id.popup_menu_report);
		MenuItem optionMenuItem = menu.findItem(R.id.popup_menu_option);
		// This variant always hides report and option; ids other than copy, save and share are
		// left to the additional-menu listener.
		reportMenuItem.setVisible(false);
		optionMenuItem.setVisible(false);

		final String shareMessage = mShareHelper.getShareMessage(item.getPost(),
				Optional.of(post.getStreamGuid()));


		final PopupMenu.OnMenuItemClickListener onMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				final int menuId = menuItem.getItemId();
				if (menuId == R.id.popup_menu_copy_url) {
					mClipboardManagerHelper.copyToClipboard(shareMessage);
				} else if (menuId == R.id.popup_menu_save_to_gallery) {
					Preconditions.checkState(Build.VERSION.SDK_INT >= 11);

					mDownloadManagerHelper.downloadImageIcs(item.getPost().getBody(), item
							.getPost().getImages().getNormalUrl());
				} else if (menuId == R.id.popup_menu_more_share) {
					share(shareMessage);
				} else if (mOnAdditionalMenuListener == null || !mOnAdditionalMenuListener
						.onMoreMenuSelected(menu, menuItem, item, post)) {
					// Reached when no listener is set or the listener returns false, so every
					// extra item added in onPrepareMoreMenu must be claimed in onMoreMenuSelected.
					throw new RuntimeException("Unknown menu id: " + menuId);
				}
				return true;
			}
		};

		showPopup(popupMenu, onMenuItemClickListener);
	}

	private void showPopup(PopupMenu popupMenu, PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
		Menu menu = popupMenu.getMenu();
		// Below API 11 the save-to-gallery item is hidden; assertNotNull throws
		// AssertionFailedError if the inflated menu lacks it.
		if (Build.VERSION.SDK_INT < 11) {
			MenuItem saveToGalleryItem = menu
					.findItem(R.id.popup_menu_save_to_gallery);
			Assert.assertNotNull(saveToGalleryItem);
			saveToGalleryItem.setVisible(false);
		}

		// Lets the listener add items to the inflated menu before the click listener is attached
		// and the popup is emitted.
		if (mOnAdditionalMenuListener != null)
			mOnAdditionalMenuListener.onPrepareMoreMenu(popupMenu.getMenuInflater(), menu);

		popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
		// The subscriber receives the prepared menu with its listener already set and must show it
		// itself.
		showPopupSubject.onNext(popupMenu);
	}

	@Nonnull
	public Observable<PopupMenu> showPopupObservable() {
		return mShowPopupObservable;
	}


	private void share(String shareMessage) {
		// A plain-text send intent carrying the share message; ShareActivity.newIntent wraps it
		// together with the chooser title string.
		final Intent sharePicture = new Intent(Intent.ACTION_SEND)
				.setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareMessage);

		mContext.startActivity(ShareActivity.newIntent(mContext, sharePicture,
				mContext.getString(R.string.post_share_chooser_title)));
	}

	private void report(@Nonnull String postId) {
		Preconditions.checkNotNull(postId);

		mContext.startActivity(ReportActivity.newIntent(mContext, postId));
	}

	private void option(@Nonnull String postId) {
		Preconditions.checkNotNull(postId);

		mContext.startActivity(OptionActivity.newIntent(mContext, postId));
	}

	public void setOnAdditionalMenuListener(@Nullable OnAdditionalMenuListener onAdditionalMenuListener) {
		mOnAdditionalMenuListener = onAdditionalMenuListener;
	}

	private void unregisterPostExecutorManagerIfRegistered() {
		if (mPostExecutorManager != null) {
			mPostExecutorManager.unregister();
			mPostExecutorManager = null;
		}
	}

	public interface OnAdditionalMenuListener {
		void onPrepareMoreMenu(@Nonnull MenuInflater menuInflater, @Nonnull Menu menu);

		boolean onMoreMenuSelected(@Nonnull Menu menu, @Nonnull MenuItem menuItem, @Nonnull ResponsePost responsePost, @Nonnull ExPostItem exPostItem);
	}


	/**
	 * Spins a view one full turn at a time with linear timing, restarting endlessly from
	 * construction until stop(); below API 12 it does nothing.
	 */
	public static class InOutAnimation {

		@Nonnull
		private final View mView;
		private ObjectAnimator mAnimator;

		@TargetApi(12)
		public InOutAnimation(@Nonnull View view) {
			mView = Preconditions.checkNotNull(view);


			if (Build.VERSION.SDK_INT >= 12) {
				mAnimator = ObjectAnimator.ofFloat(mView, "rotation", 0.0f,
						360.0f);
				mAnimator.setRepeatCount(ValueAnimator.INFINITE);
				mAnimator.setInterpolator(new LinearInterpolator());
				mAnimator.setRepeatMode(ValueAnimator.RESTART);
				mAnimator.start();
			}
		}


		@TargetApi(12)
		public void stop() {
			if (Build.VERSION.SDK_INT >= 12) {
				// The same API check as the constructor guarantees mAnimator was created before
				// cancel is called.
				mAnimator.cancel();
				// Animates the view back to zero rotation instead of leaving it at the angle where
				// the cancel happened.
				mView.animate().rotation(0.0f);
			}
		}
	}
}
