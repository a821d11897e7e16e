/*
 * Hosts a stream's most-loved posts. newIntent packs a stream id and a reference as extras, and
 * onCreate reads them back and, on first creation only, puts a NewStreamMostLovedFragment in the
 * content frame. getModules adds a module built from this activity so injected code can reach it.
 * upAction returns an observer that closes the activity.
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

import rx.Observer;
import rx.functions.Action1;
import rx.observers.Observers;

import static com.google.common.base.Preconditions.checkNotNull;

public class NewMostLovedActivity extends BaseActivity implements NavUpClickListener {

    private static final String EXTRA_STREAM_ID = "stream_id";
    private static final String EXTRA_REFERENCE = "reference";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_most_loved_fan_pics);

        // The enter transition waits until startPostponedEnterTransition is called elsewhere.
        ActivityCompat.postponeEnterTransition(this);

        // Both extras are required; an intent not built by newIntent fails here with
        // NullPointerException.
        final Bundle extras = checkNotNull(getIntent().getExtras());
        final String streamId = checkNotNull(extras.getString(EXTRA_STREAM_ID));
        final String reference = checkNotNull(extras.getString(EXTRA_REFERENCE));
        // Skipped after recreation, because replacing again would throw away the restored
        // fragment's state for a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_most_loved_fan_pics_content,
                            NewStreamMostLovedFragment.newInstance(streamId, reference))
                    .commit();
        }

    }




     @Override
     protected List<Object> getModules() {
         final List<Object> modules = super.getModules();
         // Added after the base modules from super, and built from this instance.
         modules.add(new NewStreamMostLovedActivityModule(NewMostLovedActivity.this));
         return modules;

     }

    @Override
    protected boolean requireLoggedIn() {
        // Opening this screen requires a logged-in user.
        return true;
    }

    @Nonnull
    public static Intent newIntent(@Nonnull Context context, @Nonnull String streamId, @Nonnull String reference) {
        return new Intent(checkNotNull(context), NewMostLovedActivity.class)
                .putExtra(EXTRA_STREAM_ID, checkNotNull(streamId))
                .putExtra(EXTRA_REFERENCE, checkNotNull(reference));
    }


    @Override
    public Observer<Object> upAction() {
        // Only onNext is supplied, so each value emitted, whatever it is, finishes the activity.
        return Observers.create(new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
    }
}
