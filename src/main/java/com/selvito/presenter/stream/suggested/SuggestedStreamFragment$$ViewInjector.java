/*
 * Binds the fragment's view fields and click handlers to the views found in its layout. inject
 * looks up each id through the Finder in source and casts the result to the field's declared type.
 * A missing view stops binding at once with an IllegalStateException that names the field and,
 * where there is one, the click method. The done and cancel-search buttons get listeners that
 * forward clicks to the fragment. reset sets the same seven fields back to null.
 */
package com.selvito.presenter.stream.suggested;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class SuggestedStreamFragment$$ViewInjector {
	/**
	 * source is whatever the Finder searches, such as the fragment's root view. target is declared
	 * final so the anonymous click listeners can capture it.
	 */
	public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.stream.suggested.SuggestedStreamFragment target, Object source) {
		View view;
		view = finder.findById(source, R.id.suggested_stream_recycle_view);
// Each required view throws here rather than leaving a null field. A layout that lacks any of
// these ids fails on the first missing one, and later fields stay unset.
if (view == null) {
  throw new IllegalStateException("Required view with id '2131624618' for field 'mRecyclerView' was not found. If this view is optional add '@Optional' annotation.");
}

		// The cast is unchecked at compile time. A view of a different class under this id fails
		// with ClassCastException when inject runs.
		target.mRecyclerView = (android.support.v7.widget.RecyclerView) view;
		view = finder.findById(source, R.id.suggested_stream_notifications);
if (view == null) {
  throw new IllegalStateException("Required view with id '2131624619' for field 'mNotificationsLayout' was not found. If this view is optional add '@Optional' annotation.");
}

		target.mNotificationsLayout = (android.widget.FrameLayout) view;
		view = finder.findById(source, R.id.suggested_stream_subtitle);
if (view == null) {
  throw new IllegalStateException("Required view with id '2131624617' for field 'mButton' was not found. If this view is optional add '@Optional' annotation.");
}

		target.mButton = (android.widget.TextSwitcher) view;
		view = finder.findById(source, R.id.suggested_stream_done);
if (view == null) {
  throw new IllegalStateException("Required view with id '2131624620' for field 'mFloatingActionButton' and method 'onButtonClick' was not found. If this view is optional add '@Optional' annotation.");
}

		target.mFloatingActionButton = (android.support.design.widget.FloatingActionButton) view;
		// The listener holds the fragment through target, and a click calls onButtonClick with the
		// clicked view.
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				@Override public void onClick(android.view.View p0) {
					target.onButtonClick(p0);
				}
			});
		view = finder.findById(source, R.id.suggested_stream_toolbar);
if (view == null) {
  throw new IllegalStateException("Required view with id '2131624614' for field 'mToolbar' was not found. If this view is optional add '@Optional' annotation.");
}

		target.mToolbar = (android.support.v7.widget.Toolbar) view;
		view = finder.findById(source, R.id.suggested_stream_search_field);
if (view == null) {
  throw new IllegalStateException("Required view with id '2131624615' for field 'mSearchEditText' was not found. If this view is optional add '@Optional' annotation.");
}

		target.mSearchEditText = (android.widget.EditText) view;
		view = finder.findById(source, R.id.suggested_stream_cancel_search_button);
if (view == null) {
  throw new IllegalStateException("Required view with id '2131624616' for field 'mCancelButton' and method 'onCancelSearchClick' was not found. If this view is optional add '@Optional' annotation.");
}

		target.mCancelButton = (android.widget.ImageButton) view;
		// A click on the cancel button calls the fragment's onCancelSearchClick with the clicked
		// view.
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				@Override public void onClick(android.view.View p0) {
					target.onCancelSearchClick(p0);
				}
			});
	}

	/**
	 * Nulls every bound view field, so the fragment no longer refers to views from a destroyed
	 * layout. Click listeners stay on the views themselves.
	 */
	public static void reset(com.selvito.presenter.stream.suggested.SuggestedStreamFragment target) {
		target.mRecyclerView = null;
		target.mNotificationsLayout = null;
		target.mButton = null;
		target.mFloatingActionButton = null;
		target.mToolbar = null;
		target.mSearchEditText = null;
		target.mCancelButton = null;
	}
}
