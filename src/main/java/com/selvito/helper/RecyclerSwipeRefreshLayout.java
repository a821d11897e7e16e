/*
 * A SwipeRefreshLayout subclass that adds no behavior. Its constructors only forward to the
 * parent; the AttributeSet one allows inflation from XML.
 */
package com.selvito.helper;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class RecyclerSwipeRefreshLayout extends SwipeRefreshLayout {

    public RecyclerSwipeRefreshLayout(Context context) {
        super(context);
    }

    public RecyclerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
