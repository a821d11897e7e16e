/*
 * Shows a dialog built by DialogHelper from a Throwable passed in the fragment arguments, and
 * forwards cancel and dismiss events to an optional listener. showAllowingStateLoss checks the
 * fragment manager's saved-state flag and silently skips showing once state has been saved.
 * getModules adds MessageDialogModule to the base list for injection.
 */
package com.selvito.presenter.message;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.common.base.Preconditions;
import com.selvito.content.task.base.DialogHelper;
import com.selvito.presenter.base.BaseDialogFragment;

import java.lang.reflect.Field;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

public class MessageDialogFragment extends BaseDialogFragment {

	private static final String ARG_STATUS = "arg_status";

	public interface OnDialogListener {
		void onCancelDialog();

		void onDismissDialog();
	}

	@Inject
	DialogHelper mDialogHelper;

	private OnDialogListener mListener;

	/**
	 * The listener is a plain field and is not kept in the arguments, so a recreated fragment has
	 * none; callers can reattach one by tag, and nothing happens if no fragment has that tag.
	 */
	public static void setTagListener(FragmentManager fm, String tag, OnDialogListener listener) {
		MessageDialogFragment fragment = (MessageDialogFragment) fm.findFragmentByTag(tag);
		if (fragment != null) {
			fragment.setOnDialogListener(listener);
		}
	}

	public static MessageDialogFragment newInstance(Throwable e) {
		final MessageDialogFragment fragment = new MessageDialogFragment();
		final Bundle args = new Bundle();
		// The Throwable is stored as a Serializable in the arguments, so it is still available
		// when the fragment is recreated.
		args.putSerializable(ARG_STATUS, Preconditions.checkNotNull(e));
		fragment.setArguments(args);
		return fragment;
	}

	public void setOnDialogListener(OnDialogListener listener) {
		mListener = listener;
	}

	public void showAllowingStateLoss(@Nonnull FragmentManager fragmentManager) {
		final boolean stateSaved;
		try {
			// Reads the private mStateSaved field of the concrete FragmentManager class by
			// reflection; if the field is missing or inaccessible, the caller gets a
			// RuntimeException.
			final Field field = fragmentManager.getClass().getDeclaredField("mStateSaved");
			field.setAccessible(true);
			stateSaved = field.getBoolean(fragmentManager);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			throw new RuntimeException(e);
		}

		// When state has already been saved, the call returns without showing anything and without
		// an error.
		if (!stateSaved) {
			Preconditions.checkNotNull(fragmentManager);
			final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			show(fragmentTransaction, null);
		}
	}

	@Nonnull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Bundle args = getArguments();
		Assert.assertNotNull(args);
		final Throwable status = (Throwable) args.getSerializable(ARG_STATUS);
		Assert.assertNotNull(status);

		// How the Throwable is turned into a title, message and buttons is decided entirely by
		// DialogHelper.
		return mDialogHelper.getAlertDialog(status);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Listener is optional; with none set, cancel and dismiss only run the base behaviour.
		if (mListener != null) {
			mListener.onCancelDialog();
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (mListener != null) {
			mListener.onDismissDialog();
		}
	}

	@Override
	protected List<Object> getModules() {
		final List<Object> objects = super.getModules();
		objects.add(new MessageDialogModule());
		return objects;
	}
}
