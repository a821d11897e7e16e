/*
 * Binds the five required views of MyFollowingFragment from a layout source by resource id. inject
 * looks up each id through the ButterKnife Finder, throws IllegalStateException if a view is
 * missing, and casts each view to its field's type. reset sets the same five fields back to null.
 */
package com.selvito.presenter.main.myfriends.following;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.base.bottomactivity.InterceptableFrameLayout;
import com.selvito.view.observable.ObservableListView;

public class MyFollowingFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyFollowingFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.my_follow_ribbon);
        // A missing required view fails here, while binding, instead of leaving a null field that
        // later fragment code would dereference.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624421' for field 'mRibbon' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mRibbon = view;
        view = finder.findById(source, R.id.my_follow_ribbon_icon);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624422' for field 'mRibbonImageView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast assumes the view with this id is an ImageView; any other type throws
        // ClassCastException here.
        target.mRibbonImageView = (ImageView) view;
        view = finder.findById(source, R.id.my_follow_ribbon_text);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624423' for field 'mRibbonTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mRibbonTextView = (TextView) view;
        view = finder.findById(source, R.id.my_follow_ing_ers_content);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624419' for field 'mFrameLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mFrameLayout = (InterceptableFrameLayout) view;
        view = finder.findById(source, R.id.my_follow_ing_ers_list);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624420' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mListView = (ObservableListView) view;
    }

    /**
     * Drops the fragment's references to its views; the fields can't be used again until inject
     * runs on a new view.
     */
    public static void reset(MyFollowingFragment target) {
        target.mRibbon = null;
        target.mRibbonImageView = null;
        target.mRibbonTextView = null;
        target.mFrameLayout = null;
        target.mListView = null;
    }
}
