/*
 * NewPostFragment variant for trending posts. It reads the post id from its arguments and adds its
 * own module to the graph. It takes its post list, progress state and load-more handling from the
 * injected NewTrendingPresenter, and hands that presenter to the superclass as its
 * AbsPostPresenter. Create it through newInstance so the argument bundle is set; the presenter
 * field is filled only after injection.
 */
package com.selvito.presenter.home.newtrending;

import android.os.Bundle;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.selvito.presenter.PostItem;
import com.selvito.presenter.basepost.AbsPostPresenter;
import com.selvito.presenter.newstream.NewPostFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;

public class TrendingPostFragment extends NewPostFragment {

    protected static final String ARG_POST_ID = "arg_post_id";

    @Inject
    NewTrendingPresenter newTrendingPresenter;

    public static TrendingPostFragment newInstance(String postGuid) {
        TrendingPostFragment newPostFragment = new TrendingPostFragment();
        Bundle args = new Bundle();
        // Stored as given, even when null; getPostIdFromArguments turns a null into an absent
        // Optional.
        args.putString(ARG_POST_ID, postGuid);
        newPostFragment.setArguments(args);
        return newPostFragment;
    }

    @Override
    protected void onCreatePresenter(@Nonnull Bundle arguments) {

    }

    @Nonnull
    @Override
    protected Optional<String> getPostIdFromArguments(@Nonnull Bundle arguments) {
        return Optional.fromNullable(arguments.getString(ARG_POST_ID));
    }

    @Override
    protected void loadMoreAction() {
        // Each call pushes one null signal into the presenter's load-more observer.
        newTrendingPresenter.postsLoadMoreAction().onNext(null);
    }

    @Override
    protected AbsPostPresenter presenter() {
        // Returning the injected presenter lets the superclass's shared post logic run on the
        // trending feed.
        return newTrendingPresenter;
    }

    @Override
    protected Observable<ImmutableList<PostItem>> getPostsListObservable() {
        return newTrendingPresenter.postsObservable();
    }

    @Override
    public Observable<Boolean> getProgressVisibleObservable() {
        return newTrendingPresenter.progressVisibleObservable();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // Appended after the superclass modules so its bindings extend the same graph.
        modules.add(new TrendingPostFragmentModule(this));
        return modules;
    }
}
