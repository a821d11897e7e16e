/*
 * Drives a photo-upload screen either for a new post to a stream or for an existing upload,
 * pushing every visible change to a Listener. register attaches the store observer, restores the
 * title and image from saved State or from the store, and then renders the upload's state. send
 * reads the title and URL from the listener, hands a new Upload to the Uploader and from then on
 * tracks the id it returns. Any onChanged event for that id re-renders the view. Calls that touch
 * mListener need a prior register and no unregister since, because unregister sets mListener to
 * null.
 */
package com.selvito.api.presenter.upload;

import com.qualarel.rx.ResponseOrError;
import com.google.common.base.Strings;
import com.selvito.api.dao.UserDao;
import com.selvito.api.model.CurrentUserType;

import java.io.Serializable;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class UploadPhotoPresenter {

    /**
     * Store ids are list indexes starting at 0, so -1 can never match a real upload.
     */
    public static final int NO_UPLOAD_ID = -1;

    @Nonnull
    public final UploadStore mUploadStore;

    @Nonnull
    public final Uploader mUploader;

    @Nonnull
    private final UserDao mUserDao;

    @Nonnull
    private final UploadStore.UploadObserver mUploadObserver = new UploadStore.UploadObserver() {
        @Override
        public void onAdded(int uploadId, @Nonnull Upload upload) {
        }
        @Override
        public void onChanged(int uploadId, @Nonnull Upload oldValue, @Nonnull Upload newValue) {
            // Only the tracked id triggers a redraw; adds and deletes are ignored, so the view
            // never reacts to a deletion.
            if (mUploadId == uploadId)
                retrieveFromStore();
        }
        @Override
        public void onDeleted(int uploadId, @Nonnull Upload deletedItem) {
        }
    };

    @CheckForNull
    private Listener mListener;
    /**
     * In new-post mode this stays at -1 until send stores an id; in edit mode it is the id being
     * shown.
     */
    private int mUploadId = NO_UPLOAD_ID;
    private String mStreamId;

    @Inject
    public UploadPhotoPresenter(@Nonnull UploadStore uploadStore,
                                @Nonnull Uploader uploader,
                                @Nonnull UserDao userDao) {
        mUploadStore = checkNotNull(uploadStore);
        mUploader = checkNotNull(uploader);
        mUserDao = checkNotNull(userDao);
    }

    public void registerForNewPost(@Nonnull String streamId,
                                   @Nullable State state,
                                   @Nonnull Listener listener) {
        this.mStreamId = checkNotNull(streamId);
        // Clears any id left from an earlier registration, because the presenter may be registered
        // again.
        this.mUploadId = NO_UPLOAD_ID;
        register(listener, state);
    }

    public void registerForEdit(int uploadId,
                                @Nullable State state,
                                @Nonnull Listener listener) {
        this.mUploadId = uploadId;
        this.mStreamId = null;
        register(listener, state);
    }

    private void register(@Nonnull Listener listener, State state) {
        mListener = checkNotNull(listener);

        mUploadStore.addObserver(mUploadObserver);
        if (state != null) {
            // Saved state overrides the id given to registerForEdit, so a post that was already
            // sent before saving resumes tracking its upload.
            mUploadId = state.mUploadId;
            if (mUploadId != NO_UPLOAD_ID) {
                Upload upload = mUploadStore.getUpload(state.mUploadId);
                // After an error the user may have edited the fields, so the saved title and URL
                // are kept; otherwise the store's values are shown.
                if (!(upload.state() instanceof Upload.ErrorState)) {
                    mListener.setText(upload.title());
                    mListener.setImageUrl(upload.url());
                } else {
                    mListener.setText(state.mTitle);
                    mListener.setImageUrl(state.mUrl);
                }
            } else {
                mListener.setText(state.mTitle);
                mListener.setImageUrl(state.mUrl);
            }
        }

        if (mUploadId == NO_UPLOAD_ID) {
            mListener.showCancelButton(true);
            mListener.enableEdit(true);
            mListener.showError(null);
            mListener.showFinished(false);
            mListener.showProgressBar(false, 0);
        } else {
            // Without saved state, an unknown or deleted id closes the screen; returning here
            // skips retrieveFromStore, which would throw for the same id.
            if (state == null) {
                Upload upload;
                try {
                    upload = mUploadStore.getUpload(mUploadId);
                } catch (IndexOutOfBoundsException e) {
                    mListener.finish();
                    return;
                }
                mListener.setText(upload.title());
                mListener.setImageUrl(upload.url());
            }
            retrieveFromStore();
        }
    }

    private void retrieveFromStore() {
        Upload upload = mUploadStore.getUpload(mUploadId);
        Upload.State state = upload.state();

        // Example: a ProgressState hides cancel, disables editing, clears the error and shows the
        // bar with intProgress; an ErrorState shows cancel, enables editing, shows the error and
        // hides the bar with 0.
        mListener.showCancelButton(!(state instanceof Upload.ProgressState));
        mListener.enableEdit(state instanceof Upload.ErrorState);
        mListener.showError(state instanceof Upload.ErrorState
                ? ((Upload.ErrorState) state).error()
                : null);
        mListener.showFinished(state instanceof Upload.UploadedState);
        int progress = 0;
        if (state instanceof Upload.ProgressState) {
            progress = ((Upload.ProgressState) state).intProgress();
        }
        mListener.showProgressBar(state instanceof Upload.ProgressState, progress);

    }

    public void unregister() {
        mUploadStore.removeObserver(mUploadObserver);
        mListener = null;
    }

    /**
     * Deleting is refused with IllegalStateException while the upload is in progress; a post never
     * sent only closes the screen.
     */
    public void deleteOrCancel() {
        if (mUploadId != NO_UPLOAD_ID) {
            Upload upload = mUploadStore.getUpload(mUploadId);
            checkState(!(upload.state() instanceof Upload.ProgressState));
            mUploadStore.deleteUpload(mUploadId);
        }
        mListener.finish();
    }

    public void send() {
        // Sending is allowed only for a new post or as a retry after an error; a retry creates a
        // new upload under a new id, and the failed entry stays in the store.
        checkState(mUploadId == NO_UPLOAD_ID
                || mUploadStore.getUpload(mUploadId).state() instanceof Upload.ErrorState);

        final String streamId = getStreamId();
        final Upload.UrlWithExtension url = mListener.getUrl();

        if (url == null) {
            mListener.showNoUrlDialog();
        } else {
            final String title = mListener.getTitle();
            if (Strings.isNullOrEmpty(title)) {
                mListener.showNoTitleDialog();
            } else {
                // A new upload starts in a progress state at 0, so the first render shows the
                // progress bar.
                final Upload upload = Upload.create(
                        streamId,
                        title,
                        url,
                        Upload.State.createProgress(.0f),
                        mListener.isCommentEnable(),
                        mListener.isUploadToOfficial()
                );
                // The new id must already be readable from the store, because retrieveFromStore
                // reads it at once.
                mUploadId = mUploader.uploadAsync(upload);
                retrieveFromStore();
            }
        }
    }

    @Nonnull
    private String getStreamId() {
        // In edit mode the stream comes from the stored upload; in new-post mode mStreamId must
        // have been set by registerForNewPost.
        return mUploadId == NO_UPLOAD_ID ? checkNotNull(mStreamId) : mUploadStore.getUpload(mUploadId).streamId();
    }

    public Observable<Boolean> isStreamManagedObservable() {
        return mUserDao.currentUser()
                .compose(ResponseOrError.onlySuccess())
                .map(new Func1<CurrentUserType, Boolean>() {
                    @Override
                    public Boolean call(CurrentUserType currentUser) {
                        // getStreamId runs on each emission, so the result follows the id and mode
                        // current at that time.
                        return currentUser.hasManagedStream(getStreamId());
                    }
                })
                .startWith(false);
    }

    @Nonnull
    public State saveInstanceState() {
        // Captures the current id together with whatever the listener currently shows, so the
        // listener must still be registered.
        return new State(mUploadId, mListener.getTitle(), mListener.getUrl());
    }


    /**
     * Holds what register needs to rebuild the screen: the tracked id, plus the title and URL to
     * show if the upload failed or was never sent.
     */
    public static class State implements Serializable {
        private final int mUploadId;
        @Nullable
        public final String mTitle;
        @Nullable
        public final Upload.UrlWithExtension mUrl;

        public State(
                int uploadId,
                @Nullable String title,
                @Nullable Upload.UrlWithExtension url
        ) {
            mUploadId = uploadId;
            mTitle = title;
            mUrl = url;
        }
    }

    public interface Listener {

        void setText(@Nullable String text);

        void setImageUrl(@Nullable Upload.UrlWithExtension url);

        void showFinished(boolean finished);

        void showError(@Nullable Throwable error);

        void showProgressBar(boolean visible, int progress);

        void showCancelButton(boolean visible);

        void enableEdit(boolean enable);

        void showNoUrlDialog();

        void showNoTitleDialog();

        @Nullable
        String getTitle();

        @Nullable
        Upload.UrlWithExtension getUrl();

        boolean isCommentEnable();

        boolean isUploadToOfficial();

        void finish();
    }
}
