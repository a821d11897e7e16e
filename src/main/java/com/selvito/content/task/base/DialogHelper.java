package com.selvito.content.task.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.google.common.base.Preconditions;
import com.selvito.dagger.annotation.ForActivity;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Builds the dialogs that tell the user about an error.
 */
public class DialogHelper {

    @Nonnull
    private final Context mContext;
    @Nonnull
    private final MessageHelper mMessageHelper;

    @Inject
    public DialogHelper(@ForActivity @Nonnull Context context, @Nonnull MessageHelper messageHelper) {
        mContext = Preconditions.checkNotNull(context);
        mMessageHelper = Preconditions.checkNotNull(messageHelper);
    }

    /**
     * The error's text with an OK button that closes the dialog.
     */
    @Nonnull
    public Dialog getAlertDialog(@Nonnull Throwable throwable) {
        return new AlertDialog.Builder(mContext)
                .setMessage(mMessageHelper.getMessage(throwable))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
