/*
 * Shows the latest fan posts of one stream as a NewPostFragment variant. The factory stores the
 * stream id, post id and reference in the arguments. onCreatePresenter then uses those values to
 * look up a stream presenter. The other overrides send paging, the post list and the progress flag
 * to that presenter's latest-post streams, and getModules adds a fragment module to the parent's
 * injection modules.
 */
package com.selvito.presenter.newstream;

import android.os.Bundle;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.selvito.presenter.PostItem;
import com.selvito.presenter.basepost.AbsPostPresenter;

import java.util.List;

import javax.annotation.Nonnull;

import rx.Observable;

public class LatestFanPostFragment extends NewPostFragment {

    protected static final String ARG_POST_ID = "arg_post_id";
    protected static final String ARG_STREAM_ID = "arg_stream_id";
    protected static final String ARG_REFERENCE = "reference";
    /**
     * Stays null until onCreatePresenter runs, and every override below that touches the presenter
     * relies on that call having happened first.
     */
    private NewStreamPresenters.NewStreamPresenter streamPresenter;

    public static LatestFanPostFragment newInstance(String streamId, String postId, String reference) {
        LatestFanPostFragment newPostFragment = new LatestFanPostFragment();

        Bundle args = new Bundle();
        args.putString(ARG_POST_ID, postId);
        args.putString(ARG_STREAM_ID, streamId);
        args.putString(ARG_REFERENCE, reference);
        newPostFragment.setArguments(args);

        return newPostFragment;
    }

    @Override
    protected void onCreatePresenter(@Nonnull Bundle arguments) {
        String streamId = arguments.getString(ARG_STREAM_ID);
        String reference = arguments.getString(ARG_REFERENCE);
        this.streamPresenter = this.newStreamPresenters.getPresenterFor(streamId, reference);
    }

    @Nonnull
    @Override
    protected Optional<String> getPostIdFromArguments(@Nonnull Bundle arguments) {
        // A missing post id yields an absent Optional instead of null.
        return Optional.fromNullable(arguments.getString(ARG_POST_ID));
    }

    @Override
    protected void loadMoreAction() {
        // A null item is emitted to the fan load-more observer, so only the emission itself
        // carries the request.
        this.streamPresenter.fansLoadMoreAction().onNext(null);
    }

    @Override
    protected AbsPostPresenter presenter() {
        return this.streamPresenter;
    }

    @Override
    protected Observable<ImmutableList<PostItem>> getPostsListObservable() {
        return this.streamPresenter.latestPostsObservable();
    }

    @Override
    public Observable<Boolean> getProgressVisibleObservable() {
        return this.streamPresenter.progressVisibleForLatestPostsObservable();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // Appends to the list returned by the parent, so that list must be mutable.
        modules.add(new LatestPostFragmentModule(this));
        return modules;
    }
}
