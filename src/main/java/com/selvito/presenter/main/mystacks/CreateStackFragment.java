/*
 * A dialog that asks for a stack title and a secret flag and sends a request to create the stack.
 * newInstance puts an Optional stack element into the arguments, and onCreate reads it back. A
 * confirm click or a matching keyboard action on the title field calls tryCreateStack, which
 * checks the title and then performCreateStack. That method builds a new executor manager from the
 * injected provider, shows the progress view and registers a callback. On error the callback hides
 * the progress, unregisters and shows a message dialog. On success it records an analytics event,
 * notifies the optional listener and dismisses. onDestroyView unregisters any pending manager.
 */
package com.selvito.presenter.main.mystacks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.helper.EditorActionImeHelper;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.SelvitoApi;
import com.selvito.api.async.UserStacksCreateExecutorManager;
import com.selvito.api.async.SelvitoSimpleExecutorManager;
import com.selvito.api.model.ResponseStacksPosts;
import com.selvito.helper.analytics.Analytics;
import com.selvito.presenter.base.BaseDialogFragment;
import com.selvito.presenter.message.MessageDialogFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

import junit.framework.Assert;

public class CreateStackFragment extends BaseDialogFragment {

	private static final String ARG_STACK_ELEMENT_OPTIONAL = "stack_element";

	@Inject
	EditorActionImeHelper mEditorActionImeHelper;

	@Inject
	Provider<UserStacksCreateExecutorManager> mUserStacksCreateExecutorManagerProvider;
	@Inject
	Analytics mAnalytics;

	@InjectView(R.id.create_stack_title_field)
	TextView mTitleTextView;
	@InjectView(R.id.create_stack_secret_checkbox)
	CheckBox mSecretCheckbox;
	@InjectView(R.id.create_stack_progress_view)
	View mProgressView;

	private UserStacksCreateExecutorManager mExecutorManager;
	private OnStackCreatedListener mOnStackCreatedListener;
	private Optional<SelvitoApi.StackElement> mStackElement;

	public CreateStackFragment() {
	}

	public static CreateStackFragment newInstance() {
		// An absent Optional means the new stack is created without an attached element.
		return newInstance(Optional.<SelvitoApi.StackElement>absent());
	}

	public static CreateStackFragment newInstance(@Nonnull Optional<SelvitoApi.StackElement> stackElement) {
		Bundle args = new Bundle();
		// A null Optional throws NullPointerException here, so the argument is always present when
		// onCreate reads it back.
		args.putSerializable(ARG_STACK_ELEMENT_OPTIONAL, Preconditions.checkNotNull(stackElement));

		CreateStackFragment fragment = new CreateStackFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_Stack);
		Bundle args = getArguments();
		// Fails when the fragment was made with the bare constructor instead of newInstance,
		// because then there are no arguments.
		Assert.assertNotNull(args);
		//noinspection unchecked
		mStackElement = Preconditions.checkNotNull((Optional<SelvitoApi.StackElement>) args.getSerializable(ARG_STACK_ELEMENT_OPTIONAL));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_create_stack, container, false);
	}

	@Override
	public void onDestroyView() {
		// Unregistering before the view goes away keeps a late callback from touching
		// mProgressView or other views that no longer exist.
		SelvitoSimpleExecutorManager.unregisterIfRegistered(mExecutorManager);
		super.onDestroyView();
	}

	@OnEditorAction(R.id.create_stack_title_field)
	public boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
		// The helper uses the action id and key event to decide whether to run the creation, and
		// its result becomes the handled flag.
		return mEditorActionImeHelper.onEditorActionIme(actionId, event, new Runnable() {
			@Override
			public void run() {
				tryCreateStack();
			}
		});
	}

	@OnClick(R.id.create_stack_confirm_button)
	public void onConfirmClick(View view) {
		tryCreateStack();
	}

	@OnClick(R.id.create_stack_cancel_button)
	public void onCancelClick(View view) {
		dismiss();
	}

	private boolean validate() {
		boolean success = true;
		// Clears the error from an earlier attempt, so only the current problem is shown.
		mTitleTextView.setError(null);

		// Only an empty title fails; a title of two spaces passes, because TextUtils.isEmpty does
		// not trim.
		if (TextUtils.isEmpty(mTitleTextView.getText())) {
			mTitleTextView.setError(getText(R.string.create_stack_title_not_empty_error));
			success = false;
		}
		return success;
	}

	private void tryCreateStack() {
		if (validate()) {
			performCreateStack(
					String.valueOf(mTitleTextView.getText()),
					mSecretCheckbox.isChecked());
		}
	}

	private void performCreateStack(String title, boolean secret) {
		// Drops the previous request's manager so its callback no longer fires, then takes a new
		// manager from the provider for this attempt.
		SelvitoSimpleExecutorManager.unregisterIfRegistered(mExecutorManager);
		mExecutorManager = mUserStacksCreateExecutorManagerProvider
				.get()
				.withTitle(title)
				.withSecret(secret)
				.withPost(mStackElement);
		mProgressView.setVisibility(View.VISIBLE);
		mExecutorManager.register(new ListenerCallback<ResponseStacksPosts>() {
			@Override
			public void onError(@Nonnull Throwable e) {
				mProgressView.setVisibility(View.GONE);
				// Unregistering on error means a retry starts with no stale callback still
				// attached.
				SelvitoSimpleExecutorManager.unregisterIfRegistered(mExecutorManager);
				MessageDialogFragment.newInstance(e).showAllowingStateLoss(getChildFragmentManager());
			}

			@Override
			public void onNewData(@Nonnull ResponseStacksPosts data) {
				// The progress view stays visible on success, because dismiss tears down the view
				// and onDestroyView then unregisters the manager.
				mAnalytics.eventStackCreated();
				if (mOnStackCreatedListener != null)
					mOnStackCreatedListener.onStackCreated(data);
				dismiss();
			}
		});
	}

	@Override
	protected List<Object> getModules() {
		// Adds this dialog's module to the list from the base class, so its graph can inject
		// CreateStackFragment.
		List<Object> modules = super.getModules();
		modules.add(new CreateStackFragmentModule());
		return modules;
	}

	/**
	 * A null listener is allowed; onNewData checks for null before calling it.
	 */
	public void setOnStackCreatedListener(OnStackCreatedListener onStackCreatedListener) {
		mOnStackCreatedListener = onStackCreatedListener;
	}

	public interface OnStackCreatedListener {
		void onStackCreated(ResponseStacksPosts stack);
	}
}
