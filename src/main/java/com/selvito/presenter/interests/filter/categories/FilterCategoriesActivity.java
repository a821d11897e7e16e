package com.selvito.presenter.interests.filter.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

/**
 * Hosts FilterCategoriesFragment, the list of interest categories used to filter trending posts.
 */
public class FilterCategoriesActivity extends BaseActivity {

    public static Intent newIntent(Context packageContext) {
        return new Intent(packageContext, FilterCategoriesActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter_categories);
        findViewById(R.id.toolbar_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Added only on first creation; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.filter_categories_content, FilterCategoriesFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected boolean requireLoggedIn() {
        // The counters come from the current user's interests.
        return true;
    }

    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        modules.add(new FilterCategoriesActivityModule(this));
        return modules;
    }
}
