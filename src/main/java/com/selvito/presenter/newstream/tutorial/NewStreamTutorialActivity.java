/*
 * Shows a full-screen tutorial for creating a stream and closes when the user confirms; it takes
 * no extras and has no injected fields. newIntent builds the launch Intent, onCreate applies the
 * transition, inflates the layout and binds the button, and getModules adds
 * NewStreamTutorialActivityModule.
 */
package com.selvito.presenter.newstream.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.helper.animation.TransitionsHelper;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

import javax.annotation.Nonnull;

public class NewStreamTutorialActivity extends BaseActivity {

    public static @Nonnull Intent newIntent(@Nonnull Context packageContext) {
        return new Intent(Preconditions.checkNotNull(packageContext), NewStreamTutorialActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionsHelper.setupSlideBottomWithoutStatusBarsTransition(getWindow());
        setContentView(R.layout.fragment_new_stream_tutorial);
        // Must follow setContentView so the button can be found in the inflated layout.
        ButterKnife.inject(this);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new NewStreamTutorialActivityModule(this));
        return modules;
    }

    @OnClick(R.id.new_stream_tutorial_got_it)
    public void onGotItClicked(@Nonnull View view) {
        // Closes the tutorial without setting a result.
        finish();
    }

    @Override
    protected boolean requireLoggedIn() {
        // Tells BaseActivity this screen does not need a logged-in user.
        return false;
    }

}
