/*
 * Drives a screen that lists streams so the user can mark them as favorites: either a suggested
 * list or search results sorted by name, with loading, errors and rows reported to a Listener.
 * register subscribes to the current user and to one stream source. Each data callback stores its
 * response, and callFinish publishes the rows only once both responses are present, along with how
 * many more favorites are still needed out of five. search replaces the stream source whenever the
 * normalized text changes, and unregister drops the listener and every subscription. register
 * fails while a listener is already set, and several public methods fail when none is set.
 */
package com.selvito.api.presenter;

import com.qualarel.cache.ListenerCallback;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi.FavoriteElement;
import com.selvito.api.SelvitoApi.Field;
import com.selvito.api.SelvitoApi.Sort;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.StreamsExecutorManager;
import com.selvito.api.async.SuggestedStreamsExecutorManager;
import com.selvito.api.model.CurrentUserType.FavoriteType;
import com.selvito.api.model.HeaderStreamTypeWithFavorite;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.api.model.ResponseStreams;
import com.selvito.api.model.StreamTypeWithFavorite;
import com.selvito.api.presenter.helper.RxFavoriteMaker;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;
import rx.functions.Action1;

import static com.google.common.base.Optional.absent;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;
import static com.google.common.base.Strings.emptyToNull;
import static com.selvito.api.model.HeaderStreamTypeWithFavorite.FROM_STREAM_TYPE_WITH_FAVORITE;
import static com.selvito.api.model.HeaderStreamTypeWithFavorite.forHeader;
import static com.selvito.api.model.StreamTypeWithFavorite.fromStream;
import static rx.Observable.just;

public class SuggestedStreamPresenter {

    @Nonnull
    private final RxFavoriteMaker mFavoriteMaker;
    @Nonnull
    private final SuggestedStreamsExecutorManager mSuggestedStreamsExecutorManager;
    /**
     * Non-null only in search mode while subscribed; it is null in suggested mode and after the
     * stream managers are unregistered.
     */
    @Nullable
    private StreamsExecutorManager mStreamsExecutorManager;
    @Nonnull
    private final CurrentUserExecutorManager mCurrentUserExecutorManager;
    /**
     * Set from register until unregister; the checkState calls use its presence as the registered
     * flag.
     */
    @Nullable
    private Listener mCallback;
    /**
     * Latest responses, reset to absent on register; mResponseStreams is also reset each time the
     * stream source changes, so callFinish waits for the new source instead of redrawing old rows.
     */
    private Optional<ResponseCurrentUser> mCurrentUserResponse;
    private Optional<ResponseStreams> mResponseStreams;
    /**
     * Null selects suggested mode, and search turns empty text into null, so an empty string never
     * selects search mode.
     */
    @Nullable
    private String mSearchText;
    @Nonnull
    private final Provider<StreamsExecutorManager> mStreamsExecutorManagerProvider;
    /**
     * Last count sent through swapRequiredStreams; a real count is never below 0, so -1 forces the
     * first complete callFinish after register to report.
     */
    private int mReportedLeftOff;

    @Inject
    public SuggestedStreamPresenter(
            @Nonnull SuggestedStreamsExecutorManager suggestedStreamsExecutorManager,
            @Nonnull CurrentUserExecutorManager currentUserExecutorManager,
            @Nonnull Provider<StreamsExecutorManager> streamsExecutorManagerProvider,
            @Nonnull RxFavoriteMaker favoriteMaker) {
        this.mSuggestedStreamsExecutorManager = checkNotNull(
                suggestedStreamsExecutorManager);
        this.mCurrentUserExecutorManager = checkNotNull(currentUserExecutorManager);
        this.mStreamsExecutorManagerProvider = checkNotNull(streamsExecutorManagerProvider);
        this.mFavoriteMaker = checkNotNull(favoriteMaker);

        mSearchText = null;
        mReportedLeftOff = -1;
    }

    public void register(@Nullable String searchText, @Nonnull Listener callback) {
        // Only one listener at a time: a second register call without unregister throws
        // IllegalStateException.
        checkState(mCallback == null);

        this.mCallback = checkNotNull(callback);
        this.mSearchText = searchText;

        mResponseStreams = absent();
        mCurrentUserResponse = absent();
        mReportedLeftOff = -1;

        // The user and stream callbacks can arrive in either order; each one stores its part and
        // calls callFinish, which acts only once both are present.
        mCurrentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onError(@Nonnull Throwable throwable) {
                callError(throwable);
            }

            @Override
            public void onNewData(@Nonnull ResponseCurrentUser responseCurrentUser) {
                mCurrentUserResponse = Optional.of(responseCurrentUser);
                callFinish();
            }
        });
        registerStreamExecutorManagers();
    }

    private void registerStreamExecutorManagers() {
        // Drops any previous stream source first, so at most one source feeds mResponseStreams.
        unregisterStreamExecutorManagers();
        this.mCallback.showProgress();

        // Clearing the stream response makes callFinish wait for the new source, even if the user
        // response is already present, while the listener shows progress.
        mResponseStreams = absent();
        if (mSearchText == null) {
            this.mCallback.setClearButtonVisible(false);
            mSuggestedStreamsExecutorManager.register(new ListenerCallback<ResponseStreams>() {
                @Override
                public void onError(@Nonnull Throwable throwable) {
                    callError(throwable);
                }

                @Override
                public void onNewData(@Nonnull ResponseStreams responseStreams) {
                    mResponseStreams = Optional.of(responseStreams);
                    callFinish();
                }
            });
        } else {
            this.mCallback.setClearButtonVisible(true);
            // Takes a new manager from the provider for each search text, configured with the
            // query and an ascending name sort.
            mStreamsExecutorManager = mStreamsExecutorManagerProvider.get()
                    .withSearchQuery(mSearchText)
                    .withSort(Field.NAME, Sort.ASC);
            assert mStreamsExecutorManager != null;
            mStreamsExecutorManager.register(new ListenerCallback<ResponseStreams>() {
                @Override
                public void onError(@Nonnull Throwable throwable) {
                    callError(throwable);
                }

                @Override
                public void onNewData(@Nonnull ResponseStreams responseStreams) {
                    mResponseStreams = Optional.of(responseStreams);
                    callFinish();
                }
            });
        }
    }

    private void unregisterStreamExecutorManagers() {
        // The suggested manager is always unregistered; the search manager is unregistered only if
        // one exists, then set to null.
        this.mSuggestedStreamsExecutorManager.unregisterIfRegistered();
        if (mStreamsExecutorManager != null) {
            mStreamsExecutorManager.unregister();
            mStreamsExecutorManager = null;
        }
    }

    private void callError(Throwable throwable) {
        this.mCallback.showError(throwable);
        // Both sources report errors here; the list is emptied and the title and done button
        // hidden, but stored responses are kept, so a later successful callback can restore the
        // full view.
        this.mCallback.swapData(ImmutableList.<HeaderStreamTypeWithFavorite>of());
        this.mCallback.setTitleVisible(false);
        this.mCallback.setDoneButtonVisible(false);
    }

    private void callFinish() {
        // Both are needed: the user's favorites decide which streams are marked, and the stream
        // response supplies the rows.
        if (mCurrentUserResponse.isPresent() && mResponseStreams.isPresent()) {
            this.mCallback.showDataLoaded();
            final ImmutableList<FavoriteType> favorites = mCurrentUserResponse.get()
                    .user().favorites();
            final ImmutableList<HeaderStreamTypeWithFavorite> streams = transformToHeaderStreamTypeWithFavorite(
                    favorites);
            this.mCallback.swapData(withHeaderIfSuggestedSearch(streams));
            // Five favorites are required: 2 favorites give leftOff 3 and hide the done button,
            // while 5 give 0 and show it; max stops 7 favorites from producing -2.
            int leftOff = Math.max(5 - favorites.size(), 0);
            // Reports only on change, so repeated callbacks with the same favorite count do not
            // resend it.
            if (mReportedLeftOff != leftOff) {
                this.mCallback.swapRequiredStreams(leftOff);
                mReportedLeftOff = leftOff;
            }
            this.mCallback.setTitleVisible(true);
            this.mCallback.setDoneButtonVisible(leftOff <= 0);
        }
    }

    @Nonnull
    private ImmutableList<HeaderStreamTypeWithFavorite> transformToHeaderStreamTypeWithFavorite(
            @Nonnull ImmutableList<FavoriteType> favorites) {
        // Maps each response stream through fromStream(favorites) and then
        // FROM_STREAM_TYPE_WITH_FAVORITE, keeping the response order.
        return FluentIterable.from(mResponseStreams.get().streams())
                .transform(fromStream(favorites))
                .transform(FROM_STREAM_TYPE_WITH_FAVORITE)
                .toList();
    }

    @Nonnull
    private ImmutableList<HeaderStreamTypeWithFavorite> withHeaderIfSuggestedSearch(
            @Nonnull ImmutableList<HeaderStreamTypeWithFavorite> streams) {
        // Only the suggested list gets a leading header row; search results are returned
        // unchanged.
        return mSearchText == null
                ? ImmutableList.<HeaderStreamTypeWithFavorite>builder()
                .add(forHeader())
                .addAll(streams)
                .build()
                : streams;

    }

    public void unregister() {
        // Throws if not registered; unlike search, this also unsubscribes from the current-user
        // source.
        checkState(mCallback != null);
        mCallback = null;
        unregisterStreamExecutorManagers();
        mCurrentUserExecutorManager.unregister();
    }

    public void refresh() {
        // Refreshes whichever stream source matches the current mode, then the user; in search
        // mode a missing manager throws. There is no listener check here.
        if (mSearchText == null) {
            this.mSuggestedStreamsExecutorManager.refresh();
        } else {
            checkState(mStreamsExecutorManager != null);
            mStreamsExecutorManager.refresh();
        }
        this.mCurrentUserExecutorManager.refresh();

    }

    public void loadMoreIfCan() {
        checkState(mCallback != null);
        if (mSearchText == null) {
            this.mSuggestedStreamsExecutorManager.loadMoreIfCan();
        } else {
            checkState(mStreamsExecutorManager != null);
            mStreamsExecutorManager.loadMoreIfCan();
        }
    }

    public void search(@Nullable String string) {
        checkState(mCallback != null);
        // Empty text becomes null and so returns to suggested mode; text equal to the current
        // value changes nothing, which avoids resubscribing and reloading. For example, passing ""
        // while already in suggested mode compares null with null and does nothing.
        string = emptyToNull(string);
        if (!Objects.equal(mSearchText, string)) {
            mSearchText = string;
            registerStreamExecutorManagers();
        }
    }

    @Nullable
    public String getSearchText() {
        return mSearchText;
    }

    public boolean onBackPressed() {
        checkState(mCallback != null);
        // In search mode the press is consumed (true) and the screen goes back to suggestions;
        // otherwise false leaves the press to the caller.
        if (mSearchText != null) {
            this.mCallback.closeKeyboard();
            this.mCallback.clearTextEntry();
            search(null);
            return true;
        } else {
            return false;
        }
    }

    public void onCancelSearch() {
        // search runs before the listener is used, so on an unregistered presenter its state check
        // throws first.
        search(null);
        this.mCallback.clearTextEntry();
        this.mCallback.closeKeyboard();
    }


    @Nonnull
    public Action1<? super StreamTypeWithFavorite> makeFavoriteAction() {
        return new Action1<StreamTypeWithFavorite>() {
            @Override
            public void call(StreamTypeWithFavorite streamTypeWithFavorite) {
                // Requests the opposite of the current state, so a stream that is a favorite gets
                // a request to remove it. Subscribing to a one-item Observable.just hands the
                // request to the maker's action synchronously.
                final String streamId = streamTypeWithFavorite.getStream().guid();
                final boolean makeFavorite = !streamTypeWithFavorite.isFavorite();
                just(new RxFavoriteMaker.FavoriteElementRequest(new FavoriteElement(streamId),
                        "suggested_stream", makeFavorite))
                        .subscribe(mFavoriteMaker.makeFavoriteAction());
                mCallback.closeKeyboard();
            }
        };
    }

    @Nonnull
    public Observable<Boolean> favoriteButtonEnabledObservable(@Nonnull final StreamTypeWithFavorite item) {
        // Delegates by the stream's guid, so every row showing the same stream shares one
        // enabled-state stream.
        return mFavoriteMaker.favoriteButtonEnabledObservable(item.getStream().guid());
    }

    public interface Listener {
        void showProgress();

        void showError(@Nonnull Throwable throwable);

        void showDataLoaded();

        void swapData(@Nonnull ImmutableList<HeaderStreamTypeWithFavorite> streams);

        void swapRequiredStreams(int leftStreams);

        void clearTextEntry();

        void closeKeyboard();

        void setDoneButtonVisible(boolean visible);

        void setClearButtonVisible(boolean visible);

        void setTitleVisible(boolean visible);
    }

}
