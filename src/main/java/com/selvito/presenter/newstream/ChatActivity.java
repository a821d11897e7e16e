/*
 * Screen that hosts a ChatFragment for one stream. Callers build the launch Intent with newIntent.
 * onCreate reads the stream id and reference back out of the extras and attaches the fragment on
 * first creation. getModules adds a ChatActivityModule, so the activity's graph can hand this
 * activity out as its Context, Activity and up-navigation listener.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

import javax.annotation.Nonnull;

import rx.Observer;
import rx.functions.Action1;
import rx.observers.Observers;

public class ChatActivity extends BaseActivity implements NavUpClickListener{

    private static final String EXTRA_STREAM_ID = "stream_id";
    private static final String EXTRA_REFERENCE = "reference";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Holds back the entering transition until startPostponedEnterTransition is called for
        // this activity.
        ActivityCompat.postponeEnterTransition(this);

        // Both extras are required; a missing bundle or a missing key throws NullPointerException
        // here, before any fragment is created.
        Bundle extras = Preconditions.checkNotNull(getIntent().getExtras());
        String streamId = Preconditions.checkNotNull(extras.getString(EXTRA_STREAM_ID));
        String reference = Preconditions.checkNotNull(extras.getString(EXTRA_REFERENCE));

        // On recreation the fragment manager restores the existing ChatFragment, so replacing only
        // when there is no saved state avoids a second copy.
        if(savedInstanceState == null){
            getSupportFragmentManager().beginTransaction().replace(R.id.activity_chat_content, ChatFragment.newInstance(streamId, reference)).commit();
        }
    }

    @Override
    protected List<Object> getModules() {
        // Extends the base class's list rather than replacing it, so the base modules stay in the
        // graph alongside ChatActivityModule.
        List<Object> modules = super.getModules();
        modules.add(new ChatActivityModule(this));

        return modules;
    }

    @Override
    protected boolean requireLoggedIn() {
        return true;
    }

    @Nonnull
    public static Intent newIntent(@Nonnull Context context, @Nonnull String streamId, @Nonnull String reference){
        // Each argument is null-checked here, so a bad call fails at the call site rather than
        // later in onCreate.
        return new Intent(Preconditions.checkNotNull(context), ChatActivity.class).putExtra(EXTRA_STREAM_ID, Preconditions.checkNotNull(streamId)).putExtra(EXTRA_REFERENCE, Preconditions.checkNotNull(reference));
    }

    @Override
    public Observer<Object> upAction() {
        // Any value emitted to this observer closes the activity; the value itself is ignored.
        return Observers.create(new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
    }
}
