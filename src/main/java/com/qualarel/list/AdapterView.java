package com.qualarel.list;

import android.view.View;
import android.widget.Adapter;

/**
 * A view whose children come from an {@link Adapter}. The widgets of this package implement it on
 * top of the framework list widgets, so the item listeners receive the widget itself.
 */
public interface AdapterView<T extends Adapter> {

    T getAdapter();

    interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    interface OnItemLongClickListener {
        boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
    }
}
