package com.selvito.presenter.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * About screen: version, help, legal pages and feedback (InfoFragment).
 */
public class InfoActivity extends BaseActivity {

    @Nonnull
    public static Intent newIntent(@Nonnull Context context) {
        return new Intent(Preconditions.checkNotNull(context), InfoActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.info_title);
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.info_content, InfoFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
        final List<Object> modules = super.getModules();
        modules.add(new InfoActivityModule(this));
        return modules;
    }
}
