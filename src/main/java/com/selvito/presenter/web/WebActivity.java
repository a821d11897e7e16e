/*
 * Hosts a WebFragment under a toolbar showing a given title. newIntent stores the URL as a string
 * and the title as extras. onCreate reads both back, stops with an assertion failure if either is
 * missing, sets up the layout and toolbar, and adds the fragment on first creation only. Both home
 * ids finish the activity, and getModules adds WebActivityModule to the base modules.
 */
package com.selvito.presenter.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

import junit.framework.Assert;

/**
 * Expects a url and title extra
 */
public class WebActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    /**
     * Both arguments are checked here, so a null URL or title fails with NullPointerException in
     * the caller rather than later in onCreate.
     */
    public static Intent newIntent(Context context, Uri url, String title) {
        return new Intent(context, WebActivity.class)
                .putExtra(EXTRA_URL, Preconditions.checkNotNull(url).toString())
                .putExtra(EXTRA_TITLE, Preconditions.checkNotNull(title));
    }

    @InjectView(R.id.toolbar) Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Unlike Java's assert keyword, these junit checks always run and throw
        // AssertionFailedError, so a missing intent or extra ends onCreate here.
        Assert.assertNotNull(intent);
        String urlStr = intent.getStringExtra(EXTRA_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);
        Assert.assertNotNull(urlStr);
        Assert.assertNotNull(title);
        Uri url = Uri.parse(urlStr);
        Assert.assertNotNull(url);

        setContentView(R.layout.activity_web);
        // Must come after setContentView, because the toolbar exists only once the layout is
        // inflated, and before setSupportActionBar, which needs the bound field.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);

        // On recreation the fragment manager restores the earlier WebFragment into web_container,
        // so adding another here would create a second one.
        if (null == savedInstanceState) {
            Fragment fragment = WebFragment.newInstance(url, title);
            getSupportFragmentManager().beginTransaction().replace(R.id.web_container, fragment).commit();
        }

        ActionBar actionBar = getSupportActionBar();

        actionBar.setTitle(title);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // Both the app's home id and the platform's Up id close the screen, handled the same
            // way.
            case R.id.home:
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean requireLoggedIn() {
        return false;
    }

    @Override
    protected List<Object> getModules() {
        // The module is appended to the list the base class returns, so that list has to accept
        // additions.
        List<Object> modules = super.getModules();
        modules.add(new WebActivityModule(this));
        return modules;
    }
}
