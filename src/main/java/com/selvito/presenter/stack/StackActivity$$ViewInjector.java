/*
 * Binds the activity's toolbar field to its view and releases it again: inject looks the toolbar
 * id up in the given source and fails at once when it is absent, while reset nulls the field.
 */
package com.selvito.presenter.stack;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class StackActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.stack.StackActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.toolbar);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624121' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.toolbar = (Toolbar) view;
    }

    /**
     * Clearing the field stops the activity from holding the view after it is unbound.
     */
    public static void reset(com.selvito.presenter.stack.StackActivity target) {
        target.toolbar = null;
    }
}
