/*
 * Looks up the four views of a stack item in a given source and stores them in the matching fields
 * of a StacksAdapter.ViewHolder; reset clears those same fields again.
 */
package com.selvito.presenter.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class StacksAdapter$ViewHolder$$ViewInjector {
    /**
     * Each id is looked up through the finder on source, in field order; the first missing view
     * throws IllegalStateException, leaving any fields set before it already assigned.
     */
    public static void inject(ButterKnife.Finder finder, final StacksAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, R.id.stack_item_stack);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624661' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mImageView = (ImageView)view;
        view = finder.findById(source, R.id.stack_item_text);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624662' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTextView = (TextView)view;
        view = finder.findById(source, R.id.stack_item_empty);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624733' for field 'mEmpty' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mEmpty = (TextView)view;
        view = finder.findById(source, R.id.stack_item_lock);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624732' for field 'mLockView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // No cast is needed here because the lock field is typed as a plain View.
        target.mLockView = view;
    }

    /**
     * Drops all four view references that inject set, so the holder no longer points at the row's
     * views.
     */
    public static void reset(StacksAdapter.ViewHolder target) {
        target.mImageView = null;
        target.mTextView = null;
        target.mEmpty = null;
        target.mLockView = null;
    }
}
