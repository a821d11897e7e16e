/*
 * Screen for changing the signed-in user's password and email address; its views are bound by the
 * view injector and its services come from the graph built from getModules. When the view is
 * created, it loads the current user through one executor manager and shows the email. The email
 * button opens a child dialog whose result starts an update request, and makePasswordRequest
 * validates the three password fields before sending a change request. Each request keeps its
 * manager in a field and drops any earlier manager before registering a new callback, and
 * onDestroyView unregisters all three.
 */
package com.selvito.presenter.settings.email;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.helper.EditorActionImeHelper;
import com.google.common.base.Strings;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.PasswordExecutorManager;
import com.selvito.api.async.UpdateProfileExecutorManager;
import com.selvito.api.async.SelvitoSimpleExecutorManager;
import com.selvito.api.exceptions.InvalidPasswordException;
import com.selvito.api.exceptions.InvalidPasswordLengthException;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.ResourceHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.presenter.settings.OnActivityFinishListener;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class EditPasswordFragment extends ApiLoaderFragment implements EditEmailDialogFragment.OnEmailSetListener {

    /**
     * Tag under which the email dialog is shown; the same tag is used to find the dialog after the
     * fragment is recreated.
     */
    private static final String EDIT_EMAIL_DIALOG_FRAGMENT_TAG = "edit_email_dialog";

    @ForActivity
    @Inject
    Context mContext;

    @Inject
    Provider<CurrentUserExecutorManager> mCurrentUserExecutorManagerProvider;

    @Inject
    Provider<PasswordExecutorManager> mPasswordExecutorManagerProvider;

    @Inject
    Provider<UpdateProfileExecutorManager> mUpdateProfileExecutorManagerProvider;

    @Inject
    Toaster mToaster;

    @Inject
    OnActivityFinishListener mOnActivityFinishListener;

    @Inject
    EditorActionImeHelper mEditorActionImeHelper;

    @Inject
    ResourceHelper mResourceHelper;

    /**
     * Managers for the update, password and current-user requests. The update and password
     * managers stay null until their request first starts and are replaced on each new request.
     */
    private UpdateProfileExecutorManager mUpdateProfileExecutorManager;

    private PasswordExecutorManager mPasswordExecutorManager;

    private CurrentUserExecutorManager mCurrentUserExecutorManager;

    /**
     * Cached dialog, created on the first click or recovered from the child fragment manager after
     * a restore.
     */
    private EditEmailDialogFragment mEmailDialog;

    @InjectView(R.id.edit_password_email_tv)
    TextView mEmailTv;

    @InjectView(R.id.edit_password_current_password_edit_text)
    EditText mCurrentPasswordEditText;

    @InjectView(R.id.edit_password_new_password_edit_text)
    EditText mNewPasswordEditText;

    @InjectView(R.id.edit_password_new_password_repeat_edit_text)
    EditText mNewPasswordRepeatEditText;

    @InjectView(R.id.edit_password_progress)
    View mProgressView;

    @Override
    protected View onCreateSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_password, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the dialog may already exist in the child fragment manager, so the
        // listener is set again so that its result reaches this new instance.
        if (savedInstanceState != null) {
            mEmailDialog = (EditEmailDialogFragment) getChildFragmentManager().findFragmentByTag(EDIT_EMAIL_DIALOG_FRAGMENT_TAG);
            if (mEmailDialog != null) {
                mEmailDialog.setOnEmailSetListener(this);
            }
        }
        setImeListener();

        // The current-user manager is obtained and registered on every view creation, which is why
        // onDestroyView unregisters it without a check.
        mCurrentUserExecutorManager = mCurrentUserExecutorManagerProvider.get();
        mCurrentUserExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                loadError(e);
            }

            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                // Marks loading as done before filling in the email text.
                dataLoaded(true);
                mEmailTv.setText(data.user().email());
            }
        });
    }

    @Override
    protected boolean isDisplayedAsDialog() {
        // On tablets the screen is shown as a dialog.
        return mResourceHelper.isTablet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The update and password managers may still be null if no request was made, so they go
        // through unregisterIfRegistered, while the current-user manager was set in onViewCreated.
        SelvitoSimpleExecutorManager.unregisterIfRegistered(mUpdateProfileExecutorManager);
        SelvitoSimpleExecutorManager.unregisterIfRegistered(mPasswordExecutorManager);
        mCurrentUserExecutorManager.unregister();
    }

    public static EditPasswordFragment getInstance() {
        return new EditPasswordFragment();
    }

    @OnClick(R.id.edit_password_email_button)
    public void editEmail() {
        // Reusing the cached dialog keeps a single instance, and showing it under the fixed tag
        // lets onViewCreated find it again.
        if (mEmailDialog == null) {
            mEmailDialog = EditEmailDialogFragment.getInstance();
            mEmailDialog.setOnEmailSetListener(this);
        }
        mEmailDialog.show(getChildFragmentManager(), EDIT_EMAIL_DIALOG_FRAGMENT_TAG);
    }

    @Override
    public void onEmailSet(String email) {
        makeEmailRequest(email);
    }

    private void makeEmailRequest(String email) {
        // Progress stays visible until either callback hides it.
        mProgressView.setVisibility(View.VISIBLE);
        // Dropping the earlier manager before replacing the field keeps a second request from
        // leaving two callbacks registered on this fragment.
        SelvitoSimpleExecutorManager.unregisterIfRegistered(mUpdateProfileExecutorManager);
        mUpdateProfileExecutorManager = mUpdateProfileExecutorManagerProvider.get().withEmail(email);
        mUpdateProfileExecutorManager.register(new ListenerCallback<ResponseCurrentUser>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                mProgressView.setVisibility(View.GONE);
                MessageDialogFragment.newInstance(e).showAllowingStateLoss(getChildFragmentManager());
                // On failure the error goes to a message dialog and the manager is released;
                // neither branch refreshes the email text view.
                SelvitoSimpleExecutorManager.unregisterIfRegistered(mUpdateProfileExecutorManager);
            }

            @Override
            public void onNewData(@Nonnull ResponseCurrentUser data) {
                mProgressView.setVisibility(View.GONE);
                SelvitoSimpleExecutorManager.unregisterIfRegistered(mUpdateProfileExecutorManager);
                mToaster.showToast(mContext.getString(R.string.edit_password_email_changed), Toast.LENGTH_SHORT);
            }
        });
    }

    public void makePasswordRequest() {
        if (validatePassword()) {
            mProgressView.setVisibility(View.VISIBLE);
            SelvitoSimpleExecutorManager.unregisterIfRegistered(mPasswordExecutorManager);
            // The request carries the current and new passwords; the repeat field is only checked
            // locally.
            mPasswordExecutorManager = mPasswordExecutorManagerProvider.get().withPassword(mCurrentPasswordEditText.getText().toString(), mNewPasswordEditText.getText().toString());
            mPasswordExecutorManager.register(new ListenerCallback<Object>() {
                @Override
                public void onError(@Nonnull Throwable e) {
                    SelvitoSimpleExecutorManager.unregisterIfRegistered(mPasswordExecutorManager);
                    mProgressView.setVisibility(View.GONE);
                    // A length error is shown on the new-password field, a wrong current password
                    // on the current-password field, and any other failure in a message dialog.
                    if (e instanceof InvalidPasswordLengthException) {
                        mNewPasswordEditText.setError(getString(R.string.error_invalid_password_length));
                    } else if (e instanceof InvalidPasswordException) {
                        mCurrentPasswordEditText.setError(getString(R.string.error_invalid_password));
                    } else {
                        MessageDialogFragment.newInstance(e).showAllowingStateLoss(getChildFragmentManager());
                    }
                }

                @Override
                public void onNewData(@Nonnull Object data) {
                    mProgressView.setVisibility(View.GONE);
                    SelvitoSimpleExecutorManager.unregisterIfRegistered(mPasswordExecutorManager);
                    // On success the listener is told to finish the activity before the toast is
                    // shown.
                    mOnActivityFinishListener.onActivityFinish();
                    mToaster.showToast(mContext.getString(R.string.edit_password_password_changed), Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * Errors build up on the fields, and the result is true only when none of the three fields has
     * an error. For example, current "abc", new "abc" and repeat "abc" pass the empty and match
     * checks, then fail the same-password check, which marks both new fields.
     */
    private boolean validatePassword() {
        String currentPass = mCurrentPasswordEditText.getText().toString();
        String newPass = mNewPasswordEditText.getText().toString();
        String repeatPass = mNewPasswordRepeatEditText.getText().toString();
        if (Strings.isNullOrEmpty(newPass)) {
            mNewPasswordEditText.setError(getString(R.string.edit_profile_fill_required_fields));
        }
        if (Strings.isNullOrEmpty(repeatPass)) {
            mNewPasswordRepeatEditText.setError(getString(R.string.edit_profile_fill_required_fields));
        }
        if (Strings.isNullOrEmpty(currentPass)) {
            mCurrentPasswordEditText.setError(getString(R.string.edit_profile_fill_required_fields));
        }
        // The mismatch check runs only when both new fields are filled, so an empty field shows
        // only the required-field error.
        if (!Strings.isNullOrEmpty(newPass) && !Strings.isNullOrEmpty(repeatPass) && !newPass.equals(repeatPass)) {
            mNewPasswordEditText.setError(mContext.getString(R.string.edit_password_passwords_do_not_match));
            mNewPasswordRepeatEditText.setError(mContext.getString(R.string.edit_password_passwords_do_not_match));
        }
        // The same-password check is skipped when either new field already has an error, so a
        // required-field or mismatch message is not overwritten.
        if (!hasError(mNewPasswordEditText) && !hasError(mNewPasswordRepeatEditText) && currentPass.equals(newPass)) {
            mNewPasswordEditText.setError(mContext.getString(R.string.edit_password_same_password_error));
            mNewPasswordRepeatEditText.setError(mContext.getString(R.string.edit_password_same_password_error));

        }
        return !hasError(mCurrentPasswordEditText) && !hasError(mNewPasswordEditText) && !hasError(mNewPasswordRepeatEditText);
    }

    private boolean hasError(EditText editText) {
        // A field counts as having an error whenever its error text is non-null.
        return editText.getError() != null;
    }

    private void setImeListener() {
        // Only the last password field gets an editor-action listener. The helper decides from the
        // action id and key event whether to run the runnable that hides the soft keyboard, and
        // its return value tells the field whether the action was handled.
        mNewPasswordRepeatEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return mEditorActionImeHelper.onEditorActionIme(actionId, keyEvent,
                        new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(mNewPasswordRepeatEditText.getWindowToken(), 0);
                            }
                        });
            }
        });
    }

    @Override
    @Nonnull
    protected List<Object> getModules() {
        // The module is appended to the superclass's list, and its injects entry names this
        // fragment, which lets the resulting graph fill the fragment's fields.
        List<Object> modules = super.getModules();
        modules.add(new EditPasswordFragmentModule());
        return modules;
    }
}
