package com.selvito.content.task.base;

import android.content.res.Resources;
import android.support.v4.app.Fragment;

import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.presenter.settings.ProgressHelper;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A {@link FragmentBackgroundTask} that shows a progress dialog while it runs and, unless a
 * subclass decides otherwise, shows a failure in an error dialog.
 */
public abstract class ProgressBarBackgroundTask<T, F extends Fragment> extends FragmentBackgroundTask<T, F> {

    @Inject
    ProgressHelper mProgressHelper;

    /**
     * Text of the progress dialog; null shows the dialog without text.
     */
    @Nullable
    protected String getMessage(Resources resources) {
        return null;
    }

    @Override
    protected void onPreExecute(@Nonnull F fragment) {
        super.onPreExecute(fragment);
        mProgressHelper.showIfCan(getMessage(fragment.getResources()));
    }

    @Override
    protected void onFinished(@Nonnull F fragment) {
        // Does nothing when the dialog went away with its activity.
        mProgressHelper.hideIfCan();
        super.onFinished(fragment);
    }

    @Override
    protected void onShowFragmentError(Exception e, F fragment) {
        // The result may come after the state was saved; then no dialog is shown.
        MessageDialogFragment.newInstance(e).showAllowingStateLoss(fragment.getChildFragmentManager());
    }
}
