package com.selvito.presenter.browse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.selvito.R;
import com.selvito.helper.ResourceHelper;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.browse.intereststreams.InterestStreamsActivity;
import com.selvito.presenter.main.TitleSetter;

import java.util.List;

import javax.inject.Inject;

/**
 * Standalone browse screen. On a phone it lists the interests and opens the streams of the chosen
 * one in InterestStreamsActivity; on a tablet it shows both panes (BrowseMultiPaneFragment).
 */
public class BrowseActivity extends BaseActivity implements TitleSetter,
        BrowseFragment.OnInterestSelectedListener {

    @Inject
    ResourceHelper mResourceHelper;

    public static Intent newIntent(Context context) {
        return new Intent(context, BrowseActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browse);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Added only on first creation; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            final Fragment fragment = mResourceHelper.isTablet()
                    ? BrowseMultiPaneFragment.newInstance()
                    : BrowseFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onInterestSelected(String interestGuid, String categoryGuid) {
        startActivity(InterestStreamsActivity.getIntent(this, interestGuid));
    }

    @Override
    public void setActionBarTitle(CharSequence title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setActionBarTitle(int titleId) {
        getSupportActionBar().setTitle(titleId);
    }

    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        modules.add(new BrowseActivityModule(this));
        return modules;
    }

    @Override
    protected boolean requireLoggedIn() {
        // Browsing interests does not need a signed-in user.
        return false;
    }
}
