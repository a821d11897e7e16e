package com.selvito.presenter.settings.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.helper.ResourceHelper;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Hosts NotificationsOptionsFragment, which has its own cancel and done buttons.
 */
public class NotificationsOptionsActivity extends BaseActivity {

    @Inject
    ResourceHelper mResourceHelper;

    @Nonnull
    public static Intent newIntent(@Nonnull Context context) {
        return new Intent(Preconditions.checkNotNull(context), NotificationsOptionsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_options);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.notifications_options_title);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.notifications_options_content, NotificationsOptionsFragment.getInstance())
                    .commit();
        }
    }

    @Override
    protected boolean isDisplayedAsDialog() {
        // Like the other settings sub-screens, a dialog on tablets.
        return mResourceHelper.isTablet();
    }

    @Override
    protected boolean requireLoggedIn() {
        return true;
    }

    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        modules.add(new NotificationsOptionsActivityModule(this));
        return modules;
    }
}
