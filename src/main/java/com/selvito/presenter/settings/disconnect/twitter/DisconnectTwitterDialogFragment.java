/*
 * Asks the user to confirm unlinking the Twitter account and then sends the unlink request.
 * onCreateDialog builds the confirmation dialog, and onStart swaps the positive button's handler
 * so a press calls makeUnlink while the dialog stays open. makeUnlink shows progress and registers
 * a callback on a manager from the provider. Success dismisses the dialog, and an error shows a
 * message. mExecutorManager holds the registered manager and is null when none is registered; the
 * helper and onDestroyView reset it.
 */
package com.selvito.presenter.settings.disconnect.twitter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.qualarel.cache.ListenerCallback;
import com.selvito.R;
import com.selvito.api.async.UserTwitterDeleteExecutorManager;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.BaseDialogFragment;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.presenter.settings.ProgressHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class DisconnectTwitterDialogFragment extends BaseDialogFragment {

    @Inject
    Provider<UserTwitterDeleteExecutorManager> mUserTwitterDeleteExecutorManagerProvider;
    @ForActivity
    @Inject
    Context mContext;
    @Inject
    ProgressHelper mProgressHelper;
    /**
     * This holds the manager that has a callback registered, or null when there is none.
     */
    UserTwitterDeleteExecutorManager mExecutorManager;


    /**
     * The fragment takes no arguments bundle, because nothing reads one.
     */
    public static DisconnectTwitterDialogFragment getInstance() {
        return new DisconnectTwitterDialogFragment();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder needs the injected activity-qualified mContext, so injection must already
        // have happened.
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(R.string.settings_unlink_twitter_confirmation_text)
                .setPositiveButton(R.string.settings_unlink_confirmation_positive, new DialogInterface.OnClickListener() {
                    // The empty handler only makes the button appear, and onStart installs the
                    // real behaviour.
                    public void onClick(DialogInterface dialog, int which) {
                        //nothing
                    }
                })
                .setNegativeButton(R.string.settings_unlink_confirmation_negative, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling closes the dialog and starts no request.
                        dialog.cancel();
                    }
                }).create();

        return dialog;
    }

    @Override
    public void onStart() {
        // The dialog is shown inside super.onStart(), and its buttons exist only after that, so
        // the button lookup must come after this call.
        super.onStart();

        ((AlertDialog)getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A View listener on the button replaces AlertDialog's default handling,
                        // which closes the dialog. The dialog stays up during the request, and a
                        // later press runs makeUnlink again.
                        makeUnlink();
                    }
                });
    }

    protected void makeUnlink() {
        // Dropping any earlier registration keeps at most one callback registered when the button
        // is pressed again.
        unregisterExecutorManagerIfRegistered();

        mProgressHelper.show(R.string.settings_unlink_progress);

        // A manager is taken from the provider on each attempt, and its result arrives only
        // through the callback registered below.
        mExecutorManager = mUserTwitterDeleteExecutorManagerProvider.get();
        mExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onError(Throwable error) {
                // Clearing mExecutorManager here lets the next press start fresh.
                unregisterExecutorManagerIfRegistered();

                MessageDialogFragment alert = MessageDialogFragment.newInstance(error);
                // The error dialog is a child of this fragment. State loss is allowed because the
                // error may come after the state has been saved.
                alert.showAllowingStateLoss(getChildFragmentManager());

                mProgressHelper.hideIfCan();
            }
            @Override
            public void onNewData(ResponseCurrentUser data) {
                unregisterExecutorManagerIfRegistered();
                // Only success closes the dialog. On error it stays open so the user can try
                // again. Like the error dialog, this allows state loss, because the answer can
                // arrive after the fragment's state has been saved.
                dismissAllowingStateLoss();
                // Progress is hidden after the dismiss has been requested.
                mProgressHelper.hideIfCan();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Hiding progress and unregistering before the base teardown means no registration
        // outlives the view.
        mProgressHelper.hideIfCan();

        unregisterExecutorManagerIfRegistered();

        super.onDestroyView();
    }

    private void unregisterExecutorManagerIfRegistered() {
        // The null check makes repeated calls harmless, since either callback, a new press and
        // onDestroyView can all reach this helper.
        if (mExecutorManager != null) {
            mExecutorManager.unregister();
            mExecutorManager = null;
        }
    }

    protected List<Object> getModules() {
        // This fragment's module is appended to the base list.
        final List<Object> objects = super.getModules();

        objects.add(new DisconnectTwitterDialogFragmentModule());

        return objects;
    }


}
