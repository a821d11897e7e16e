/*
 * Base for screens that show one stream's posts in a single NewPostFragment. onCreate requires a
 * stream guid extra and reads an optional post guid. On first creation it asks the subclass,
 * through getNewPostFragment, for the fragment and adds it under a fixed tag. On recreation the
 * same tag finds the restored fragment, so mFragment is set on both paths before getNfcAppUri
 * delegates to it. getPostGuid reads the current post guid from a result intent.
 */
package com.selvito.presenter.newstream;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Optional;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.newstream.tutorial.NewPostTutorialActivity;

import javax.annotation.Nonnull;

import junit.framework.Assert;

public abstract class NewPostActivity extends BaseActivity implements OpenPostTutorialListener {

    protected static final String EXTRA_STREAM_GUID = "stream_guid";
    protected static final String EXTRA_OPTIONAL_POST_GUID = "post_guid";
    /**
     * The tag lets onCreate find the same fragment again after recreation.
     */
    protected static final String TAG_POST_FRAGMENT = "post_fragment";
    /**
     * Result extra key read by getPostGuid.
     */
    private static final String RESULT_EXTRA_CURRENT_GUID = "current_guid";

    protected String mStreamGuid;

    @Nonnull
    public static Optional<String> getPostGuid(@Nullable Intent intent) {
        return intent == null ? Optional.<String>absent() :
                Optional.fromNullable(intent.getStringExtra(RESULT_EXTRA_CURRENT_GUID));

    }

    private NewPostFragment mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        mStreamGuid = intent.getStringExtra(EXTRA_STREAM_GUID);
        // A missing extra fails with JUnit's AssertionFailedError before any layout is set.
        Assert.assertNotNull(mStreamGuid);
        // Absent when the intent carries no post guid; the subclass decides what that means.
        final Optional<String> currentPostGuid =
                Optional.fromNullable(intent.getStringExtra(EXTRA_OPTIONAL_POST_GUID));

        setContentView(R.layout.activity_with_navigation_drawer_without_toolbar);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            mFragment = getNewPostFragment(currentPostGuid);
            fragmentManager.beginTransaction()
                    .replace(R.id.container, mFragment, TAG_POST_FRAGMENT)
                    .commit();
        } else {
            // Looked up by tag because the restored fragment is a new object and this field is not
            // kept across recreation.
            mFragment = (NewPostFragment) fragmentManager.findFragmentByTag(TAG_POST_FRAGMENT);
        }
    }

    /**
     * Called only on first creation, with the optional post guid from the intent.
     */
    protected abstract NewPostFragment getNewPostFragment(Optional<String> currentPostGuid);

    @Override
    protected boolean requireLoggedIn() {
        return false;
    }

    @Override
    protected Optional<Uri> getNfcAppUri() {
        // Relies on onCreate having set mFragment; if the tag lookup found nothing, this throws
        // NullPointerException.
        return mFragment.getNfcAppUri();
    }

    @Override
    public void openPostTutorial(@Nonnull String streamAvatarUrl) {
        startActivity(NewPostTutorialActivity.newIntent(this, streamAvatarUrl));
    }
}
