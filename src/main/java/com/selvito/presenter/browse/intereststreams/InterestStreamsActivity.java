/*
 * Shows the streams of one interest, named by a guid. getIntent puts the guid in an extra.
 * onCreate reads it back from that extra, or from the first path segment when the intent carries a
 * data Uri. It then sets the layout, binds and installs the toolbar, and adds an
 * InterestStreamsFragment for that guid only on first creation. The activity also serves as the
 * TitleSetter that its module provides, and it builds its NFC Uri from the same guid.
 */
package com.selvito.presenter.browse.intereststreams;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.helper.UriHelper;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.main.TitleSetter;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import junit.framework.Assert;

public class InterestStreamsActivity extends BaseActivity implements TitleSetter {
    /**
     * The key that getIntent writes and onCreate reads.
     */
    private static final String EXTRA_INTEREST_GUID = "interest_guid";

    /**
     * Set once in onCreate and read again by getNfcAppUri.
     */
    private String mInterestGuid;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Constructs an {@link Intent} to start this activity.
     *
     * @param context the context
     * @param interestGuid the interest to browse within
     * @return the intent
     */
    public static Intent getIntent(final Context context, final @Nonnull String interestGuid) {
        // A null guid fails here, at the caller, not later in onCreate.
        Preconditions.checkNotNull(interestGuid);
        return new Intent(context, InterestStreamsActivity.class)
                .putExtra(EXTRA_INTEREST_GUID, interestGuid);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        final Uri data = intent.getData();
        if (data == null) {
            mInterestGuid = intent.getStringExtra(EXTRA_INTEREST_GUID);
        } else {
            // If the Uri has no first segment, Optional.or gives an empty guid, so the assertion
            // below still passes.
            mInterestGuid = UriHelper.getPathSegment(data,0).or("");
        }
        // Only the extra branch can yield null here, when the intent lacks the extra.
        Assert.assertNotNull(mInterestGuid);

        setContentView(R.layout.activity_with_navigation_drawer);
        // Binding has to follow setContentView so the toolbar view exists; setSupportActionBar
        // must run before getSupportActionBar is used below.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            final Fragment fragment = InterestStreamsFragment.getInstance(mInterestGuid);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean handled;

        switch(item.getItemId()) {
            // Both the platform home id and the app's own R.id.home close this activity.
            case android.R.id.home:
            case R.id.home:
                finish();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void setActionBarTitle(final CharSequence title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setActionBarTitle(final int titleId) {
        getSupportActionBar().setTitle(titleId);
    }

    @Override
    protected List<Object> getModules() {
        final List<Object> superResult = super.getModules();
        // Adds this activity's module to the inherited list so the graph can provide the activity
        // as Context, TitleSetter and Activity.
        superResult.add(new InterestStreamsActivityModule(this));
        return superResult;
    }

    @Override
    protected boolean requireLoggedIn() {
        // This screen opens without a logged-in user.
        return false;
    }

    @Override
    protected Optional<Uri> getNfcAppUri() {
        final String uriString = String.format(Locale.US,"selvito://interests/%s", mInterestGuid);
        return Optional.of(Uri.parse(uriString));
    }

}
