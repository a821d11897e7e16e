/*
 * Fills ShareFragment's four view fields from a view hierarchy and sends clicks on the toolbar up
 * view to onUpClick. reset clears those fields. If any of the five ids is missing, the lookup
 * throws IllegalStateException naming the field or method. So the source must contain all five
 * ids.
 */
package com.selvito.presenter.post.share;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualarel.list.GridView;
import com.selvito.R;
import com.selvito.presenter.base.bottomactivity.InterceptableFrameLayout;

public class ShareFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final ShareFragment target, Object source) {
		// One local is reused for every lookup. The casts to GridView, InterceptableFrameLayout
		// and TextView throw ClassCastException if the layout uses a different widget type under
		// that id.
		View view;
		view = finder.findById(source, R.id.share_grid_view);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624588' for field 'mGridView' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mGridView = (GridView) view;
		view = finder.findById(source, R.id.share_drag_view);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624586' for field 'mDragView' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mDragView = view;
		view = finder.findById(source, R.id.share_grid_container);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624585' for field 'mGridContainer' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mGridContainer = (InterceptableFrameLayout) view;
		view = finder.findById(source, R.id.share_title);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624587' for field 'mShareTitle' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mShareTitle = (TextView) view;
		view = finder.findById(source, R.id.toolbar_up);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624129' for method 'onUpClick' was not found. If this view is optional add '@Optional' annotation.");
		}
		// Forwards the clicked view, which onUpClick passes to UpListener on versions without the
		// animator.
		view.setOnClickListener(
				new View.OnClickListener() {
					@Override public void onClick(View p0) {
						target.onUpClick(p0);
					}
				});
	}

	/**
	 * Clears only the four view fields; the up-button listener set by inject stays on its view.
	 */
	public static void reset(ShareFragment target) {
		target.mGridView = null;
		target.mDragView = null;
		target.mGridContainer = null;
		target.mShareTitle = null;
	}
}
