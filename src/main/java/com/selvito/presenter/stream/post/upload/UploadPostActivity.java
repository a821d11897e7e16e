/*
 * Hosts UploadPostFragment either to create a post in a stream or to edit an existing upload,
 * choosing between the two from the intent extras set by the two static factory methods. The
 * activity also serves as the fragment's Listener and finishes when the fragment asks, and it adds
 * UploadPostActivityModule to the base modules so the activity-scoped graph can supply itself as
 * Activity, Context and Listener.
 */
package com.selvito.presenter.stream.post.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

import javax.annotation.Nonnull;

public class UploadPostActivity extends BaseActivity implements UploadPostFragment.Listener {
    private static final String EXTRA_STREAM_ID = "stream_id";
    private static final String EXTRA_UPLOAD_ID = "upload_id";

    @Nonnull
    public static Intent newIntentForNew(@Nonnull Context context, @Nonnull String streamId) {
        return new Intent(context, UploadPostActivity.class)
                .putExtra(EXTRA_STREAM_ID, Preconditions.checkNotNull(streamId));
    }

    @Nonnull
    public static Intent newIntentForEdit(@Nonnull Context context, int uploadId) {
        return new Intent(context, UploadPostActivity.class)
                .putExtra(EXTRA_UPLOAD_ID, uploadId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_post);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is only added on first creation; after a restore the fragment manager
        // brings the old one back, and adding another would stack two.
        if (savedInstanceState == null) {
            String streamId = getIntent().getStringExtra(EXTRA_STREAM_ID);
            // -1 means the extra is absent, so an edit intent carrying uploadId -1 is treated as
            // having no id.
            int uploadId = getIntent().getIntExtra(EXTRA_UPLOAD_ID, -1);

            // If both extras are set, the stream id wins and a new post is started.
            UploadPostFragment uploadPostFragment = (streamId != null) ? UploadPostFragment.newIntentForNew(streamId)
                    : (uploadId != -1) ? UploadPostFragment.newIntentForEdit(uploadId)
                    : null;
            if (uploadPostFragment == null) {
                // Reached only when the intent came from neither factory method.
                throw new IllegalStateException("No streamId and not uploadId provided");
            }

            fragmentManager.beginTransaction()
                    .replace(R.id.upload_post_content, uploadPostFragment)
                    .commit();
        }
    }

    @Override
    protected boolean requireLoggedIn() {
        return true;
    }

    @Override
    protected List<Object> getModules() {
        // The activity module is appended to the base class's list so both sets of bindings share
        // one graph.
        List<Object> modules = super.getModules();
        modules.add(new UploadPostActivityModule(this));
        return modules;
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
