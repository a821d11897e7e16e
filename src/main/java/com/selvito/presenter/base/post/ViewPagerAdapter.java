package com.selvito.presenter.base.post;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager adapter whose pages are plain views: each page is created by {@link #newView}, filled
 * by {@link #bindView} and removed again by {@link #destroyView}.
 */
public abstract class ViewPagerAdapter extends PagerAdapter {

    public abstract View newView(int position, ViewGroup pager);

    public abstract void bindView(View convertView, int position, ViewGroup pager);

    /**
     * Removes the page view from the pager. Overrides must call through.
     */
    protected void destroyView(ViewGroup container, int position, View view) {
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = newView(position, container);
        bindView(view, position, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyView(container, position, (View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
