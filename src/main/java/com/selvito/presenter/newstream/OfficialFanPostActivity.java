/*
 * Opens the new-post screen for an official fan stream. newIntent packs the stream id and the
 * optional post id as extras, and getNewPostFragment builds the fragment from the inherited stream
 * id. getModules adds this activity's module to the parent's modules, and upAction closes the
 * screen.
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

public class OfficialFanPostActivity extends NewPostActivity implements NavUpClickListener{

    public static Intent newIntent(Context context, String streamGuid, Optional<String> postGuid) {
        return new Intent(context, OfficialFanPostActivity.class)
                .putExtra("stream_guid", Preconditions.checkNotNull(streamGuid))
                .putExtra("post_guid", Preconditions.checkNotNull(postGuid).orNull());
    }

    @Override
    protected NewPostFragment getNewPostFragment(Optional<String> postGuid) {
        // An absent postGuid is passed on as null, as newIntent stores it.
        return OfficialFanPostFragment.newInstance(mStreamGuid, postGuid.orNull(), "post");
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // Appended to the parent's list, so the graph gets the base modules plus this activity's
        // module.
        modules.add(new OfficialFanPostActivityModule(this));
        return modules;
    }

    @Override
    public Observer<Object> upAction() {
        return Observers.create(new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
    }
}
