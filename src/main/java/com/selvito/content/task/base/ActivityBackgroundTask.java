package com.selvito.content.task.base;

import android.os.AsyncTask;

import com.google.common.base.Preconditions;
import com.selvito.presenter.base.BaseActivity;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Runs {@link #call()} off the main thread and hands the result to the activity on the main
 * thread, unless the activity has been destroyed in the meantime.
 *
 * @param <T> result of the task
 * @param <A> activity that shows the result
 */
public abstract class ActivityBackgroundTask<T, A extends BaseActivity> implements Callable<T> {

    @Nullable
    private A mActivity;

    public ActivityBackgroundTask<T, A> withActivity(@Nonnull A activity) {
        mActivity = Preconditions.checkNotNull(activity);
        return this;
    }

    /**
     * Starts the task. {@link #withActivity} must have been called before.
     */
    public void execute() {
        final A activity = Preconditions.checkNotNull(mActivity, "withActivity has to be called before execute");
        new AsyncTask<Void, Void, Void>() {
            private T mResult;
            private Exception mException;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    mResult = call();
                } catch (Exception e) {
                    mException = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void ignored) {
                if (activity.isDestroyedBackport()) {
                    return;
                }
                if (mException != null) {
                    onShowActivityError(mException, activity);
                } else {
                    onShowActivitySuccess(activity, mResult);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs in the background.
     */
    @Override
    public abstract T call() throws Exception;

    protected abstract void onShowActivitySuccess(A activity, T result);

    protected abstract void onShowActivityError(Exception e, A activity);
}
