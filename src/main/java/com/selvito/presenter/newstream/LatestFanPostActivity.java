/*
 * Hosts a latest-fan-post screen. newIntent packs the stream guid and optional post guid as
 * extras, getNewPostFragment builds a LatestFanPostFragment for them, and getModules adds
 * LatestFanPostActivityModule. The activity also serves as NavUpClickListener, whose up action
 * closes it.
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

public class LatestFanPostActivity extends NewPostActivity implements NavUpClickListener {
    public static Intent newIntent(Context context,
                                   String streamGuid,
                                   Optional<String> postGuid) {
        // A null streamGuid or postGuid throws here; an absent post guid is stored as a null
        // extra.
        return new Intent(context, LatestFanPostActivity.class)
                .putExtra("stream_guid", Preconditions.checkNotNull(streamGuid))
                .putExtra("post_guid", Preconditions.checkNotNull(postGuid).orNull());
    }

    @Override
    protected NewPostFragment getNewPostFragment(Optional<String> postGuid) {
        // An absent postGuid is passed on as null.
        // "post" is passed as the reference.
        return LatestFanPostFragment
                .newInstance(mStreamGuid, postGuid.orNull(), "post");
    }

    @Override
    protected List<Object> getModules() {
        // Appends to the parent's module list so the activity graph also includes
        // LatestFanPostActivityModule.
        final List<Object> modules = super.getModules();
        modules.add(new LatestFanPostActivityModule(this));
        return modules;
    }


    @Override
    public Observer<Object> upAction() {
        // Every emitted item, whatever its value, finishes the activity.
        return Observers.create(new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
    }
}
