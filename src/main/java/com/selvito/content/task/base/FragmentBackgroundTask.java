package com.selvito.content.task.base;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Runs {@link #call()} off the main thread and hands the result back on the main thread. The
 * fragment callbacks run only while the fragment is still added; otherwise the result is dropped.
 *
 * @param <T> result of the task
 * @param <F> fragment that shows the result
 */
public abstract class FragmentBackgroundTask<T, F extends Fragment> implements Callable<T> {

    @Nullable
    private F mFragment;

    public FragmentBackgroundTask<T, F> withFragment(@Nonnull F fragment) {
        mFragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    /**
     * Starts the task. {@link #withFragment} must have been called before.
     */
    public void execute() {
        final F fragment = Preconditions.checkNotNull(mFragment, "withFragment has to be called before execute");
        onPreExecute(fragment);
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
                onFinished(fragment);
                if (mException != null) {
                    onError(mException);
                } else {
                    onSuccess(mResult);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs in the background.
     */
    @Override
    public abstract T call() throws Exception;

    /**
     * On the main thread, in execute, before the background work starts.
     */
    protected void onPreExecute(@Nonnull F fragment) {
    }

    /**
     * On the main thread, when the background work ended, before the result is handed on.
     */
    protected void onFinished(@Nonnull F fragment) {
    }

    /**
     * On the main thread, whether or not the fragment is still there. Subclasses that override it
     * call super to reach {@link #onShowFragmentSuccess}.
     */
    protected void onSuccess(T result) {
        final F fragment = Preconditions.checkNotNull(mFragment);
        if (fragment.isAdded()) {
            onShowFragmentSuccess(fragment, result);
        }
    }

    /**
     * On the main thread, whether or not the fragment is still there.
     */
    protected void onError(@Nonnull Exception e) {
        final F fragment = Preconditions.checkNotNull(mFragment);
        if (fragment.isAdded()) {
            onShowFragmentError(e, fragment);
        }
    }

    protected abstract void onShowFragmentSuccess(F fragment, T result);

    protected abstract void onShowFragmentError(Exception e, F fragment);
}
