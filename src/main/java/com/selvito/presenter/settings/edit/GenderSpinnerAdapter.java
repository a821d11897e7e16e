/*
 * Supplies gender choices to a spinner, building closed and drop-down rows through one shared
 * method that reuses recycled views via a holder stored as the view tag. The count leaves out the
 * last string, a hint, so only male and female can be picked. Asking for the position equal to the
 * count shows that hint instead, with no icon.
 */
package com.selvito.presenter.settings.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;

import javax.inject.Inject;

public class GenderSpinnerAdapter extends BaseAdapter{

	@ForActivity
	@Inject Context mContext;
	@Inject LayoutInflater mLayoutInflater;

	@Inject
	public GenderSpinnerAdapter() {
	}

	static class ViewHolder {

		@InjectView(R.id.edit_profile_gender_spinner_text) TextView genderTv;

		public ViewHolder(View view) {
			ButterKnife.inject(this,view);
		}
	}

	/**
	 * Entries match IMAGES by index, and the hint must stay last because getCount drops it.
	 */
	private static final int[] GENDERS = {
			R.string.gender_male,
			R.string.gender_female,
			R.string.edit_profile_choose_gender_hint,
	};

	private static final int[] IMAGES = {
			R.drawable.ic_settings_sex_male,
			R.drawable.ic_settings_sex_female
	};

	private String getResourceString(int pos){
		return mContext.getResources().getString(GENDERS[pos]);
	}

	public View getUniversalView(int position, View convertView,
	                             ViewGroup parent, int layoutInflaterId){

		ViewHolder mViewHolder;
		if (convertView != null) {
			// A recycled row already carries its holder as tag, set when it was first inflated
			// below.
			mViewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mLayoutInflater.inflate(layoutInflaterId
					, parent, false);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}

		// With three strings the count is 2, so position 2 is the hint row: text is cleared so the
		// hint shows, and no icon is set because IMAGES has only two entries.
		if(position == getCount()) {
			mViewHolder.genderTv.setText(null);
			mViewHolder.genderTv.setHint(getResourceString(position));
			mViewHolder.genderTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		} else {
			// Label and right-hand icon come from the same index; the hint is reset so a recycled
			// hint row does not keep it.
			mViewHolder.genderTv.setText(getResourceString(position));
			mViewHolder.genderTv.setHint("");
			mViewHolder.genderTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, IMAGES[position], 0);
		}
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getUniversalView(position, convertView, parent,
				R.layout.fragment_edit_profile_gender_spinner_item);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getUniversalView(position, convertView, parent,
				R.layout.spinner_drop_down_layout);
	}

	@Override
	public int getCount() {
		return GENDERS.length - 1;
	}

	@Override
	public Object getItem(int position) {
		return GENDERS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
