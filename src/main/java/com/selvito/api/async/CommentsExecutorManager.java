/*
 * Loads the comments of one post through SelvitoApi and plugs them into the paging and caching
 * flow of SelvitoExecutorManager. withPostGuid must be called before any load, since the post id
 * picks both the request and the cache key. Pages are chained by the next token held in the
 * response's post, and mergeData joins a further page onto the earlier result.
 */
package com.selvito.api.async;

import com.qualarel.cache.CacheKey;
import com.qualarel.cache.CommandName;
import com.qualarel.cache.SyncExecutor;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseComments;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class CommentsExecutorManager extends
		SelvitoExecutorManager<ResponseComments> {

	private String mPostGuid;
	@Nonnull
	private final SelvitoApi mSelvitoApi;

	@Inject
	public CommentsExecutorManager(@Nonnull SyncExecutor syncExecutor,
			@Nonnull SelvitoDescription selvitoDescription,
			@Nonnull SelvitoApi selvitoApi) {
		super(syncExecutor, selvitoDescription);
		this.mSelvitoApi = Preconditions.checkNotNull(selvitoApi);
	}

	public CommentsExecutorManager withPostGuid(String postGuid) {
		this.mPostGuid = Preconditions.checkNotNull(postGuid);
		return this;
	}

	@Nonnull
	@Override
	protected ResponseComments execute() throws Exception {
		// The first page uses the same request path as later pages, only with no token.
		return execute(null);
	}

	@Nonnull
	@Override
	protected ResponseComments execute(String nextToken) throws Exception {
		// Throws IllegalStateException before any request if withPostGuid was not called first.
		Preconditions.checkState(mPostGuid != null);
		return mSelvitoApi.posts().comments().list(mPostGuid)
				.withLoadMore(nextToken).execute();
	}

	@Override
	protected boolean hasMore(@Nonnull ResponseComments cache) {
		// Paging ends only on a null token; any non-null token counts as more.
		return getNextToken(cache) != null;
	}

	@Override
	protected String getNextToken(@Nonnull ResponseComments cache) {
		return cache.getPost().getNextToken();
	}

	@Nonnull
	@Override
	protected ResponseComments mergeData(@Nonnull ResponseComments previous,
			@Nonnull ResponseComments moreData) {

		// Only the two posts are merged, and the result is a new ResponseComments built around the
		// merged post.
		return new ResponseComments(ResponseComments.PostType.merge(previous.getPost(),
				moreData.getPost()));
	}

	@Nonnull
	@Override
	protected CacheKey<ResponseComments> getCacheKey() {
		// The key is built from the post id, so each post's comments are cached apart.
		return SelvitoDescription.forPostComments(mPostGuid);
	}

	@Nonnull
	@Override
	protected List<CommandName<ResponseComments, ?>> getCommandsNames() {
		return ImmutableList.of(SelvitoDescription.COMMENT_ADDED);
	}
}
