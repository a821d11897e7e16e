/*
 * Shows one stack, identified by a guid carried in the launching intent, by hosting a
 * StackFragment under the toolbar. newIntent builds that intent, and onCreate reads it back only
 * on first creation. getModules adds a StackActivityModule that hands this activity out as
 * TitleSetter and StackActivityManager, so the fragment can set the title and close the screen
 * once its stack is deleted.
 */
package com.selvito.presenter.stack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.main.TitleSetter;

import java.util.List;

import junit.framework.Assert;

public class StackActivity extends BaseActivity implements TitleSetter, StackActivityManager {

    private static final String EXTRA_STACK_GUID = "stack_guid";

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    public static Intent newIntent(Context context, String guid) {
        Preconditions.checkNotNull(guid);
        return new Intent(context, StackActivity.class)
                .putExtra(EXTRA_STACK_GUID, guid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_navigation_drawer);
        // Injection has to run before setSupportActionBar, or toolbar would still be null there.
        ButterKnife.inject(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would throw away its restored state.
        if (savedInstanceState == null) {
            final String guid = getIntent().getStringExtra(EXTRA_STACK_GUID);
            Assert.assertNotNull(guid);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, StackFragment.newInstance(guid))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action buttons
        switch (item.getItemId()) {
            // Both the app's own home id and the platform's home id close the activity instead of
            // navigating up.
            case R.id.home:
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void setActionBarTitle(CharSequence title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setActionBarTitle(int resId) {
        getSupportActionBar().setTitle(resId);
    }

    @Override
    protected boolean requireLoggedIn() {
        return true;
    }

    @Override
    protected List<Object> getModules() {
        final List<Object> objects = super.getModules();
        objects.add(new StackActivityModule(this));
        return objects;
    }

    @Override
    public void onStackDeleted() {
        finish();
    }
}
