/*
 * Screen that shows trending posts inside NewPostActivity's layout and finishes itself when up is
 * pressed. newIntent packs the stream and post ids into the intent. getNewPostFragment supplies a
 * TrendingPostFragment, and getModules adds this activity's module to the superclass's modules.
 */
package com.selvito.presenter.home.newtrending;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.presenter.newstream.NavUpClickListener;
import com.selvito.presenter.newstream.NewPostActivity;
import com.selvito.presenter.newstream.NewPostFragment;

import java.util.List;

import rx.Observer;
import rx.functions.Action1;
import rx.observers.Observers;

public class TrendingPostActivity extends NewPostActivity implements NavUpClickListener {

    public static Intent newIntent(Context context, String streamGuid, Optional<String> guid) {
        // Both arguments must be non-null; an absent guid is stored as a null extra.
        return new Intent(context, TrendingPostActivity.class)
                .putExtra("stream_guid", Preconditions.checkNotNull(streamGuid))
                .putExtra("post_guid", Preconditions.checkNotNull(guid).orNull());
    }

    @Override
    protected NewPostFragment getNewPostFragment(Optional<String> guid) {
        // The guid parameter is ignored; the fragment is created from mStreamGuid, which it stores
        // under its post-id argument.
        return TrendingPostFragment.newInstance(mStreamGuid);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // Appended after the superclass modules so the activity's bindings join the same graph.
        modules.add(new TrendingPostActivityModule(this));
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
