/*
 * Finds the three row views of a category item within the given source and stores them on a
 * ViewHolder, throwing IllegalStateException for any view that is missing. reset clears the same
 * fields. ViewHolder.newView calls this through ButterKnife.inject right after inflating the item
 * layout, so bindView can use the fields without null checks.
 */
package com.selvito.presenter.interests.filter.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvito.R;

public class FilterCategoriesFragment$CategoriesAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, FilterCategoriesFragment.CategoriesAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, R.id.filter_categories_item_image);
        // The checks run in the order image, name, description. The first missing view aborts the
        // call, and any fields assigned before it stay assigned.
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131624311" + "' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mImageView = (ImageView) view;

        view = finder.findById(source, R.id.filter_categories_item_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131624312" + "' for field 'mNameTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mNameTextView = (TextView) view;

        view = finder.findById(source, R.id.filter_categories_item_description);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131624313" + "' for field 'mDescriptionTextView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mDescriptionTextView = (TextView) view;
    }

    /**
     * Clears exactly the fields that inject assigns, so the holder drops its references to that
     * row's views.
     */
    public static void reset(FilterCategoriesFragment.CategoriesAdapter.ViewHolder target) {
        target.mImageView = null;
        target.mNameTextView = null;
        target.mDescriptionTextView = null;
    }
}
