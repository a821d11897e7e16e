/*
 * Base for RecyclerView holders whose subclasses fill their views from a
 * NewStreamPresenters.FanItem in bind and release what they hold in recycle.
 */
package com.selvito.presenter.newstream;

import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(NewStreamPresenters.FanItem fanItem);

    public abstract void recycle();
}
