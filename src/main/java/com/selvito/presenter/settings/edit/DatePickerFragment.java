package com.selvito.presenter.settings.edit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;

import com.selvito.R;

import java.util.Calendar;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Fragment shows DatePickerDialog
 *
 * Can set listener of accepting selection.
 */
public class DatePickerFragment extends DialogFragment
		implements DatePickerDialog.OnDateSetListener{

	private OnDatePickedListener mOnDatePickedListener;
	@Nullable
	private Calendar mLastPickedDate;

	/**
	 * Sets listener of select date result
	 *
	 * @param onDatePickedListener instance of OnDatePickedListener
	 */
	public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
		this.mOnDatePickedListener = onDatePickedListener;
	}

	/**
	 * Sets date which will be selected by default
	 *
	 * @param lastPickedDate
	 */
	public void setLastPickedDate(@Nullable Calendar lastPickedDate) {
		this.mLastPickedDate = lastPickedDate;
	}

	public static DatePickerFragment newInstance() {
		return new DatePickerFragment();
	}

	@Nonnull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

		if (mLastPickedDate == null) {
			mLastPickedDate = Calendar.getInstance();
			mLastPickedDate.add(Calendar.YEAR, -20);
		}

		// Create a new instance of DatePickerDialog and return it
		return new TestableDatePickerDialog(getActivity(), this,
				mLastPickedDate.get(Calendar.YEAR),
				mLastPickedDate.get(Calendar.MONTH),
				mLastPickedDate.get(Calendar.DAY_OF_MONTH));
	}

	@SuppressWarnings("ResourceType")
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar date = Calendar.getInstance();
		date.set(year,month,day);
		if (mOnDatePickedListener != null) {
			mOnDatePickedListener.onDatePicked(date);
		}
	}

	/**
	 * Interface that will be invoked when user accepts the picker date.
	 */
	public interface OnDatePickedListener{
		/**
		 * Invoked when user pick date and accept it.
		 *
		 * @param date Calendar object which contains date.
		 */
		void onDatePicked(Calendar date);
	}

	/**
	 * This class adds tag to current view of {@link android.widget.DatePicker}.
	 * Resources with that view can be found by tag. That feature we need to test DatePickerDialog.
	 *
	 */
	public static class TestableDatePickerDialog extends DatePickerDialog{

		public static final String TAG_VALUE = "tag_value";

		private TestableDatePickerDialog(Context context, OnDateSetListener callBack, int year,
										 int monthOfYear, int dayOfMonth) {
			super(context, callBack, year, monthOfYear, dayOfMonth);
		}

		private TestableDatePickerDialog(Context context, int theme, OnDateSetListener callBack,
										 int year, int monthOfYear, int dayOfMonth) {
			super(context, theme, callBack, year, monthOfYear, dayOfMonth);
		}

		@Override
		public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight,
		                    int viewSpacingBottom) {
			view.setTag(R.id.testable_date_picker_dialog_tag, TAG_VALUE);
			super.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
		}

		@Override
		public void setView(View view) {
			view.setTag(R.id.testable_date_picker_dialog_tag, TAG_VALUE);
			super.setView(view);
		}
	}
}
