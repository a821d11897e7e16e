/*
 * Sends a love request for one user id through the Selvito API. In afterExecute it passes the
 * returned user to SelvitoDescription.invalidate under USER_LOVED1.
 */
package com.selvito.api.async;

import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoApi;
import com.selvito.api.model.ResponseUser;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserLoveExecutorManager extends SelvitoSimpleExecutorManager<ResponseUser> {
	@Inject
	SelvitoApi mSelvitoApi;
	
	@Inject
	SelvitoDescription mSelvitoDescription;
	
	private String mUserId;
	
	@Inject
	public UserLoveExecutorManager() {
	}
	
	public UserLoveExecutorManager withUserId(@Nonnull String userId) {
		mUserId = Preconditions.checkNotNull(userId);
		return this;
	}
	
	@Override
	@Nonnull
	protected ResponseUser execute() throws Exception {
		// withUserId must be called first; otherwise this throws IllegalStateException.
		Preconditions.checkState(mUserId != null);
		return mSelvitoApi
				.users()
				.love(mUserId)
				.execute();
	}
	
	@Override
	protected void afterExecute(@Nonnull ResponseUser data) {
		// The superclass hook runs before the invalidation.
		super.afterExecute(data);
		mSelvitoDescription.invalidate(SelvitoDescription.USER_LOVED1, data);
	}
}
