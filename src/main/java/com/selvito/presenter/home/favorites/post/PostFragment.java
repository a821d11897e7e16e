/*
 * Shows favorites posts in the AbsPostFragment pager. When its view is created, it gets a
 * FavoritesPostsExecutorManager and registers a callback that forwards errors and new posts to the
 * base class. The callback is unregistered when the view is destroyed. loadMoreData asks the
 * manager for more when it exists, and analytics for each post are tagged "favorites".
 */
package com.selvito.presenter.home.favorites.post;

import android.os.Bundle;
import android.view.View;

import com.qualarel.cache.ListenerCallback;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.api.async.FavoritesPostsExecutorManager;
import com.selvito.api.model.ExPostItem;
import com.selvito.api.model.FavoritesPostResponse;
import com.selvito.presenter.base.post.AbsPostFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class PostFragment extends AbsPostFragment {

    @Inject
    Provider<FavoritesPostsExecutorManager> mExecutorManagerProvider;
    private FavoritesPostsExecutorManager mExecutorManager;

    public static PostFragment newInstance(Optional<String> postGuid) {
        Bundle args = new Bundle();
        // An absent GUID is stored as null under "optional_guid".
        args.putString("optional_guid", Preconditions.checkNotNull(postGuid).orNull());

        PostFragment fragment = new PostFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The open event is sent only on first creation, not when the view is rebuilt from saved
        // state.
        if (savedInstanceState == null) {
            getAnalytics().openPostFragmentForFavorites(getGuid());
        }
        // Each view creation obtains a manager from the provider. Until this runs,
        // mExecutorManager is null and loadMoreData does nothing.
        mExecutorManager = mExecutorManagerProvider.get();
        mExecutorManager.register(new ListenerCallback<FavoritesPostResponse>() {

            @Override
            public void onError(@Nonnull Throwable error) {
                onDataError(error);
            }

            @Override
            public void onNewData(@Nonnull FavoritesPostResponse data) {
                // Only the ex-post list from the response reaches the base class.
                onDataNew(data.getExPosts());
            }
        });
    }

    @Override
    @Nonnull
    protected Optional<String> getRelevantUserGuid() {
        return Optional.absent();
    }

    @Override
    protected void reportPostToAnalytics(ExPostItem item) {
        getAnalytics().dataLoadedPostFragmentForStream(item.getStreamGuid(), item.getPostGuid(), item.getSourceName(), "favorites");
    }

    @Override
    protected boolean postMatchesGuid(ExPostItem post, String guid) {
        // Objects.equal handles nulls, so a post with no GUID matches a null guid and nothing
        // else.
        return Objects.equal(post.getPostGuid(), guid);
    }

    @Override
    public void onDestroyView() {
        // The callback is unregistered before the view goes away. This relies on onViewCreated
        // having set mExecutorManager.
        mExecutorManager.unregister();
        super.onDestroyView();
    }

    @Override
    protected void loadMoreData() {
        if (mExecutorManager != null) {
            mExecutorManager.loadMoreIfCan();
        }
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        List<Object> objects = super.getModules();
        // Adds this fragment's module on top of the modules from the base class.
        objects.add(new PostFragmentModule(this));

        return objects;
    }
}
