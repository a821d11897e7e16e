package com.selvito.view.observable;

import android.content.Context;
import android.util.AttributeSet;

import com.qualarel.list.ListView;

import javax.annotation.Nullable;

/**
 * A list view that reports every scroll of its content (and every layout of its items) to an
 * {@link OnScrollChangedListener}, leaving the ordinary scroll listener free for other use.
 */
public class ObservableListView extends ListView {

    @Nullable
    private OnScrollChangedListener mOnScrollChangedListener;

    public ObservableListView(Context context) {
        super(context);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedListener(@Nullable OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    /**
     * The framework list calls this after it moves its children, with dummy values.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
