package com.selvito.view.observable;

/**
 * Told whenever the content of an observable list or grid scrolls. The list views report
 * {@code (0, 0, 0, 0)}, because they move their children instead of scrolling; read the first
 * visible position and child offsets instead.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
