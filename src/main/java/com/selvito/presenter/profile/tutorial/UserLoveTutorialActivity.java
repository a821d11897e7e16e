/*
 * Shows a tutorial screen that slides in from the bottom and closes when its got-it button is
 * pressed. newIntent builds the launch intent. onCreate applies the window transition, inflates
 * the layout and then binds the click handler. getModules adds this screen's dependency module to
 * the list the base class supplies.
 */
package com.selvito.presenter.profile.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.helper.animation.TransitionsHelper;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

import javax.annotation.Nonnull;

public class UserLoveTutorialActivity extends BaseActivity {

    @Nonnull
    public static Intent newIntent(@Nonnull Context packageContext) {
        // A null context is rejected here, before the Intent constructor sees it.
        return new Intent(Preconditions.checkNotNull(packageContext), UserLoveTutorialActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionsHelper.setupSlideBottomWithoutStatusBarsTransition(getWindow());
        setContentView(R.layout.activity_user_love_tutorial);
        // Binding must come after setContentView because the button is looked up in the inflated
        // layout; called earlier, the lookup finds nothing and the injector throws.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.user_love_tutorial_got_it_button)
    public void onGotItClicked(@Nonnull View view) {
        // On platforms with activity transitions this plays the exit transition before finishing;
        // elsewhere it just finishes.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    protected boolean requireLoggedIn() {
        return false;
    }

    @Override
    protected List<Object> getModules() {
        final List<Object> modules = super.getModules();
        // The base list is extended rather than replaced, so the modules from the base class stay
        // in the graph.
        modules.add(new UserLoveTutorialActivityModule(this));
        return modules;
    }
}
