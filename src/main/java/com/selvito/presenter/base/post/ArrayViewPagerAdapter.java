/*
 * Backs pager pages with a list: the final newView and bindView look up the item at the position
 * and pass it to typed abstract versions. swapData replaces the list and notifies the pager. A
 * null list counts as zero pages.
 */
package com.selvito.presenter.base.post;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ArrayViewPagerAdapter<T> extends ViewPagerAdapter {

	@Override
	public final View newView(int position, ViewGroup pager) {
		return newView(getItem(position), position, pager);
	}

	@Override
	public final void bindView(View convertView, int position, ViewGroup pager) {
		bindView(convertView, getItem(position), position, pager);
	}

	/**
	 * Assumes a list has been set and the position is inside it; a null list or a position past
	 * the end throws.
	 */
	public T getItem(int position) {
		return mItems.get(position);
	}

	protected abstract View newView(T item, int position, ViewGroup pager);

	protected abstract void bindView(View convertView, T item, int position,
			ViewGroup pager);

	private List<T> mItems;

	public ArrayViewPagerAdapter() {
		super();
	}

	@Override
	public int getCount() {
		return mItems == null ? 0 : mItems.size();
	}

	public void swapData(List<T> items) {
		mItems = items;
		notifyDataSetChanged();
	}
}
