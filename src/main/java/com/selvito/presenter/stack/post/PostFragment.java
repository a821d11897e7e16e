/*
 * Shows the posts of one stack in the post pager inherited from AbsPostFragment. onCreate reads
 * the stack guid from the arguments. onViewCreated gets an executor manager for that stack and
 * registers a callback that stores each response and passes its post items to onDataNew.
 * onDestroyView unregisters that callback. The remaining overrides are hooks called from the base
 * class; getRelevantUserGuid needs a response to have arrived first.
 */
package com.selvito.presenter.stack.post;

import android.os.Bundle;
import android.view.View;

import com.qualarel.cache.ListenerCallback;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.async.UserStacksPostsExecutorManager;
import com.selvito.api.model.ExPostItem;
import com.selvito.api.model.ResponseStacksPosts;
import com.selvito.presenter.base.post.AbsPostFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

public class PostFragment extends AbsPostFragment {

    private static final String ARG_STACK_GUID = "stack_guid";

    public static PostFragment newInstance(String stackGuid,
                                           Optional<String> startGuid) {
        final Bundle args = new Bundle();
        args.putString(ARG_STACK_GUID, Preconditions.checkNotNull(stackGuid));
	    // An absent start item is stored as null under this key.
	    args.putString("optional_guid", Preconditions.checkNotNull(startGuid).orNull());
        final PostFragment fragment = new PostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until onViewCreated, so loadMoreData does nothing before the view exists.
     */
    private UserStacksPostsExecutorManager mExecutorManager;

	@Inject
	Provider<UserStacksPostsExecutorManager> mUserStacksPostsExecutorManagerProvider;

	private ResponseStacksPosts mData;
	private String mStackGuid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle arguments = getArguments();
		Assert.assertNotNull(arguments);
		mStackGuid = arguments.getString(ARG_STACK_GUID);
		Assert.assertNotNull(mStackGuid);
	}

	@Override
	protected void loadMoreData() {
		if (mExecutorManager != null)
			mExecutorManager.loadMoreIfCan();
	}

	@Override
	public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The open event is sent only on a fresh start, not when the view is rebuilt from saved
		// state.
		if (savedInstanceState == null) {
			getAnalytics().openPostFragmentForStack(mStackGuid, getGuid());
		}
		// A new manager is taken from the provider on each view creation and scoped to this
		// stack's guid.
		mExecutorManager = mUserStacksPostsExecutorManagerProvider.get().withStackGuid(mStackGuid);
		mExecutorManager.register(new ListenerCallback<ResponseStacksPosts>() {
			@Override
			public void onError(@Nonnull Throwable t) {
				onDataError(t);
			}

			@Override
			public void onNewData(@Nonnull ResponseStacksPosts data) {
				// Kept so getRelevantUserGuid can read the user from the latest response.
				mData = data;
				// copyOf takes a snapshot, so later changes to the response's list do not reach
				// the pager.
				onDataNew(ImmutableList.copyOf(data.getPostItems()));
			}
		});
	}

	@Nonnull
	@Override
	protected Optional<String> getRelevantUserGuid() {
		// Throws IllegalStateException if no response has been delivered yet.
		Preconditions.checkState(mData != null);
		return Optional.of(mData.getUser().getGuid());
	}

	@Override
	protected void reportPostToAnalytics(ExPostItem postItem) {
		getAnalytics().dataLoadedPostFragmentForStream(postItem.getStreamGuid(),
				postItem.getPostGuid(), postItem.getSourceName(), "stack");
	}

	@Override
	protected boolean postMatchesGuid(ExPostItem post, String guid) {
		// The cast assumes every post here is a ResponseStacksPosts.PostItemType; any other
		// ExPostItem throws ClassCastException. Objects.equal also treats two null guids as a
		// match.
		final ResponseStacksPosts.PostItemType postItemType = (ResponseStacksPosts.PostItemType) post;
		return Objects.equal(postItemType.getItemGuid(), guid);
	}

	@Override
	public void onDestroyView() {
		// Unregistering before the view is torn down stops callbacks from reaching a destroyed
		// view; mExecutorManager was set in onViewCreated.
		mExecutorManager.unregister();
		super.onDestroyView();
	}

	@Nonnull
	@Override
	protected List<Object> getModules() {
		final List<Object> modules = super.getModules();
		// Adds PostFragmentModule on top of the modules from the superclass.
		modules.add(new PostFragmentModule(this));
		return modules;
	}

}
