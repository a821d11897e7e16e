/*
 * Screen that shows one user's profile. The user guid comes from either a deep-link URI or an
 * intent extra; it is used to cancel that user's pending notifications and to create the
 * ProfileFragment on first launch, and is also kept for the NFC URI and for launching
 * ProfileDetailsActivity. The activity adds its own Dagger module to the list from BaseActivity
 * and itself acts as the UpListener and OpenProfileListener that module hands out.
 */
package com.selvito.presenter.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.view.View;

import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.content.helper.ActivityOptionsCompatList;
import com.selvito.content.helper.gcm.GcmNotificationHelper;
import com.selvito.helper.UriHelper;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.profile.details.ProfileDetailsActivity;
import com.selvito.presenter.profile.tutorial.UserLoveTutorialActivity;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

public class ProfileActivity extends BaseActivity implements UpListener,
        OpenProfileListener {


    private static final String EXTRA_USER_GUID = "user_guid";

    /**
     * Set in onCreate before anything else reads it; other methods assume it is non-null.
     */
    private String mUserGuid;

    @Inject
    GcmNotificationHelper mGcmNotificationHelper;

    public static Intent newIntent(Context context, String userGuid) {
        // Fails fast on a null guid, since onCreate would otherwise reject the intent later.
        Preconditions.checkNotNull(userGuid);
        return new Intent(context, ProfileActivity.class)
                .putExtra(EXTRA_USER_GUID, userGuid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mGcmNotificationHelper must be injected by the time this returns, as it is used just
        // below.
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        final Uri uri = intent.getData();

        // No data URI means an explicit launch through newIntent, so the guid comes from the
        // extra; with a URI the first path segment is used, and an absent segment yields an empty
        // guid rather than null.
        if (uri == null) {
            mUserGuid = intent.getStringExtra(EXTRA_USER_GUID);
        } else {
            mUserGuid = UriHelper.getPathSegment(uri, 0).or("");
        }

        // Only the extra path can leave the guid null (extra missing); then this assertion throws
        // and the activity stops creating.
        Assert.assertNotNull(mUserGuid);

        mGcmNotificationHelper.cancelNotificationsForUserAsync(mUserGuid);

        setContentView(R.layout.activity_with_navigation_drawer_without_toolbar);
        ButterKnife.inject(this);

        // On recreation the fragment manager restores the previous ProfileFragment itself, so
        // adding one here only on first creation avoids a second copy.
        if (savedInstanceState == null) {
            final Fragment fragment = ProfileFragment.newInstance(mUserGuid);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment).commit();
        }


    }

    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        // Relies on the list returned by BaseActivity being mutable.
        modules.add(new ProfileActivityModule(this));
        return modules;
    }

    @Override
    protected boolean requireLoggedIn() {
        return true;
    }

    @Override
    protected Optional<Uri> getNfcAppUri() {
        final String url = String.format(Locale.US, "selvito://users/%s", mUserGuid);
        return Optional.of(Uri.parse(url));
    }

    @Override
    public void onUp(View view) {
        finish();
    }

    @Override
    public final void openProfileDetails(@Nonnull ImmutableList<Pair<View, String>> sharedElements) {
        final Intent startIntent = ProfileDetailsActivity.newIntent(this, mUserGuid);
        // Each pair names a view and its shared-element transition name; on platforms without
        // transitions ActivityCompat simply starts the activity.
        final ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompatList.makeSceneTransitionAnimation(this, sharedElements);
        ActivityCompat.startActivity(this, startIntent, activityOptionsCompat.toBundle());
    }

    @Override
    public void openUserLoveTutorial(@Nonnull ImmutableList<Pair<View, String>> sharedElements) {
        final Intent startIntent = UserLoveTutorialActivity.newIntent(this);
        final ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompatList.makeSceneTransitionAnimation(this, sharedElements);
        ActivityCompat.startActivity(this, startIntent, activityOptionsCompat.toBundle());
    }
}
