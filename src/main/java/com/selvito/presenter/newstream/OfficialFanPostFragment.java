/*
 * Shows the official posts of one stream. newInstance stores the stream id, post id and reference
 * in the arguments, and onCreatePresenter later reads them back to obtain a stream presenter. The
 * list, progress and load-more hooks of NewPostFragment are then routed to that presenter.
 * getModules adds OfficialPostFragmentModule so the fragment's graph gets its bindings.
 * onCreatePresenter has to run before the other overrides, because they dereference
 * streamPresenter.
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

public class OfficialFanPostFragment extends NewPostFragment {

    public static OfficialFanPostFragment newInstance(String streamId, String postId, String reference) {
        final OfficialFanPostFragment newPostFragment = new OfficialFanPostFragment();
        final Bundle args = new Bundle();

        // Any of the three values may be null. Bundle keeps the null, and getPostIdFromArguments
        // turns a missing post id into Optional.absent().
        args.putString(ARG_POST_ID, postId);
        args.putString(ARG_STREAM_ID, streamId);
        args.putString(ARG_REFERENCE, reference);

        newPostFragment.setArguments(args);

        return newPostFragment;
    }

    protected static final String ARG_POST_ID = "arg_post_id";

    protected static final String ARG_STREAM_ID = "arg_stream_id";

    protected static final String ARG_REFERENCE = "reference";

    private NewStreamPresenters.NewStreamPresenter streamPresenter;

    @Override
    protected void onCreatePresenter(@Nonnull Bundle arguments) {
        final String streamId = arguments.getString(ARG_STREAM_ID);
        final String reference = arguments.getString(ARG_REFERENCE);
        // Both values come straight from newInstance, and neither is checked for null before the
        // lookup.
        streamPresenter = newStreamPresenters.getPresenterFor(streamId, reference);
    }

    @Nonnull
    @Override
    protected Optional<String> getPostIdFromArguments(@Nonnull Bundle arguments) {
        return Optional.fromNullable(arguments.getString(ARG_POST_ID));
    }

    @Override
    protected void loadMoreAction() {
        // Pushes a null item into the presenter's official load-more stream; the item carries
        // nothing, and the emission itself is the request.
        streamPresenter.officialLoadMoreAction().onNext(null);
    }

    @Override
    protected AbsPostPresenter presenter() {
        return streamPresenter;
    }

    @Override
    protected Observable<ImmutableList<PostItem>> getPostsListObservable() {
        return streamPresenter.postsObservable();
    }

    @Override
    public Observable<Boolean> getProgressVisibleObservable() {
        return streamPresenter.progressVisibleForOfficialPostsObservable();
    }

    @Override
    @Nonnull
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        // Extends the parent's module list instead of replacing it, so the parent's bindings stay
        // in the graph next to this module's.
        modules.add(new OfficialPostFragmentModule(this));
        return modules;
    }
}
