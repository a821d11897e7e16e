/*
 * Abstract RecyclerView row holder; each concrete subclass must implement bind, which takes a
 * BasePostAdItem, and recycle.
 */
package com.selvito.presenter.home.newtrending;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvito.presenter.BasePostAdItem;

abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(final View itemView) {
        super(itemView);
    }

    public abstract void bind(BasePostAdItem item);

    public abstract void recycle();
}
