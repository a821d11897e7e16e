/*
 * Manages a FrameLayout of status views for a screen that loads API data: a progress view, an
 * optional empty-state view, a generic error view and an optional unauthorized view. One of the
 * init overloads must run first. It stores the container, the view creators and the refresh
 * callback, sets the initialized flag and shows progress. Later calls switch which status view is
 * visible through the fade helper, creating each view on first need and reusing it after that.
 * Tapping the error view either re-runs the load through the callback or, for an unauthorized
 * failure, logs out and opens the login screen.
 */
package com.selvito.presenter.base;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualarel.helper.FadeAnimationHelper;
import com.selvito.R;
import com.selvito.api.exceptions.UnauthorizedServerException;
import com.selvito.content.helper.LoginHelper;
import com.selvito.content.task.base.MessageHelper;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.login.LoginActivity;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class ApiLoaderHelper {

	// injected
	@Inject
	MessageHelper mMessageHelper;
	@Inject
	LayoutInflater mInflater;
	@Inject
	@ForActivity
	Context mContext;
	@Inject
	LoginHelper mLoginHelper;
	@Inject
	FadeAnimationHelper mFadeAnimationHelper;

	// views
	@Nonnull
	private ViewCreator mProgressViewCreator;
	/**
	 * Stays null until the first showProgress, which init itself triggers; it is then kept for
	 * reuse.
	 */
	private View mProgressView;
	/**
	 * Assigned only in init and used only the first time an empty view is requested, because the
	 * result is cached in mEmptyView.
	 */
	@Nonnull
	private ViewCreator mEmptyViewCreator;
	private View mEmptyView;
	/**
	 * Inflated on the first unauthorized failure that comes with a layout id, then reused by later
	 * calls.
	 */
	private View mUnauthorizedView;
	private View mErrorView;
	private TextView mErrorTextView;
	private FrameLayout mNotificationsView;

	// other
	private RefreshCallback mCallback;
	/**
	 * Every public state-changing method checks this flag, so calling one of them before init
	 * throws IllegalStateException.
	 */
	private boolean mInitialized = false;

	/**
	 * Holds the last failure shown; the error view's click handler reads it when tapped, so a
	 * reused view acts on the newest throwable.
	 */
	private Throwable mThrowable;

	/**
	 * The unauthorized layout is used only when the throwable is an UnauthorizedServerException
	 * and unauthorizedView is a positive layout id; otherwise the shared error view shows text
	 * from MessageHelper. Example: showError passes 0, so an unauthorized failure gets the generic
	 * error view, and tapping it still leads to login because the handler rechecks the stored
	 * throwable.
	 */
	public void showErrorWithUnauthorizedView(@Nonnull Throwable throwable,
			@LayoutRes int unauthorizedView, @IdRes int unauthorizedButtonId) {
		checkState(mInitialized);
		this.mThrowable = checkNotNull(throwable);

		// Detaches only the error and unauthorized views; the cached progress and empty views stay
		// attached and are hidden below, so later calls can show them again.
		mNotificationsView.removeView(mErrorView);
		mNotificationsView.removeView(mUnauthorizedView);
		View view;
		final boolean isUnauthorizedException =
				mThrowable instanceof UnauthorizedServerException;

		if (isUnauthorizedException && unauthorizedView > 0) {
			if (mUnauthorizedView == null) {
				mUnauthorizedView = checkNotNull(mInflater.inflate(
						unauthorizedView,
						mNotificationsView, false));
				// The button id must exist in the inflated layout; otherwise findViewById returns
				// null and setting the listener throws.
				mUnauthorizedView.findViewById(unauthorizedButtonId)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								login();
							}
						});
			}
			view = mUnauthorizedView;
		} else {
			if (mErrorView == null) {
				mErrorView = checkNotNull(mInflater.inflate(
						R.layout.error_view, mNotificationsView, false));
				mErrorTextView = checkNotNull((TextView) mErrorView
						.findViewById(R.id.api_loader_error_text));
				mErrorView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
                        if (mThrowable instanceof UnauthorizedServerException) {
                            login();
                        } else {
                            refresh();
                        }
					}
				});

			}
			// The text is set on every call, including reuse, so it matches the current throwable.
			mErrorTextView.setText(mMessageHelper.getMessage(throwable));
			view = mErrorView;
		}
		// The removeView calls above leave this view without a parent, so addView does not throw
		// for a view already attached.
		mNotificationsView.addView(view);
		mFadeAnimationHelper.setVisibility(view, View.VISIBLE);
		if (mEmptyView != null) {
			mFadeAnimationHelper.setVisibility(mEmptyView, View.GONE);
		}
		if (mProgressView != null) {
			mFadeAnimationHelper.setVisibility(mProgressView, View.GONE);
		}
	}

	public void showError(@Nonnull Throwable throwable) {
		showErrorWithUnauthorizedView(throwable, 0, 0);
	}

	/**
	 * Retrying is delegated to the owner through the callback; this class reloads nothing itself.
	 */
	private void refresh() {
		checkState(mInitialized);
		mCallback.onApiRefresh();
	}

	/**
	 * Clears the stored login before starting LoginActivity from the activity-scoped context.
	 */
	private void login() {
		checkState(mInitialized);
		mLoginHelper.logout();
		mContext.startActivity(LoginActivity.newIntent(mContext, false));
	}

	/**
	 * On first use the creator's view is added only if it has no parent, because an
	 * AttachedViewCreator may return a view already in the hierarchy, and adding it again would
	 * throw. Progress then fades in while the empty and error views fade out.
	 */
	public void showProgress() {
		checkState(mInitialized);
		if (mProgressView == null) {
			mProgressView = mProgressViewCreator.createView(mInflater,
					mNotificationsView);
			if (mProgressView.getParent() == null) {
				mNotificationsView.addView(mProgressView);
			}
		}
		mFadeAnimationHelper.setVisibility(mProgressView, View.VISIBLE);
		if (mEmptyView != null) {
			mFadeAnimationHelper.setVisibility(mEmptyView, View.GONE);
		}
		if (mErrorView != null) {
			mFadeAnimationHelper.setVisibility(mErrorView, View.GONE);
		}
	}

	public void hideProgress() {
		checkState(mInitialized);
		if (mProgressView != null) {
			mFadeAnimationHelper.setVisibility(mProgressView, View.GONE);
		}
	}

	public void hideError() {
		checkState(mInitialized);
		if (mErrorView != null) {
			mFadeAnimationHelper.setVisibility(mErrorView, View.GONE);
		}
	}

	public void showDataLoaded() {
		showDataLoaded(true);
	}

	/**
	 * With hasData false, the empty view is shown and is created on first use the same way
	 * showProgress creates its view; with true, any existing empty view is hidden. In both cases
	 * progress becomes INVISIBLE and the error view GONE.
	 */
	public void showDataLoaded(boolean hasData) {
		checkState(mInitialized);


		if (!hasData) {
			if (mEmptyView == null) {
				mEmptyView = mEmptyViewCreator.createView(mInflater,
						mNotificationsView);
				if (mEmptyView.getParent() == null) {
					mNotificationsView.addView(mEmptyView);
				}
			}
			mFadeAnimationHelper.setVisibility(mEmptyView, View.VISIBLE);
		} else {

			if (mEmptyView != null) {
				mFadeAnimationHelper.setVisibility(mEmptyView, View.GONE);
			}
		}

		if (mProgressView != null) {
			mFadeAnimationHelper.setVisibility(mProgressView,
					View.INVISIBLE);
		}

		if (mErrorView != null) {
			mFadeAnimationHelper.setVisibility(mErrorView, View.GONE);
		}

	}


	public void initWithoutEmptyView(@Nonnull FrameLayout notificationsView,
			@Nonnull RefreshCallback callback) {
		initWithoutEmptyView(notificationsView, new DefaultProgressViewCreator(), callback);
	}

	/**
	 * Installs an empty-view creator that throws, so showDataLoaded(false) fails with
	 * IllegalStateException on a helper set up this way. showDataLoaded() and showDataLoaded(true)
	 * never call that creator.
	 */
	public void initWithoutEmptyView(@Nonnull FrameLayout notificationsView,
			@Nonnull ApiLoaderHelper.ViewCreator progressViewCreator,
			@Nonnull RefreshCallback callback) {
		final ViewCreator emptyViewCreator = new ViewCreator() {
			@Nonnull
			@Override
			public View createView(@Nonnull LayoutInflater layoutInflater,
					@Nonnull ViewGroup viewGroup) {
				throw new IllegalStateException("This helper does not have empty view");
			}
		};
		init(notificationsView, emptyViewCreator, progressViewCreator, callback);
	}

	public void init(@Nonnull FrameLayout notificationsView,
			@Nonnull CharSequence emptyText, @Nonnull RefreshCallback callback) {
		init(notificationsView, new DefaultEmptyViewCreator(emptyText), new DefaultProgressViewCreator(), callback);
	}

	/**
	 * The empty text is given as a string resource id, and the default progress layout is used.
	 */
	public void init(@Nonnull FrameLayout notificationsView,
			@StringRes int emptyText, @Nonnull RefreshCallback callback) {
		init(notificationsView, new DefaultEmptyViewCreator(emptyText), new DefaultProgressViewCreator(), callback);
	}

	/**
	 * The empty state comes from inflating an entire layout rather than the default empty layout
	 * with a text.
	 */
	public void initLayout(@Nonnull FrameLayout notificationsView,
			@LayoutRes int emptyLayout, @Nonnull RefreshCallback callback) {
		init(notificationsView, new InflateViewCreator(emptyLayout), new DefaultProgressViewCreator(), callback);
	}

	/**
	 * Every other init overload reaches this one. The initialized flag is set only after all four
	 * arguments pass their null checks, so a null argument leaves the helper uninitialized. The
	 * final showProgress creates and shows the progress view at once.
	 */
	public void init(@Nonnull FrameLayout notificationsView,
			@Nonnull ViewCreator emptyViewCreator,
			@Nonnull ViewCreator progressViewCreator,
			@Nonnull RefreshCallback callback) {
		this.mProgressViewCreator = checkNotNull(progressViewCreator);
		this.mEmptyViewCreator = checkNotNull(emptyViewCreator);
		this.mNotificationsView = checkNotNull(notificationsView);
		this.mCallback = checkNotNull(callback);
		this.mInitialized = true;

		showProgress();
	}

	/**
	 * Invoked when the user taps the generic error view for a failure that is not an
	 * UnauthorizedServerException.
	 */
	public interface RefreshCallback {
		void onApiRefresh();
	}


	/**
	 * Inflates with attachToRoot false, so the parent only supplies layout parameters, and the
	 * helper adds the view itself.
	 */
	private static class InflateViewCreator
			implements ApiLoaderHelper.ViewCreator {
		private final int mLayoutResId;

		public InflateViewCreator(@LayoutRes int layoutResId) {
			this.mLayoutResId = layoutResId;
		}

		@Nonnull
		@Override
		public View createView(@Nonnull LayoutInflater layoutInflater,
				@Nonnull ViewGroup parentView) {
			return checkNotNull(layoutInflater.inflate(mLayoutResId,
					parentView, false));
		}
	}

	/**
	 * Exactly one of the two constructors sets the text; a null text makes createView fall back to
	 * the resource id.
	 */
	private static class DefaultEmptyViewCreator implements ApiLoaderHelper.ViewCreator {
		private final CharSequence mEmptyText;
		private final int mEmptyTextResId;

		public DefaultEmptyViewCreator(@Nonnull CharSequence emptyText) {
			this.mEmptyText = checkNotNull(emptyText);
			this.mEmptyTextResId = 0;
		}

		public DefaultEmptyViewCreator(@StringRes int emptyText) {
			this.mEmptyTextResId = emptyText;
			this.mEmptyText = null;
		}

		@Nonnull
		@Override
		public View createView(@Nonnull LayoutInflater layoutInflater,
				@Nonnull ViewGroup parentView) {
			final View view = checkNotNull(layoutInflater.inflate(
					R.layout.fragment_empty, parentView, false));

			final TextView textView = checkNotNull((TextView) view
						.findViewById(R.id.empty_view_title_text_view));
			if (mEmptyText != null) {
				textView.setText(mEmptyText);
			} else {
				textView.setText(mEmptyTextResId);
			}
			return view;
		}
	}

	public static class DefaultProgressViewCreator extends InflateViewCreator {
		public DefaultProgressViewCreator() {
			super(R.layout.progress_view);
		}
	}

    /**
     * Returns the same existing view on every call instead of inflating one. If that view already
     * has a parent, the helper skips adding it.
     */
    public static class AttachedViewCreator implements ApiLoaderHelper.ViewCreator {
        @Nonnull
        private final View mView;

        public AttachedViewCreator(@Nonnull View view) {
            this.mView = checkNotNull(view);
        }

        @Nonnull
        @Override
        public View createView(@Nonnull LayoutInflater layoutInflater,
                @Nonnull ViewGroup parentView) {
            return mView;
        }

    }

	/**
	 * The helper caches the returned view, so after the first successful call it does not ask the
	 * creator again.
	 */
	public interface ViewCreator {
		@Nonnull
		View createView(@Nonnull LayoutInflater layoutInflater,
				@Nonnull ViewGroup parentView);
	}

}
