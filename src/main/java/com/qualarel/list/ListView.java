/*
 * Framework list view whose scroll, item-click and item-long-click setters accept this package's
 * listener types. Each setter wraps the listener through Listeners, so callbacks receive this
 * widget as their parent, and a null listener clears the framework listener.
 */
package com.qualarel.list;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework list view, taking the listeners of this package.
 */
public class ListView extends android.widget.ListView implements AbsListView {

    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Overloads rather than overrides the framework setter, because the parameter type differs. A
     * framework listener passed here still goes straight to the inherited method, unwrapped.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        super.setOnScrollListener(Listeners.scroll(this, listener));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(Listeners.click(this, listener));
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(Listeners.longClick(this, listener));
    }
}
