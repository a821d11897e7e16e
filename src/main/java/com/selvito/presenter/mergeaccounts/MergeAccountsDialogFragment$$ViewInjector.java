/*
 * Binds MergeAccountsDialogFragment's views through a ButterKnife Finder. inject looks up each
 * required id in the source and fails fast with IllegalStateException when a view is absent. It
 * then stores the view in the matching field and routes clicks to the fragment's handler methods.
 * reset drops the stored view references.
 */
package com.selvito.presenter.mergeaccounts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selvito.R;

public class MergeAccountsDialogFragment$$ViewInjector {
	/**
	 * target is final so the anonymous click listeners can call back into it; each listener
	 * ignores the clicked view and only forwards to one fragment method.
	 */
	public static void inject(ButterKnife.Finder finder, final MergeAccountsDialogFragment target, Object source) {
		View view;
		view = finder.findById(source, R.id.merge_accounts_email_button);
		// Each lookup throws rather than leaving a null field, so code running after inject can
		// assume these views exist.
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624219' for field 'mMergeEmailButton' and method 'onMergeEmailClick' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mMergeEmailButton = (Button) view;
		view.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View p0) {
						target.onMergeEmailClick();
					}
				});
		view = finder.findById(source, R.id.merge_accounts_facebook_button);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624220' for field 'mMergeFacebookButton' and method 'onMergeFacebookClick' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mMergeFacebookButton = (Button) view;
		view.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View p0) {
						target.onMergeFacebookClick();
					}
				});
		view = finder.findById(source, R.id.merge_accounts_twitter_button);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624221' for field 'mMergeTwitterButton' and method 'onMergeTwitterClick' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mMergeTwitterButton = (Button) view;
		view.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View p0) {
						target.onMergeTwitterClick();
					}
				});
		view = finder.findById(source, R.id.merge_accounts_header_image_view);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624217' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mImageView = (ImageView) view;
		// The skip button is only wired to a click handler and never stored in a field.
		view = finder.findById(source, R.id.merge_accounts_skip_button);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624218' for method 'onMergeAccountsSkipButtonClick' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View p0) {
						target.onMergeAccountsSkipButtonClick();
					}
				});
	}

	public static void reset(MergeAccountsDialogFragment target) {
		// Only the four stored views are cleared; the click listeners stay attached to the views
		// themselves.
		target.mMergeEmailButton = null;
		target.mMergeFacebookButton = null;
		target.mMergeTwitterButton = null;
		target.mImageView = null;
	}
}
