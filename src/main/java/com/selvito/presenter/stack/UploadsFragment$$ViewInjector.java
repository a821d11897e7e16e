/*
 * Binds the three views that UploadsFragment needs from an inflated layout, and clears them again
 * later. inject looks up each id through the ButterKnife finder, throws IllegalStateException when
 * a view is missing, and casts the view to the field's type. reset sets all three fields back to
 * null, so the fragment stops holding the views.
 */
package com.selvito.presenter.stack;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.selvito.R;

public class UploadsFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.stack.UploadsFragment target, Object source) {
        View view;
        // Lookups run in field order and stop at the first missing view, so later fields keep
        // their previous values when the exception is thrown; a view of the wrong class fails in
        // the cast with ClassCastException.
        view = finder.findById(source, R.id.uploads_recycle_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624646' for field 'recycleView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.recycleView = (RecyclerView) view;
        view = finder.findById(source, R.id.uploads_progress_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624648' for field 'progressView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.progressView = (ProgressBar) view;
        view = finder.findById(source, R.id.uploads_error_view_group);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624647' for field 'errorView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.errorView = (FrameLayout) view;
    }

    public static void reset(com.selvito.presenter.stack.UploadsFragment target) {
        target.recycleView = null;
        target.progressView = null;
        target.errorView = null;
    }
}
