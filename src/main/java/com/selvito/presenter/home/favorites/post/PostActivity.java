/*
 * Hosts one PostFragment for an optional post GUID, and on Back or Up returns the GUID the
 * fragment is showing. newIntent stores the GUID as an extra, null when absent. onCreate turns
 * that extra back into an Optional, then either creates the fragment or, after recreation, finds
 * it again by tag. The caller reads the returned GUID with getPostGuid on the result Intent.
 */
package com.selvito.presenter.home.favorites.post;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.main.MainActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PostActivity extends BaseActivity implements UpListener {

    /**
     * The launch extra and the result extra use different keys, so getPostGuid on a launch Intent
     * yields absent.
     */
    private static final String EXTRA_OPTIONAL_POST_GUID = "post_guid";
    private static final String RESULT_EXTRA_CURRENT_GUID = "current_guid";
    private static final String TAG_POST_FRAGMENT = "post_fragment";
    private PostFragment mFragment;

    public static Intent newIntent(Context context, Optional<String> postGuid) {
        // A null Optional throws here. An absent one stores a null extra, which onCreate reads
        // back as absent.
        return new Intent(context, PostActivity.class)
                .putExtra(EXTRA_OPTIONAL_POST_GUID, Preconditions.checkNotNull(postGuid).orNull());
    }

    @Nonnull
    public static Optional<String> getPostGuid(@Nullable Intent intent) {
        // A null Intent, such as result data that was never set, is treated as no GUID.
        if (intent == null) {
            return Optional.absent();
        }
        return Optional.fromNullable(intent.getStringExtra(RESULT_EXTRA_CURRENT_GUID));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Optional<String> postGuid = Optional.fromNullable(getIntent().getStringExtra(EXTRA_OPTIONAL_POST_GUID));

        setContentView(R.layout.activity_with_navigation_drawer_without_toolbar);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores it, so it is looked up by tag instead of being added a second time.
        if (savedInstanceState == null) {
            mFragment = PostFragment.newInstance(postGuid);
            fragmentManager.beginTransaction().replace(R.id.container, mFragment, TAG_POST_FRAGMENT).commit();
        } else {
            mFragment = (PostFragment) fragmentManager.findFragmentByTag(TAG_POST_FRAGMENT);
        }
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new PostActivityModule(this));
        return modules;
    }

    @Override
    protected boolean requireLoggedIn() {
        return false;
    }

    @Override
    public void onUp(View view) {
        Intent upIntent = MainActivity.newIntent(this);
        // When Up should recreate the task, the MainActivity parent stack is started and no result
        // is set. Otherwise the result is set and this activity finishes.
        if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
        } else {
            setupResult();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed(), so it is in place when the activity
        // finishes.
        setupResult();

        super.onBackPressed();
    }

    private void setupResult() {
        // An absent current GUID becomes a null extra, which getPostGuid turns back into absent.
        setResult(RESULT_OK, new Intent().putExtra(RESULT_EXTRA_CURRENT_GUID, mFragment.getCurrentGuid().orNull()));
    }

    @Override
    protected Optional<Uri> getNfcAppUri() {
        // The fragment decides which URI is offered over NFC.
        return mFragment.getNfcAppUri();
    }
}
