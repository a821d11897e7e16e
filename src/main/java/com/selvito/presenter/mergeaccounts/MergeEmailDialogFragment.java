/*
 * Shows an alert dialog that collects an email and a password and starts an account merge with
 * them. onCreateDialog builds the form, and onStart replaces the positive button's click handling
 * so the dialog stays open while tryLogin validates the input and runs the request. At most one
 * request listener is registered at a time. unregisterIfRegistered is called before each new
 * request and again in onDestroyView. A successful response shows a toast and dismisses the
 * dialog, while an error opens a MessageDialogFragment as a child fragment and leaves this form
 * open for another try.
 */
package com.selvito.presenter.mergeaccounts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.qualarel.cache.ListenerCallback;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.async.MergeAccountsExecutorManager;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.BaseDialogFragment;
import com.selvito.presenter.message.MessageDialogFragment;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class MergeEmailDialogFragment extends BaseDialogFragment {

    @Inject
    @ForActivity
    Context mContext;

    @Inject
    LayoutInflater mInflater;

    @Inject
    Provider<MergeAccountsExecutorManager> mMergeAccountsExecutorManagerProvider;

    @Inject
    Toaster mToaster;

    /**
     * Both fields are assigned in onCreateDialog and read in tryLogin, so tryLogin relies on the
     * dialog having been created first.
     */
    private EditText mEmailEditText;
    private EditText mPasswordEditText;

    /**
     * Holds the manager whose listener is currently registered, or null when none is; tryLogin
     * sets it and unregisterIfRegistered clears it.
     */
    private MergeAccountsExecutorManager mMergeAccountsExecutorManager;

    public static MergeEmailDialogFragment newInstance() {
        return new MergeEmailDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The root is null because the AlertDialog takes ownership of the view through setView
        // below.
        final View layout = mInflater.inflate(R.layout.dialog_merge_accounts_credentials, null);
        mEmailEditText = Preconditions.checkNotNull((EditText) layout.findViewById(R.id.merge_accounts_credentials_email));
        mPasswordEditText = Preconditions.checkNotNull((EditText) layout.findViewById(R.id.merge_accounts_credentials_password));

        return new AlertDialog.Builder(mContext)
                .setTitle(R.string.dialog_merge_title)
                .setView(layout)
                .setPositiveButton(R.string.dialog_merge_accounts_confirm, new DialogInterface.OnClickListener() {
                    // Left empty on purpose: the real click handling is installed in onStart,
                    // since a listener set here would be followed by the dialog closing itself.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                })
                .create();
    }

    @Override
    public void onStart() {
        // The positive button can only be looked up after super.onStart, because that call shows
        // the dialog and creates its buttons.
        super.onStart();
        // we override positive button click to prevent the dialog from closing on click
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tryLogin();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Drops the pending request's listener before the views go away, so its callback is no
        // longer routed to this fragment.
        unregisterIfRegistered();
        super.onDestroyView();
    }

    /**
     * Checks the email before the password and shows one error at a time; with both fields empty,
     * only the email error appears.
     */
    private void tryLogin() {
        final String email = String.valueOf(mEmailEditText.getText());
        if (TextUtils.isEmpty(email)) {
            mEmailEditText.setError(mContext.getString(R.string.login_error_no_email));
        } else {
            final String password = String.valueOf(mPasswordEditText.getText());
            if (TextUtils.isEmpty(password)) {
                mPasswordEditText.setError(mContext.getString(R.string.login_error_no_password));
            } else {
                // Repeated taps replace the earlier request's listener instead of adding another
                // one.
                unregisterIfRegistered();
                mMergeAccountsExecutorManager = mMergeAccountsExecutorManagerProvider.get()
                        .withEmailAndPassword(email, password);
                mMergeAccountsExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Routed through showAllowingStateLoss, which shows nothing if the
                        // fragment manager has already saved its state.
                        MessageDialogFragment.newInstance(throwable).showAllowingStateLoss(getChildFragmentManager());
                    }

                    @Override
                    public void onNewData(ResponseCurrentUser responseCurrentUser) {
                        mToaster.showToast(R.string.merge_accounts_toast_success, Toast.LENGTH_LONG);
                        // Dismissing leads to onDestroyView, which unregisters this listener.
                        dismiss();
                    }
                });
            }
        }

    }

    private void unregisterIfRegistered() {
        if (mMergeAccountsExecutorManager != null) {
            mMergeAccountsExecutorManager.unregister();
            mMergeAccountsExecutorManager = null;
        }
    }

    @Override
    protected List<Object> getModules() {
        // Adds this screen's module to the list from the base class, so the fields above can be
        // injected from it.
        final List<Object> objects = super.getModules();
        objects.add(new MergeEmailDialogFragmentModule());
        return objects;
    }

}
