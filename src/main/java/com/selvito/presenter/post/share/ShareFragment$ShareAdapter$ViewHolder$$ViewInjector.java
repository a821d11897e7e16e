/*
 * Binds a grid cell's label and icon views to its ViewHolder. If either id is missing from the
 * cell, it throws IllegalStateException. reset clears both fields.
 */
package com.selvito.presenter.post.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class ShareFragment$ShareAdapter$ViewHolder$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final ShareFragment.ShareAdapter.ViewHolder target, Object source) {
		View view;
		// Reached through ButterKnife.inject in ViewHolder.newView, with the newly inflated cell
		// as source.
		view = finder.findById(source, R.id.share_item_text);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624731' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mTextView = (TextView) view;
		view = finder.findById(source, R.id.share_item_icon);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624730' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mImageView = (ImageView) view;
	}

	public static void reset(ShareFragment.ShareAdapter.ViewHolder target) {
		target.mTextView = null;
		target.mImageView = null;
	}
}
