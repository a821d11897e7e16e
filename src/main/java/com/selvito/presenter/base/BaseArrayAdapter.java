package com.selvito.presenter.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableList;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * List adapter over a list of items that subclasses bind by item rather than by position.
 */
public abstract class BaseArrayAdapter<T> extends BaseAdapter {

    private final HashFunction mHashFunction = Hashing.goodFastHash(64);

    @Nonnull
    private List<T> mData = ImmutableList.of();

    /**
     * Replaces the items; null clears the list.
     */
    public void swapData(@Nullable List<T> data) {
        mData = data == null ? ImmutableList.<T>of() : data;
        notifyDataSetChanged();
    }

    @Nonnull
    public List<T> getData() {
        return mData;
    }

    /**
     * Redraws the rows after the items changed in place.
     */
    public void notifyChange() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItemId(position, getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, getItem(position), convertView, parent);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * A stable id for a server guid, so a row keeps its id when the list changes.
     */
    protected long getIdFromGuid(@Nonnull String guid) {
        return mHashFunction.hashString(guid, Charsets.UTF_8).asLong();
    }

    protected int getItemViewType(int position, @Nonnull T item) {
        return 0;
    }

    protected abstract long getItemId(int position, @Nonnull T item);

    protected abstract View getView(int position, @Nonnull T item, View convertView, @Nonnull ViewGroup parent);
}
