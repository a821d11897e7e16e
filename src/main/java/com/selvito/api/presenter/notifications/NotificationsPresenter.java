/*
 * Drives a notifications screen through a registered Listener. refreshData runs on the
 * SyncExecutor: it reads the stored notifications, fetches new ones from the service, appends
 * them, saves the merged result and hands it back to a callback. That callback pushes
 * NotificationItem wrappers, the loaded state and the clear-button visibility to the listener.
 * clearClicked stores an empty response and empties the view. register must come before refresh,
 * since refreshData and updateClearButton use mListener without a null check. unregister nulls the
 * listener; the callbacks check it before touching the view.
 */
package com.selvito.api.presenter.notifications;

import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Throwables;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoService;
import com.selvito.api.dao.UserDao;
import com.selvito.api.detector.SimpleDetector;
import com.selvito.api.model.NotificationType;
import com.selvito.api.model.NotificationType.From;
import com.selvito.api.model.NotificationType.Icon;
import com.selvito.api.model.NotificationType.Image;
import com.selvito.api.model.ResponseNotifications;
import com.selvito.helper.analytics.Analytics;

import java.util.concurrent.Callable;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class NotificationsPresenter {

	@Nonnull
	private final SelvitoService mSelvitoService;
	private final UserDao userDao;
	@Nonnull
	private final NotificationsStore mNotificationsStore;
	@Nonnull
	private final Analytics mAnalytics;
	@Nonnull
	private final SyncExecutor mSyncExecutor;
	@CheckForNull
	private Listener mListener;
	/**
	 * Makes the analytics open event fire once per registration; register resets it.
	 */
	private boolean mOpenNotificationsCalled;
	/**
	 * Mirrors the last visibility sent to the listener, so isClearButtonVisible can answer without
	 * asking the view.
	 */
	private boolean mClearButtonVisible = false;

	@Inject
	public NotificationsPresenter(@Nonnull SyncExecutor syncExecutor,
			@Nonnull SelvitoService selvitoService,
			@Nonnull NotificationsStore notificationsStore,
			@Nonnull Analytics analytics, @Nonnull UserDao userDao) {
		this.userDao = userDao;
		mSyncExecutor = checkNotNull(syncExecutor);
		mSelvitoService = checkNotNull(selvitoService);
		mNotificationsStore = checkNotNull(notificationsStore);
		mAnalytics = checkNotNull(analytics);
	}

	/**
	 * Resetting the flag lets each new registration log one open event; loading then starts at
	 * once.
	 */
	public void register(@Nonnull Listener listener) {
		mListener = checkNotNull(listener);
		mOpenNotificationsCalled = false;

		refreshData();
	}

	/**
	 * The store is emptied on the executor. Only after it succeeds does the view get an empty
	 * list, a no-data state and a hidden clear button; those steps are skipped if the listener
	 * unregistered meanwhile.
	 */
	public void clearClicked() {
		mSyncExecutor
				.executeAndReturn(
						new Callable<Object>() {
							@Override
							public Object call() throws Exception {
								mNotificationsStore
										.storeNotifications(ResponseNotifications
												.empty());
								return null;
							}
						}, new SyncExecutor.Method<Object>() {
							@Override
							public void except(@Nonnull Exception e) {
								// Throwables.propagate rethrows runtime exceptions unchanged and
								// wraps checked ones, so a failed clear is not swallowed.
								throw Throwables.propagate(e);
							}

							@Override
							public void run(Object result) {
								if (mListener != null) {
									mListener
											.swapData(ImmutableList.<NotificationItem> of());
									mListener.showDataLoaded(false);
									updateClearButton(false);
								}
							}
						});
	}

	/**
	 * The button is hidden and downloading is signalled before the background work starts. Both
	 * calls need a registered listener. What the merged list contains is decided by withAppended.
	 */
	private void refreshData() {
		updateClearButton(false);
		mListener.startDownloading();
		mSyncExecutor.executeAndReturn(
				new Callable<ResponseNotifications>() {
					@Nonnull
					@Override
					public ResponseNotifications call() throws Exception {
						// retrieve old notifications records
						ResponseNotifications oldNotifications = 
								mNotificationsStore.retrieveNotifications();
						
						// get new notifications
						ResponseNotifications newNotifications = 
								mSelvitoService.listNotifications();
						
						// join both together
						ResponseNotifications notifications = 
								oldNotifications.withAppended(newNotifications);
						
						// store result
						mNotificationsStore.storeNotifications(notifications);
						
						// return it back
						return notifications;
					}
				},
				new SyncExecutor.Method<ResponseNotifications>() {
					@Override
					public void except(@Nonnull Exception e) {
						// On failure the error is shown and the button hidden. Analytics still
						// gets its single open event, with a count of -1, which no real list size
						// can produce.
						if (mListener != null) {
							mListener.showError(e);
							updateClearButton(false);
						}
						callOpenNotificationsOnlyOnce(-1);
					}

					@Override
					public void run(@Nonnull ResponseNotifications data) {
						// An empty list gives showDataLoaded(false) and a hidden button; for
						// example, 4 notifications gives true and a visible button.
						if (mListener != null) {
							final boolean hasNotifications = data
									.notifications().size() > 0;
							mListener.showDataLoaded(hasNotifications);
							updateClearButton(hasNotifications);
							ImmutableList<NotificationItem> items = FluentIterable
									.from(data.notifications())
									.transform(
											new Function<NotificationType, NotificationItem>() {
												@Override
												public NotificationItem apply(
														NotificationType input) {
													return new NotificationItem(
															input);
												}
											}).toList();
							mListener.swapData(items);
						}
						// Runs even when the listener is gone, so the open event is still logged
						// once.
						callOpenNotificationsOnlyOnce(data.notifications()
								.size());

						// Emits null to the user DAO's refresh observer after every successful
						// load, but not after a failure.
						userDao.refreshObserver().onNext(null);
					}
				});
	}

	/**
	 * Only the first result after register is logged; later refreshes pass through without a new
	 * event.
	 */
	private void callOpenNotificationsOnlyOnce(int notificationsCount) {
		if (!mOpenNotificationsCalled) {
			mOpenNotificationsCalled = true;
			mAnalytics.openNotifications(notificationsCount);
		}
	}

	/**
	 * Dereferences mListener directly; the executor callbacks call it only inside their null
	 * checks.
	 */
	private void updateClearButton(boolean visible) {
		mClearButtonVisible = visible;
		mListener.setClearButtonVisibility(mClearButtonVisible);
	}

	public boolean isClearButtonVisible() {
		return mClearButtonVisible;
	}

	public void refresh() {
		refreshData();
	}

	/**
	 * Results that arrive after this skip every view update. They still log analytics, and on
	 * success they still notify the user DAO.
	 */
	public void unregister() {
		mListener = null;
	}

	public interface Listener {

		void showError(@Nonnull Exception e);

		void showDataLoaded(boolean available);

		void startDownloading();

		void swapData(@Nonnull ImmutableList<NotificationItem> items);

		void setClearButtonVisibility(boolean visible);
	}

	/**
	 * UNKNOWN covers items that have no icon with a type.
	 */
	public enum ButtonIcon {
		LOVE, UNKNOWN,
	}

	/**
	 * Wraps one NotificationType for display and derives visibility and clickability from which
	 * optional parts are present. For SimpleDetector, matches pairs items by creation time, while
	 * same compares the whole notification.
	 */
	public static class NotificationItem implements
			SimpleDetector.Detectable<NotificationItem> {
		@Nonnull
		private final NotificationType mNotificationType;

		public NotificationItem(@Nonnull NotificationType notificationType) {
			mNotificationType = notificationType;
		}

		@Nullable
		public String getUserImageUrl() {
			final From from = mNotificationType.from();
			return from == null ? null : from.image();
		}

		public boolean isUserImageVisible() {
			return mNotificationType.from() != null;
		}

		@Nullable
		public String getBodyHtml() {
			return mNotificationType.body();
		}

		@Nullable
		public String getDetailsHtml() {
			return mNotificationType.detail();
		}

		public boolean isLargeImageVisible() {
			return mNotificationType.image() != null;
		}

		@Nullable
		public String getLargeImageUrl() {
			final Image image = mNotificationType.image();
			return image == null ? null : image.src();
		}

		public boolean isClickable() {
			return mNotificationType.link() != null;
		}

		public boolean isUserImageClickable() {
			final From from = mNotificationType.from();
			return from != null && from.url() != null;
		}

		public boolean isLargeImageClickable() {
			final Image image = mNotificationType.image();
			return image != null && image.url() != null;
		}

		public boolean isButtonVisible() {
			return getFirstMatchedImage() != null;
		}

		/**
		 * Returns the first icon whose type is non-null and skips untyped icons. For example,
		 * icons [untyped, LOVE, LOVE] yield the second one; if no icon is typed, the result is
		 * null.
		 */
		@Nullable
		private Icon getFirstMatchedImage() {
			for (Icon icon : mNotificationType.icons()) {
				final Icon foundIcon = null != icon.type() ? icon : null;
				if (foundIcon != null) {
					return foundIcon;
				}
			}
			return null;
		}

		public long getButtonCounter() {
			final Icon firstMatchedImage = getFirstMatchedImage();
			// Gives 0 when no typed icon exists.
			return firstMatchedImage == null ? 0l : firstMatchedImage.counter();
		}

		@Nonnull
		public ButtonIcon getButtonImage() {
			final Icon firstMatchedImage = getFirstMatchedImage();
			if (firstMatchedImage == null) {
				return ButtonIcon.UNKNOWN;
			}
			final Icon.IconType type = firstMatchedImage.type();
			if (type == null) {
				return ButtonIcon.UNKNOWN;
			}
			// Any type other than LOVE falls through to the RuntimeException below, so each added
			// IconType value needs a case here.
			switch (type) {
			case LOVE:
				return ButtonIcon.LOVE;
			}
			throw new RuntimeException("unknown type: " + type);
		}

		public long getDate() {
			// Throws NullPointerException if the notification has no creation time.
			return mNotificationType.createdAt().getTime();
		}

		@Override
		public boolean matches(@Nonnull NotificationItem item) {
			// Objects.equal is null-safe, so two items without a creation time match each other.
			return Objects.equal(mNotificationType.createdAt(),
					item.mNotificationType.createdAt());
		}

		@Override
		public boolean same(@Nonnull NotificationItem item) {
			return item != null
					&& Objects.equal(mNotificationType,
							item.mNotificationType);
		}

		@Nonnull
		public String link() {
			// checkState throws IllegalStateException when there is no link, so callers test
			// isClickable first.
			checkState(isClickable());
			return checkNotNull(mNotificationType.link());
		}

		@Nonnull
		public String largeImageLink() {
			checkState(isLargeImageClickable());
			return checkNotNull(mNotificationType.image().url());
		}

		@Nonnull
		public String imageUserLink() {
			checkState(isUserImageClickable());
			return checkNotNull(mNotificationType.from().url());
		}

		@Nullable
		public String imageUserImage() {
			// Requires the sender to have a URL, not just an image, and may still return null when
			// the image is absent.
			checkState(isUserImageClickable());
			return mNotificationType.from().image();
		}

	}

}
