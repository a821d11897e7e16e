/*
 * Shows and hides a single progress dialog for an activity context. The show overloads all funnel
 * into show(CharSequence), which builds a dialog only when none is held or the held one is
 * detached. hide requires an attached dialog and throws otherwise, while hideIfCan accepts any
 * state. The showIfCan variants clear the old dialog first, so their message is always shown in a
 * fresh dialog.
 */
package com.selvito.presenter.settings;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.content.task.base.TaskProgressDialog;
import com.selvito.dagger.annotation.ForActivity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Holds at most one progress dialog at a time. While an attached one is held, further show calls
 * do nothing.
 */
public class ProgressHelper {

    @Nonnull
    private final Context mContext;

    @Nullable
    private TaskProgressDialog mProgressDialog;

    @Inject
    public ProgressHelper(@ForActivity @Nonnull Context context) {
        this.mContext = Preconditions.checkNotNull(context);
    }

    public void show() {
        // With a null message the text view is left as the layout defines it.
        show(null);
    }

    public void show(@StringRes int message) {
        // The id is resolved against the injected context, so an unknown id throws before any
        // dialog is built.
        show(mContext.getText(message));
    }

    public void show(@Nullable CharSequence message) {
        // A detached dialog counts as absent and is replaced. An attached one turns this call into
        // a no-op, even when the new message differs.
        if (mProgressDialog == null || !mProgressDialog.isAttached()) {
            final View view = Preconditions.checkNotNull(LayoutInflater.from(mContext).inflate(R.layout.progress_dialog, null, false));
            if (message != null) {
                final TextView text1 = (TextView) view.findViewById(android.R.id.text1);
                text1.setVisibility(View.VISIBLE);
                text1.setText(message);
            }
            mProgressDialog = new TaskProgressDialog(mContext, R.style.AppTheme_ProgressDialog);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setContentView(view);
            // A touch outside cancels the dialog but leaves the field set, so later calls rely on
            // isAttached to notice that it is gone.
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }
    }

    public void hide() {
        Preconditions.checkState(mProgressDialog != null, "Progress not displayed");
        // Either check throws IllegalStateException; callers that are unsure of the state use
        // hideIfCan instead.
        Preconditions.checkState(mProgressDialog.isAttached(), "Progress not attached");
        mProgressDialog.dismiss();
        // Clearing the field lets the next show build a new dialog.
        mProgressDialog = null;
    }

    /**
     * Does nothing when no dialog is held, and only drops the held one when it is detached.
     */
    public void hideIfCan() {
        if (mProgressDialog == null || !mProgressDialog.isAttached()) {
            mProgressDialog = null;
            return;
        }
        hide();
    }

    public void showIfCan(@Nullable CharSequence message) {
        // Clearing first means the new message replaces a dialog already on screen, instead of
        // being dropped by show's no-op rule.
        hideIfCan();
        show(message);
    }

    public void showIfCan(@StringRes int message) {
        hideIfCan();
        show(message);
    }

    public void showIfCan() {
        hideIfCan();
        show();
    }
}
