/*
 * Binds the fragment's views from an inflated layout. It first runs ApiLoaderFragment's injector,
 * then stores the snackbar view and the list, and throws IllegalStateException if either view is
 * absent. It also forwards list item clicks to the fragment's onItemClick. reset clears the same
 * references, again beginning with the superclass.
 */
package com.selvito.presenter.interests.filter.categories;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.presenter.base.ApiLoaderFragment$$ViewInjector;

public class FilterCategoriesFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FilterCategoriesFragment target, Object source) {

        ApiLoaderFragment$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findById(source, R.id.filter_categories_snackbar);
        // A missing view fails here at once instead of leaving a null field, which onViewCreated
        // would otherwise dereference when it sets touch listeners.
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131624369" + "' for field 'mSnackBar' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mSnackBar = view;

        view = finder.findById(source, R.id.filter_categories_list);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131624368" + "' for field 'mListView' and method 'onItemClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mListView = (ListView) view;
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                        target.onItemClick(p0, p1, p2, p3);
                    }
                });
    }

    /**
     * Nulls every field that inject set, including the superclass's, so the fragment keeps no
     * references to a discarded view hierarchy.
     */
    public static void reset(FilterCategoriesFragment target) {

        ApiLoaderFragment$$ViewInjector.reset(target);

        target.mSnackBar = null;
        target.mListView = null;
    }
}
