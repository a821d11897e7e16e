/*
 * Loads a stack, shows its title and secret flag for editing, and saves or deletes it through
 * executor managers. onViewCreated starts the posts load, which fills the views and sets
 * mDataLoaded. The activity's Done button calls onDoneClicked, which cancels, validates or starts
 * the edit request depending on that flag. The delete button starts a delete request. Each request
 * reports back through a ListenerCallback and finally through EditStackActivityManagable.
 * onDestroyView unregisters every manager still listening.
 */
package com.selvito.presenter.stack.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.qualarel.cache.ListenerCallback;
import com.selvito.R;
import com.selvito.api.async.UserStacksDeleteExecutorManager;
import com.selvito.api.async.UserStacksEditExecutorManager;
import com.selvito.api.async.UserStacksPostsExecutorManager;
import com.selvito.api.async.SelvitoSimpleExecutorManager;
import com.selvito.api.model.ResponseStacksPosts;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.message.MessageDialogFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

public class EditStackFragment extends ApiLoaderFragment {

    private static final String ARG_STACK_GUID = "stack_guid";
    @InjectView(R.id.edit_stack_title) TextView mTitleTextView;
    @InjectView(R.id.edit_stack_secret) CheckBox mSecretCheckBox;
    @InjectView(R.id.progress_layout) View mProgressView;

    @Inject Provider<UserStacksPostsExecutorManager> mUserStacksPostsExecutorManagerProvider;

    @Inject Provider<UserStacksEditExecutorManager> mUserStacksEditExecutorManagerProvider;
    /**
     * Non-null only while a save is in flight. It is reset to null on success or error and checked
     * by onDoneClicked to ignore repeated Done presses.
     */
    private UserStacksEditExecutorManager mUserStacksEditExecutorManager;

    @Inject Provider<UserStacksDeleteExecutorManager> mUserStacksDeleteExecutorManagerProvider;
    /**
     * Stays null until the delete button is first clicked, and is not cleared afterwards.
     */
    private UserStacksDeleteExecutorManager mUserStacksDeleteExecutorManager;
    private UserStacksPostsExecutorManager mExecutorManager;

    private String mStackGuid;
    /**
     * Becomes true only when the posts load delivers data. Until then Done cancels instead of
     * saving.
     */
    private boolean mDataLoaded;

    @Inject EditStackActivityManagable mEditStackActivityManagable;

    /**
     * Passes the guid through the arguments bundle so it is restored with the fragment after
     * recreation.
     */
    public static EditStackFragment newInstance(String stackGuid) {
        final Bundle args = new Bundle();
        args.putString(ARG_STACK_GUID, stackGuid);
        final EditStackFragment fragment = new EditStackFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        Assert.assertNotNull(args);
        // The guid is read in onCreate, so it is available before onViewCreated builds the posts
        // manager.
        mStackGuid = args.getString(ARG_STACK_GUID);
        Assert.assertNotNull(mStackGuid);
    }

    @Override
    protected View onCreateSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_stack, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new manager is taken from the provider for each created view and unregistered again in
        // onDestroyView.
        mExecutorManager = mUserStacksPostsExecutorManagerProvider.get()
                .withStackGuid(mStackGuid);

        mExecutorManager.register(new ListenerCallback<ResponseStacksPosts>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                loadError(e);
            }

            @Override
            public void onNewData(@Nonnull ResponseStacksPosts data) {
                // Fills the editable views with the loaded values, then marks the data as loaded
                // so Done can save.
                mTitleTextView.setText(data.getStack().getTitle());
                mSecretCheckBox.setChecked(data.getStack().isSecret());
                mDataLoaded = true;
                dataLoaded(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // mExecutorManager is set in onViewCreated, so it is always present here. The edit manager
        // is also nulled so a later view cannot mistake it for a save in progress.
        mExecutorManager.unregisterIfRegistered();
        if (mUserStacksEditExecutorManager != null) {
            mUserStacksEditExecutorManager.unregisterIfRegistered();
            mUserStacksEditExecutorManager = null;
        }
        // The delete manager, which stays null until delete is first clicked, goes through the
        // static helper rather than a direct call.
        SelvitoSimpleExecutorManager.unregisterIfRegistered(mUserStacksDeleteExecutorManager);
        super.onDestroyView();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        modules.add(new EditStackFragmentModule());
        return modules;
    }

    @OnClick({R.id.edit_stack_title, R.id.edit_stack_secret})
    public void onCancelClick(View view) {
        // Stops the posts listener once the user touches the title or checkbox, so a late load
        // cannot overwrite their input. If this happens before any data arrives, mDataLoaded stays
        // false and Done will cancel.
        mExecutorManager.unregisterIfRegistered();
    }

    @OnClick(R.id.edit_stack_delete_button)
    public void onDeleteClick(View view) {
        // Stops the load and any earlier delete before starting a new one, so only one delete
        // callback is ever live.
        mExecutorManager.unregisterIfRegistered();
        SelvitoSimpleExecutorManager.unregisterIfRegistered(mUserStacksDeleteExecutorManager);
        mProgressView.setVisibility(View.VISIBLE);

        // A new manager is taken for each attempt, so a retry after an error starts a new request.
        mUserStacksDeleteExecutorManager = mUserStacksDeleteExecutorManagerProvider.get()
                .withStackGuid(mStackGuid);

        mUserStacksDeleteExecutorManager.register(new ListenerCallback<Object>() {
            @Override
            public void onError(@Nonnull Throwable e) {
                // A failed delete shows the error in a dialog and hides the progress view, leaving
                // the user on the screen. showAllowingStateLoss lets the dialog be shown even
                // after the state has been saved.
                final MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(e);
                messageDialogFragment.showAllowingStateLoss(getChildFragmentManager());
                mProgressView.setVisibility(View.GONE);
            }

            @Override
            public void onNewData(@Nonnull Object data) {
                mProgressView.setVisibility(View.GONE);
                mEditStackActivityManagable.onDeleted();

                // Analytics is recorded after onDeleted has already set the result and called
                // finish.
                getAnalytics().actionEditStackFragmentDeletedStack(mStackGuid);
            }
        });

    }

    /**
     * Three cases. If the data is not loaded, the screen closes as cancelled. If a save is already
     * running, nothing happens. Otherwise the title is validated and the save starts.
     */
    public void onDoneClicked() {
        if (!mDataLoaded) {
            mEditStackActivityManagable.onCancel();
        } else if (mUserStacksEditExecutorManager == null) {

            // With an empty title the error is already set by validate, and focus moves to the
            // title field.
            if (!validate()) {
                mTitleTextView.requestFocus();
            } else {
                mUserStacksEditExecutorManager = mUserStacksEditExecutorManagerProvider.get()
                        .withStackGuid(mStackGuid)
                        .withTitle(String.valueOf(mTitleTextView.getText()))
                        .withSecret(mSecretCheckBox.isChecked());

                mProgressView.setVisibility(View.VISIBLE);
                mUserStacksEditExecutorManager.register(new ListenerCallback<Object>() {
                    @Override
                    public void onError(@Nonnull Throwable e) {
                        mProgressView.setVisibility(View.GONE);
                        // Clearing the manager after an error lets the next Done press retry the
                        // save.
                        mUserStacksEditExecutorManager = null;
                        final MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(e);
                        messageDialogFragment.showAllowingStateLoss(getChildFragmentManager());
                    }

                    @Override
                    public void onNewData(@Nonnull Object data) {
                        mProgressView.setVisibility(View.GONE);
                        mUserStacksEditExecutorManager = null;
                        // The screen closes with RESULT_OK only after the server has accepted the
                        // edit.
                        mEditStackActivityManagable.onSuccess();
                    }
                });
            }
        }
    }

    /**
     * Only a title of length zero fails. A title of a single space is not empty for
     * TextUtils.isEmpty, so it passes. On failure the error message is shown on the title field.
     */
    private boolean validate() {
        boolean isValid = true;
        if (TextUtils.isEmpty(mTitleTextView.getText())) {
            isValid = false;
            mTitleTextView.setError(getText(R.string.edit_stack_title_could_not_be_empty));
        }

        return isValid;
    }
}
