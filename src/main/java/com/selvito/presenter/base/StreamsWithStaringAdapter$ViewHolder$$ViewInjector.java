/*
 * Binds the four views of a star item to a ViewHolder's fields and routes their clicks. The avatar
 * and the title both call onAvatarClick, the photo calls onPhotoClick, and the star button only
 * gets a field. Every view is required, so a layout that lacks one of them fails at once with an
 * IllegalStateException during inject. reset sets the fields back to null but leaves the click
 * listeners on the views.
 */
package com.selvito.presenter.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.checkable.CheckableImageButton;

public class StreamsWithStaringAdapter$ViewHolder$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final StreamsWithStaringAdapter.ViewHolder target, Object source) {
		View view;
		view = finder.findById(source, R.id.staggered_item_avatar);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624735' for field 'mAvatar' and method 'onAvatarClick' was not found. If this view is optional add '@Optional' annotation.");
		}
		// The cast comes after the null check and is unchecked, so a view of a different widget
		// type fails with a ClassCastException instead of this message.
		target.mAvatar = (ImageView) view;
		view.setOnClickListener(
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(
							android.view.View p0
					) {
						target.onAvatarClick(p0);
					}
				});
		view = finder.findById(source, R.id.staggered_item_title);
		if (view == null) {
			// The message names onAvatarClick because the title shares the avatar's click handler.
			throw new IllegalStateException("Required view with id '2131624734' for field 'mTitle' and method 'onAvatarClick' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mTitle = (TextView) view;
		view.setOnClickListener(
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(
							android.view.View p0
					) {
						target.onAvatarClick(p0);
					}
				});
		view = finder.findById(source, R.id.staggered_item_photo);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624297' for field 'mPhoto' and method 'onPhotoClick' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mPhoto = (ImageView) view;
		view.setOnClickListener(
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(
							android.view.View p0
					) {
						target.onPhotoClick(p0);
					}
				});
		// No listener is set on the star button here; the holder's bind handles its clicks through
		// click observables.
		view = finder.findById(source, R.id.staggered_item_top_action_star);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624751' for field 'mStarButton' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mStarButton = (CheckableImageButton) view;
	}

	public static void reset(StreamsWithStaringAdapter.ViewHolder target) {
		target.mAvatar = null;
		target.mTitle = null;
		target.mPhoto = null;
		target.mStarButton = null;
	}
}
