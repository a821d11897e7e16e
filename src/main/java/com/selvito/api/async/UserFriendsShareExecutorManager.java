/*
 * Shares one post from a stream with a list of friends through the Selvito API. Callers set the
 * request values with the chainable with* methods, and execute then sends a single request with
 * them.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoApi;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserFriendsShareExecutorManager extends
		SelvitoSimpleExecutorManager<Object> {

	@Inject
	SelvitoApi mSelvitoApi;

	/**
	 * Stays null until its with* method is called; execute passes the value as it is.
	 */
	private String mPostGuid;
	private String mStreamGuid;
	private ImmutableList<String> mFriendsGuids;
	private String mMessage;
	
	public UserFriendsShareExecutorManager withPostGuid(String postGuid) {
		mPostGuid = Preconditions.checkNotNull(postGuid);
		return this;
	}
	
	public UserFriendsShareExecutorManager withStreamGuid(String streamGuid) {
		mStreamGuid = Preconditions.checkNotNull(streamGuid);
		return this;
	}

	public UserFriendsShareExecutorManager withFriendsGuids(ImmutableList<String> friendsGuids) {
		mFriendsGuids = Preconditions.checkNotNull(friendsGuids);
		// An empty list is rejected with IllegalArgumentException.
		Preconditions.checkArgument(friendsGuids.size()>0);
		return this;
	}
	
	public UserFriendsShareExecutorManager withMessage(String message) {
		// There is no null check here, unlike the other setters, so a null message goes into the
		// request as null.
		mMessage = message;
		return this;
	}

	@Override
	@Nonnull
	protected Object execute() throws Exception {
		mSelvitoApi
			.user()
			.friends()
			.shares()
			.withPostGuid(mPostGuid)
			.withStreamGuid(mStreamGuid)
			.withFriendsGuids(mFriendsGuids)
			.withMessage(mMessage)
			.execute();
		
		return new Object();
	}
}
