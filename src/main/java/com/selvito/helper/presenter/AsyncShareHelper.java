/*
 * Fetches a post by its guid and, once the response arrives, records a share analytics event and
 * launches the share intent built by PostHelper; a failure shows a message dialog instead. Each
 * share call takes a PostExecutorManager from the provider and keeps it in a field until its
 * callback fires or the helper is torn down. At most one request is tracked at a time, so a new
 * share call releases the previous one first. The host should call onDestroyView when its view
 * goes away so that no listener stays registered.
 */
package com.selvito.helper.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.qualarel.cache.ListenerCallback;
import com.google.common.base.Optional;
import com.selvito.api.async.PostExecutorManager;
import com.selvito.api.model.ResponsePost;
import com.selvito.helper.analytics.Analytics;
import com.selvito.presenter.base.post.PostHelper;
import com.selvito.presenter.message.MessageDialogFragment;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import static com.google.common.base.Preconditions.checkNotNull;

public class AsyncShareHelper {

    @Nonnull
    private final Provider<PostExecutorManager> mPostExecutorManagerProvider;
    /**
     * Manager of the pending share request, or null when none is pending; share sets it and
     * unregisterPostExecutorManager clears it.
     */
    private PostExecutorManager mPostExecutorManager ;
    @Nonnull
    private final PostHelper mPostHelper;
    @Nonnull
    private final FragmentManager mFragmentManager;
    @Nonnull
    private final Activity mActivity;
    @Nonnull
    private final Analytics mAnalytics;


    @Inject
    public AsyncShareHelper(
            @Nonnull Provider<PostExecutorManager> postExecutorManagerProvider,
            @Nonnull PostHelper postHelper,
            @Nonnull FragmentManager fragmentManager,
            @Nonnull Activity activity,
            @Nonnull Analytics analytics) {
        mPostExecutorManagerProvider = checkNotNull(postExecutorManagerProvider);
        mPostHelper = checkNotNull(postHelper);
        mFragmentManager = checkNotNull(fragmentManager);
        mActivity = checkNotNull(activity);
        mAnalytics = checkNotNull(analytics);
    }

    public void share(String postGuid, final Optional<String> streamGuid) {
        // Releases any earlier request before the field is overwritten, since its reference would
        // otherwise be lost with its listener still registered.
        unregisterPostExecutorManager();
        // Obtained from the provider on each call rather than once at construction, then bound to
        // the requested post.
        mPostExecutorManager = mPostExecutorManagerProvider.get()
                .withPostGuid(postGuid);
        mPostExecutorManager.register(new ListenerCallback<ResponsePost>() {
            @Override
            public void onError(@Nonnull Throwable exception) {
                // Releases the manager before reacting, so the field is already null if the user
                // starts another share from the dialog.
                unregisterPostExecutorManager();
                MessageDialogFragment.newInstance(exception)
                        .showAllowingStateLoss(mFragmentManager);
            }

            @Override
            public void onNewData(@Nonnull ResponsePost data) {
                // Clears the pending request first; the post and stream guid are then used for
                // both the analytics event and the share intent.
                unregisterPostExecutorManager();
                mAnalytics.clickPostFragmentShare(streamGuid, data.getPost().getGuid());
                mActivity.startActivity(mPostHelper.getShareIntent(data.getPost(), streamGuid));

            }
        });
    }

    /**
     * The null check makes repeated calls do nothing, so the error path, the success path and
     * onDestroyView can each call it.
     */
    protected void unregisterPostExecutorManager() {
        if (mPostExecutorManager != null) {
            mPostExecutorManager.unregisterIfRegistered();
            mPostExecutorManager = null;
        }
    }

    /**
     * Detaches any pending callback so it cannot open a dialog or start an activity after the view
     * is gone.
     */
    public void onDestroyView() {
        unregisterPostExecutorManager();
    }
}
