/*
 * Drives a user profile header. It loads the viewed user and the signed-in user through two
 * executor managers, and once both have arrived it fills in the title, avatar and description and
 * picks which follow button to show. register must come first, because it sets the user id, the
 * listener and the Optional fields that every other method reads. unregister detaches from both
 * managers and the friend helper and drops the listener. Button clicks move between FOLLOW,
 * FOLLOWING and CONFIRMATION, and onSaveInstanceState records whether the confirmation was showing
 * so the next register can restore it.
 */
package com.selvito.api.presenter.profile.details;

import com.qualarel.cache.ListenerCallback;
import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UsersExecutorManager;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseUser;
import com.selvito.api.model.UserType;
import com.selvito.presenter.profile.FriendHelper;

import java.io.Serializable;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class ProfileDetailsPresenter {

    @Nonnull
    private final UsersExecutorManager mUsersExecutorManager;
    @Nonnull
    private final CurrentUserExecutorManager mCurrentUserExecutorManager;
    @Nonnull
    private final FriendHelper mFriendHelper;
    @CheckForNull
    private Listener mListener;

    /**
     * Each of these stays absent until its callback delivers data; swapData waits for both.
     */
    private Optional<ResponseCurrentUser> mResponseCurrentUser;
    private Optional<ResponseUser> mResponseUser;
    /**
     * Absent means no buttons: either the data has not arrived yet or the profile belongs to the
     * signed-in user.
     */
    private Optional<ButtonsType> mButtonType;
    private String mUserId;
    /**
     * True when the saved state had the unfollow confirmation open. It is consumed the first time
     * swapData shows the viewed user as followed.
     */
    private boolean mRestoreConfirmation;

    @Inject
    public ProfileDetailsPresenter(@Nonnull UsersExecutorManager usersExecutorManager,
                                   @Nonnull CurrentUserExecutorManager currentUserExecutorManager,
                                   @Nonnull FriendHelper friendHelper) {
        this.mUsersExecutorManager = checkNotNull(usersExecutorManager);
        this.mCurrentUserExecutorManager = checkNotNull(currentUserExecutorManager);
        this.mFriendHelper = checkNotNull(friendHelper);
    }

    public void register(@Nonnull String userId, @Nullable State state, @Nonnull Listener listener) {
        this.mUserId = checkNotNull(userId);
        this.mListener = checkNotNull(listener);

        // Resets the results of any earlier registration so swapData cannot act on data fetched
        // for a different user id.
        this.mResponseCurrentUser = Optional.absent();
        this.mResponseUser = Optional.absent();
        this.mButtonType = Optional.absent();

        this.mRestoreConfirmation = state != null && state.getConfirmation();

        mListener.setButtonsVisible(false);
        mListener.setTitleVisible(false);
        mListener.setImage(null);

        mUsersExecutorManager.withUserGuid(userId).register(new ListenerCallback<ResponseUser>() {
            @Override
            public void onError(@Nonnull Throwable throwable) {
                mListener.displayErrorAndExit(throwable);
            }

            @Override
            public void onNewData(@Nonnull ResponseUser responseUser) {
                mResponseUser = Optional.of(responseUser);
                swapData();
            }
        });
        // Called after the callback is attached, so any data the refresh produces can reach that
        // callback.
        mUsersExecutorManager.refresh();

        mCurrentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onError(@Nonnull Throwable throwable) {
                mListener.displayErrorAndExit(throwable);
            }

            @Override
            public void onNewData(@Nonnull ResponseCurrentUser responseCurrentUser) {
                mResponseCurrentUser = Optional.of(responseCurrentUser);
                swapData();
            }
        });

    }

    private void swapData() {
        // The callbacks can arrive in either order. Whichever lands second does the work, and
        // later updates from either side run it again.
        if (mResponseCurrentUser.isPresent() && mResponseUser.isPresent()) {
            final CurrentUserType currentUser = mResponseCurrentUser.get().user();
            final UserType user = mResponseUser.get().user();

            mListener.setTitle(user.username(), user.gender(), user.getWebsite());
            mListener.setTitleVisible(true);
            mListener.setImage(user.normalAvatarUrl());

            // On your own profile there are no follow buttons, only the headline. Objects.equal
            // also treats two null guids as equal.
            if (Objects.equal(currentUser.guid(), user.guid())) {
                setButtonType(Optional.<ButtonsType>absent());
            } else {
                final boolean following = user.following();
                // Example: if the state was saved with the confirmation open and the user is still
                // followed, CONFIRMATION is shown once. Clearing the flag means the next data
                // update shows FOLLOWING. If the user is no longer followed, FOLLOW is shown and
                // the flag stays set.
                if (following && mRestoreConfirmation) {
                    mRestoreConfirmation = false;
                    setButtonType(Optional.of(ButtonsType.CONFIRMATION));
                } else {
                    setButtonType(Optional.of(following ? ButtonsType.FOLLOWING : ButtonsType.FOLLOW));
                }
            }
        }
    }

    public void unregister() {
        mUsersExecutorManager.unregister();
        mCurrentUserExecutorManager.unregister();
        mFriendHelper.unregister();
        mListener = null;
    }

    /**
     * Allowed only while CONFIRMATION is showing; otherwise checkState throws
     * IllegalStateException. The button type is not changed here.
     */
    public void onConfirmationUnFollowClick() {
        checkState(mButtonType.isPresent() && mButtonType.get().equals(ButtonsType.CONFIRMATION));
        mFriendHelper.onFriendClick(mUserId, true, "profile_details");
    }

    public void onConfirmationCancelClick() {
        checkState(mButtonType.isPresent() && mButtonType.get().equals(ButtonsType.CONFIRMATION));
        setButtonType(Optional.of(ButtonsType.FOLLOWING));
    }

    /**
     * Reached only from swapData, or from clicks whose checkState needs a button type that
     * swapData set, so mResponseUser.get() has a value.
     */
    private void setButtonType(@Nonnull Optional<ButtonsType> buttonsTypeOptional) {
        this.mButtonType = buttonsTypeOptional;
        final UserType user = mResponseUser.get().user();

        if (buttonsTypeOptional.isPresent()) {
            final ButtonsType buttonsType = buttonsTypeOptional.get();
            mListener.setButtonsType(buttonsType);
            mListener.setButtonsVisible(true);
            if (ButtonsType.CONFIRMATION.equals(buttonsType)) {
                // nullToEmpty is needed because the listener requires a non-null username for the
                // question text.
                mListener.setContentDescriptionDisplayQuestion(Strings.nullToEmpty(user.username()));
            } else {
                mListener.setContentDescription(user.headline());
            }
        } else {
            mListener.setContentDescription(user.headline());
            mListener.setButtonsVisible(false);
        }
    }

    /**
     * First step of unfollowing: shows the confirmation instead of acting right away.
     */
    public void onFollowingClick() {
        checkState(mButtonType.isPresent() && mButtonType.get().equals(ButtonsType.FOLLOWING));

        setButtonType(Optional.of(ButtonsType.CONFIRMATION));
    }

    /**
     * Passes false where the unfollow confirmation passes true, with the same id and source tag.
     */
    public void onFollowClick() {
        checkState(mButtonType.isPresent() && mButtonType.get().equals(ButtonsType.FOLLOW));

        mFriendHelper.onFriendClick(mUserId, false, "profile_details");
    }

    @Nonnull
    public State onSaveInstanceState() {
        // Requires register to have run, because mButtonType is null before then. Only
        // CONFIRMATION is saved; FOLLOW and FOLLOWING are rebuilt from fresh data.
        return new State(mButtonType.isPresent() && ButtonsType.CONFIRMATION.equals(mButtonType.get()));
    }

    public static class State implements Serializable {
        private final boolean mConfirmation;

        State(boolean confirmation) {
            mConfirmation = confirmation;
        }

        boolean getConfirmation() {
            return mConfirmation;
        }
    }

    /**
     * Implemented by the view. It is called only from register, swapData, setButtonType and the
     * error callbacks.
     */
    public interface Listener {

        void setContentDescription(@Nullable String text);

        void setContentDescriptionDisplayQuestion(@Nonnull String username);

        void setTitle(@Nullable String username, CurrentUserType.Gender gender, @Nullable String website);

        void setTitleVisible(boolean visible);

        void displayErrorAndExit(@Nonnull Throwable error);

        void setButtonsType(@Nonnull ButtonsType type);

        void setButtonsVisible(boolean visible);

        void setImage(@Nullable String imageMediumUrl);
    }

    public enum ButtonsType {
        FOLLOW,
        FOLLOWING,
        CONFIRMATION,
    }
}
