/*
 * Tracks one UsersExecutorManager per caller-chosen number, each set up for one user guid and one
 * listener. register swaps the manager held for a number, and unregister releases all of them.
 */
package com.selvito.api.async;

import com.qualarel.cache.ListenerCallback;
import com.google.api.client.util.Maps;
import com.selvito.api.model.ResponseUser;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class UserListExecutorManager {
	
	final Map<Integer, UsersExecutorManager> mItems = Maps.newHashMap();
	
	@Inject
	Provider<UsersExecutorManager> mExecutorManagerProvider;
	
	@Inject
	public UserListExecutorManager() {
	}

	public void register(int number, String guid, ListenerCallback<ResponseUser> listener) {
		UsersExecutorManager oldExecutorManager = mItems.get(number);
		if (oldExecutorManager != null) {
			// Unregistered before put replaces the only reference held here.
			oldExecutorManager.unregister();
		}
		UsersExecutorManager executorManager = mExecutorManagerProvider.get().withUserGuid(guid);
		executorManager.register(listener);
		mItems.put(number, executorManager);
	}

	public void unregister() {
		for (UsersExecutorManager executorManager: mItems.values()) {
			executorManager.unregister();
		}
		// Cleared so that a later register starts from an empty map.
		mItems.clear();
	}
}
