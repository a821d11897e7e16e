/*
 * Shows a NewStreamAtFragment for the stream id and reference passed through newIntent, and on
 * first creation places it in the activity_new_stream layout also used by NewStreamActivity. It
 * requires a logged-in user and adds NewStreamAtActivityModule, built from this activity, to the
 * injection modules.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

import javax.annotation.Nonnull;

import static com.google.common.base.Preconditions.checkNotNull;

public class NewStreamAtActivity extends BaseActivity {

    private static final String EXTRA_STREAM_ID = "stream_id";
    private static final String EXTRA_REFERENCE = "reference";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stream);

        // Unlike NewStreamActivity, the enter transition is postponed every time, with no reveal
        // point involved.
        ActivityCompat.postponeEnterTransition(this);

        // Both extras are required; if either is missing, NullPointerException is thrown before
        // any fragment is created.
        final Bundle extras = checkNotNull(getIntent().getExtras());
        final String streamId = checkNotNull(extras.getString(EXTRA_STREAM_ID));
        final String reference = checkNotNull(extras.getString(EXTRA_REFERENCE));
        // Skipped on recreation, so the restored fragment is kept instead of being replaced by a
        // fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_new_stream_content,
                            NewStreamAtFragment.newInstance(streamId, reference))
                    .commit();
        }
    }

    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        // Receives this activity and is added after the base modules from super.
        modules.add(new NewStreamAtActivityModule(NewStreamAtActivity.this));
        return modules;
    }

    @Override
    protected boolean requireLoggedIn() {
        return true;
    }

    @Nonnull
    public static Intent newIntent(@Nonnull Context context, @Nonnull String streamId, @Nonnull String reference
                                   ) {
        // Null arguments are rejected here, at intent creation, instead of later in onCreate.
        return new Intent(checkNotNull(context), NewStreamAtActivity.class)
                .putExtra(EXTRA_STREAM_ID, checkNotNull(streamId))
                .putExtra(EXTRA_REFERENCE, checkNotNull(reference));
    }
}
