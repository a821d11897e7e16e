/*
 * Binds the five views in the most-loved fragment's layout to that fragment's fields by resource
 * id, and clears them again. inject looks up each id in the given source through the Finder, casts
 * the result to the field's type and stores it. When a lookup returns null, inject throws
 * IllegalStateException naming the id and the field. It has to run after the layout has been
 * inflated. reset nulls the same five fields so the fragment stops holding those views.
 */
package com.selvito.presenter.newstream;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.selvito.R;

public class NewStreamMostLovedFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.newstream.NewStreamMostLovedFragment target, Object source) {
        // One local is reused for every lookup, and each result is checked before it is cast and
        // assigned.
        View view;
        view = finder.findById(source, R.id.fragment_most_loved_toolbar);
        if (view == null) {
            // A missing view aborts binding at the first absent id, so fields later in the
            // sequence are left unassigned.
            throw new IllegalStateException("Required view with id '" + R.id.fragment_most_loved_toolbar + "' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
        }
        // If the id belongs to a different widget type, the cast throws ClassCastException instead
        // of the IllegalStateException above.
        target.toolbar = (Toolbar) view;
        view = finder.findById(source, R.id.fragment_most_loved_recycler_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.fragment_most_loved_recycler_view + "' for field 'recyclerView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.recyclerView = (RecyclerView) view;
        view = finder.findById(source, R.id.fragment_most_loved_progress_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.fragment_most_loved_progress_view + "' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.progressBar = (ProgressBar) view;
        view = finder.findById(source, R.id.fragment_most_loved_upload_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.fragment_most_loved_upload_button + "' for field 'uploadButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.uploadButton = (FloatingActionButton) view;
        view = finder.findById(source, R.id.fragment_most_loved_error_view_group);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.fragment_most_loved_error_view_group + "' for field 'errorView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.errorView = (ViewGroup) view;
    }

    /**
     * Sets back to null exactly the fields that inject assigns, so nothing keeps a reference to a
     * discarded view hierarchy.
     */
    public static void reset(com.selvito.presenter.newstream.NewStreamMostLovedFragment target) {
        target.toolbar = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.uploadButton = null;
        target.errorView = null;
    }
}
