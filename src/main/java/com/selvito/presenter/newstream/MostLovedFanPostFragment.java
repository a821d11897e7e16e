/*
 * Shows the most-loved fan posts of one stream as a NewPostFragment variant. newInstance stores
 * the stream id, post id and reference as arguments. onCreatePresenter uses the stream id and
 * reference to fetch a stream presenter, and the other overrides send paging, the post list and
 * the progress flag to that presenter's most-loved streams. The argument keys are the same strings
 * that LatestFanPostFragment uses.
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

public class MostLovedFanPostFragment extends NewPostFragment {

    protected static final String ARG_POST_ID = "arg_post_id";
    protected static final String ARG_STREAM_ID = "arg_stream_id";
    protected static final String ARG_REFERENCE = "reference";
    /**
     * Stays null until onCreatePresenter assigns it, and the overrides below assume that has
     * happened.
     */
    private NewStreamPresenters.NewStreamPresenter streamPresenter;

    @Nonnull
    public static MostLovedFanPostFragment newInstance(@Nonnull String streamId,
                                       @Nonnull String postId,
                                       @Nonnull String reference) {
        MostLovedFanPostFragment newPostFragment = new MostLovedFanPostFragment();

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
        // Only the stream id and reference pick the presenter; the post id is not read here.
        this.streamPresenter = this.newStreamPresenters.getPresenterFor(streamId, reference);
    }

    @Nonnull
    @Override
    protected Optional<String> getPostIdFromArguments(@Nonnull Bundle arguments) {
        return Optional.fromNullable(arguments.getString(ARG_POST_ID));
    }

    @Override
    protected void loadMoreAction() {
        // A null item is emitted to the most-loved load-more observer, so only the emission
        // matters, not its value.
        this.streamPresenter.mostLovedLoadMoreAction().onNext(null);
    }

    @Override
    protected AbsPostPresenter presenter() {
        return this.streamPresenter;
    }

    @Override
    protected Observable<ImmutableList<PostItem>> getPostsListObservable() {
        return this.streamPresenter.mostLovedPostsObservable();
    }

    @Override
    public Observable<Boolean> getProgressVisibleObservable() {
        // Uses the presenter's most-viewed progress stream to drive the progress indicator for the
        // most-loved list.
        return this.streamPresenter.progressVisibleForMostViewedObservable();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // Appends a MostLovedPostFragmentModule built from this fragment to the parent's list, so
        // that list must be mutable.
        modules.add(new MostLovedPostFragmentModule(this));
        return modules;
    }
}
