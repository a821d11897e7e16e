/*
 * Looks up the toolbar view in the given source through ButterKnife's Finder and stores it in the
 * activity's toolbar field; reset sets that field back to null.
 */
package com.selvito.presenter.stream.search;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Injects and resets the view fields of {@link StreamSearchActivity} for ButterKnife.
 */
public class StreamSearchActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.stream.search.StreamSearchActivity target, Object source) {
        View view;
        view = finder.findById(source, com.selvito.R.id.toolbar);
        // The toolbar is required, so a missing view throws IllegalStateException instead of
        // leaving the field null.
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131624121" + "' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.toolbar = (android.support.v7.widget.Toolbar) view;
    }

    public static void reset(com.selvito.presenter.stream.search.StreamSearchActivity target) {
        target.toolbar = null;
    }
}
