/*
 * Hosts the photo-taking screen: the layout gets a TakePhotoFragment, the entrance transition is
 * held back, and TakePhotoActivityModule is added to the injection modules so this activity can be
 * injected as Activity, Context and NavUpClickListener. The screen does not ask for a logged-in
 * user, and its up action simply finishes it.
 */
package com.selvito.presenter.login.avatar.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import butterknife.ButterKnife;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.presenter.newstream.NavUpClickListener;

import java.util.List;

import javax.annotation.Nonnull;

import rx.Observer;
import rx.functions.Action1;
import rx.observers.Observers;

public class TakePhotoActivity extends BaseActivity implements NavUpClickListener {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.inject(this);
        // The enter transition stays held until startPostponedEnterTransition is called for this
        // activity.
        ActivityCompat.postponeEnterTransition(this);

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard that restored fragment and its state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_take_photo_content, TakePhotoFragment.newInstance())
                    .commit();
    }

    @Override
    protected List<Object> getModules() {
        // Keeps the base class's modules and appends this screen's own.
        final List<Object> modules = super.getModules();
        modules.add(new TakePhotoActivityModule(this));
        return modules;
    }

    @Override
    protected boolean requireLoggedIn() {
        return false;
    }

    @Override
    public Observer<Object> upAction() {
        // Any value emitted to this observer closes the screen, and the value itself is ignored.
        return Observers.create(new Action1<Object>() {
            @Override
            public void call(final Object o) {
                finish();
            }
        });
    }

    @Nonnull
    public static Intent newIntent(@Nonnull final Context context) {
        // A null context throws NullPointerException here, before any Intent is built.
        return new Intent(Preconditions.checkNotNull(context), TakePhotoActivity.class);
    }

}
