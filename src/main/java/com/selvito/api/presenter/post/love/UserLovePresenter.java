/*
 * Drives a love button for one user's profile. register subscribes to the current user and reads
 * the stored love for that user, and once both are known swapData shows the button unless a love
 * was sent within the cooldown or the profile is the logged-in account's own. sendLove hides the
 * button at once and sends the love through a fresh UserLoveExecutorManager, persisting the send
 * time on success and restoring the previous state on error. register must run before sendLove,
 * and unregister detaches the listener so later callbacks stop updating the view.
 */
package com.selvito.api.presenter.post.love;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Optional;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UserLoveExecutorManager;
import com.selvito.api.base.TimeSource;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseUser;
import com.selvito.helper.analytics.Analytics;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import static com.google.common.base.Objects.equal;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;
import static com.google.common.base.Throwables.propagate;

public class UserLovePresenter {

    // Despite the name, this is 8 hours
    private static final long ONE_DAY_IN_MS = 28800000L;

    @Nonnull
    private final UserLoveStore mUserLoveStore;
    @Nonnull
    private final SyncExecutor mSyncExecutor;
    @Nonnull
    private final TimeSource mTimeSource;
    @Nonnull
    private final Provider<UserLoveExecutorManager> mUserLoveExecutorManagerProvider;
    @Nonnull
    private final CurrentUserExecutorManager mCurrentUserExecutorManager;
    @Nonnull
    private final Analytics mAnalytics;
    /**
     * Set only while a send is in flight and cleared by unregisterLoveExecutorManager once the
     * send finishes.
     */
    private UserLoveExecutorManager mUserLoveExecutorManager;

    /**
     * Gate for sendLove; it starts false, so calling sendLove before the first swapData fails
     * checkState.
     */
    private boolean mLoveButtonVisible = false;
    private Listener mListener;
    private String mUserId;
    /**
     * Both Optionals are reset to absent by register and filled by their callbacks; swapData waits
     * until both are present, in whichever order they arrive.
     */
    private Optional<ResponseCurrentUser> mResponseCurrentUser;
    private Optional<UserLove> mUserLove;

    @Inject
    public UserLovePresenter(@Nonnull UserLoveStore userLoveStore,
                             @Nonnull SyncExecutor syncExecutor,
                             @Nonnull TimeSource timeSource,
                             @Nonnull Provider<UserLoveExecutorManager> userLoveExecutorManagerProvider,
                             @Nonnull CurrentUserExecutorManager currentUserExecutorManager,
                             @Nonnull Analytics analytics) {
        mUserLoveStore = checkNotNull(userLoveStore);
        mSyncExecutor = checkNotNull(syncExecutor);
        mTimeSource = checkNotNull(timeSource);
        mUserLoveExecutorManagerProvider = checkNotNull(userLoveExecutorManagerProvider);
        mCurrentUserExecutorManager = checkNotNull(currentUserExecutorManager);
        mAnalytics = checkNotNull(analytics);
    }

    public void register(@Nonnull Listener loveButtonListener, @Nonnull String userId) {
        mListener = checkNotNull(loveButtonListener);
        mUserId = checkNotNull(userId);

        // Resetting here drops data from an earlier registration, so a reused presenter cannot mix
        // two users' data.
        mResponseCurrentUser = Optional.absent();
        mUserLove = Optional.absent();

        mCurrentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onError(@Nonnull Throwable t) {
                mListener.displayError(t);
            }

            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                mResponseCurrentUser = Optional.of(data);
                swapData();
            }
        });

        // Reads the stored love through the sync executor; store failures are rethrown unchecked
        // from except rather than shown to the listener.
        mSyncExecutor.executeAndReturn(new Callable<UserLove>() {
            @Override
            public UserLove call() throws Exception {
                return mUserLoveStore.getLove(mUserId);
            }
        }, new SyncExecutor.Method<UserLove>() {
            @Override
            public void except(@Nonnull Exception e) {
                throw propagate(e);
            }

            @Override
            public void run(@Nonnull UserLove data) {
                mUserLove = Optional.of(data);
                swapData();
            }
        });
    }

    private void swapData() {
        // Returns without effect until the presenter is registered and both inputs are known, so
        // either callback can call it first.
        if (mListener == null
                || !mUserLove.isPresent()
                || !mResponseCurrentUser.isPresent()) {
            return;
        }

        UserLove love = mUserLove.get();
        ResponseCurrentUser responseCurrentUser = mResponseCurrentUser.get();

        long currentTime = mTimeSource.currentTimeMillis();
        // Example: a love at 1,000 with current time 20,000,000 gives 1,000 + 28,800,000 >=
        // 20,000,000, so the button stays hidden; an unknown date of -1 is not loved and never
        // blocks.
        boolean userLoveTimeout = love.isLoved()
                && love.getLikeDate() + ONE_DAY_IN_MS >= currentTime;

        // Compares the profile's user id with the logged-in guid, so the button is hidden on one's
        // own profile.
        boolean loggedUserLoved = equal(love.getUserId(), responseCurrentUser.user().guid());

        mLoveButtonVisible = !userLoveTimeout && !loggedUserLoved;
        updateLoveButton();

        // -1 tells the listener that love can be sent now; otherwise it receives the millisecond
        // time the cooldown ends.
        mListener.setNextLoveDate(mLoveButtonVisible ? -1 : love.getLikeDate() + ONE_DAY_IN_MS);
    }

    public void unregister() {
        // Only the current-user subscription is dropped; a send in flight keeps its manager, and
        // its error callback checks for the null listener.
        mListener = null;
        mCurrentUserExecutorManager.unregister();
    }

    public void sendLove() {
        // Throws IllegalStateException unless swapData or a failed send left the button visible,
        // which also blocks a second send while one is pending.
        checkState(mLoveButtonVisible);

        mLoveButtonVisible = false;
        updateLoveButton();
        final long currentTime = mTimeSource.currentTimeMillis();
        mListener.setNextLoveDate(currentTime + ONE_DAY_IN_MS);
        // Counts as loved while it is sent, so a current user arriving meanwhile keeps the button hidden.
        final Optional<UserLove> lastLove = mUserLove;
        mUserLove = Optional.of(UserLove.create(mUserId, currentTime));

        // A new manager is taken from the provider for each send and bound to this user.
        mUserLoveExecutorManager = mUserLoveExecutorManagerProvider
                .get()
                .withUserId(mUserId);

        mUserLoveExecutorManager.register(new ListenerCallback<ResponseUser>() {
            @Override
            public void onError(@Nonnull Throwable t) {
                // State is restored before the listener check, so the presenter stays consistent
                // even after unregister.
                unregisterLoveExecutorManager();
                mUserLove = lastLove;
                mLoveButtonVisible = true;
                if (mListener == null) {
                    return;
                }
                updateLoveButton();
                mListener.displayError(t);
            }

            @Override
            public void onNewData(@Nonnull ResponseUser data) {
                // Persists the send time captured before the request, not the response time, so
                // the stored date matches the next love date already shown.
                mAnalytics.sentLove(mUserId);
                unregisterLoveExecutorManager();
                persistLove(currentTime);
            }
        });
    }

    private void updateLoveButton() {
        mListener.setLoveButtonVisibility(mLoveButtonVisible);
    }

    private void persistLove(final long currentTime) {
        // The write goes through the sync executor like the read; the result is null and run has
        // nothing to do.
        mSyncExecutor.executeAndReturn(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                mUserLoveStore.setLove(UserLove.create(mUserId, currentTime));
                return null;
            }
        }, new SyncExecutor.Method<Object>() {
            @Override
            public void except(@Nonnull Exception e) {
                throw propagate(e);
            }

            @Override
            public void run(Object data) {
            }
        });
    }

    private void unregisterLoveExecutorManager() {
        // The null check lets both callbacks call this without failing when no manager is held.
        if (mUserLoveExecutorManager != null) {
            mUserLoveExecutorManager.unregister();
            mUserLoveExecutorManager = null;
        }
    }

    /**
     * setNextLoveDate receives -1 when love can be sent now, otherwise the millisecond time the
     * cooldown ends.
     */
    public static interface Listener {
        void setLoveButtonVisibility(boolean visible);

        void setNextLoveDate(long loveDate);

        void displayError(@Nonnull Throwable t);
    }
}
