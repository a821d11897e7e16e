/*
 * Hosts the most-loved fan posts of a stream. newIntent packs the stream guid and optional post
 * guid into extras, and getNewPostFragment builds the matching fragment. getModules adds this
 * activity's module to the injection graph, and upAction closes the activity.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.List;

import rx.Observer;
import rx.functions.Action1;
import rx.observers.Observers;

public class MostLovedFanPostActivity extends NewPostActivity implements NavUpClickListener {

    public static Intent newIntent(Context context, String streamGuid, Optional<String> postGuid) {
        // Both arguments must be non-null. An absent post is given as an absent Optional, which is
        // stored as a null extra.
        Preconditions.checkNotNull(streamGuid);
        Preconditions.checkNotNull(postGuid);

        Intent intent = new Intent(context, MostLovedFanPostActivity.class);
        intent.putExtra("stream_guid", streamGuid);
        intent.putExtra("post_guid", postGuid.orNull());
        return intent;
    }

    @Override
    protected NewPostFragment getNewPostFragment(Optional<String> postGuid) {
        // get needs a present post guid; an absent Optional throws IllegalStateException here.
        return MostLovedFanPostFragment.newInstance(mStreamGuid, postGuid.get(), "post");
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new MostLovedFanPostActivityModule(this));
        return modules;
    }

    @Override
    public Observer<Object> upAction() {
        // Any value emitted to this observer finishes the activity, whatever the value is.
        return Observers.create(new Action1<Object>() {
            @Override
            public void call(Object o) {
                MostLovedFanPostActivity.this.finish();
            }
        });
    }
}
