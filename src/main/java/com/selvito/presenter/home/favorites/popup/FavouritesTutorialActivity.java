/*
 * Shows a tutorial screen that closes when its "got it" button is tapped, and adds
 * FansTutorialActivityModule to the dependency modules BaseActivity collects.
 */
package com.selvito.presenter.home.favorites.popup;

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

public class FavouritesTutorialActivity extends BaseActivity {


    @Nonnull
    public static Intent newIntent(@Nonnull Context packageContext) {
        return new Intent(Preconditions.checkNotNull(packageContext),FavouritesTutorialActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionsHelper.setupSlideBottomWithoutStatusBarsTransition(getWindow());
        setContentView(R.layout.activity_favourites_tutorial);
        // This must follow setContentView, because the @OnClick binding looks up the button in the
        // inflated layout.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.fans_tutorial_got_it_button)
    public void onGotItClicked(@Nonnull View view) {
        // Only closes the screen; no result is set.
        finish();
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // The module gets this activity, so the graph can hand it out as Activity and as
        // @ForActivity Context.
        modules.add(new FansTutorialActivityModule(this));
        return modules;
    }

    @Override
    protected boolean requireLoggedIn() {
        // Returning false tells BaseActivity this screen opens without a logged-in user.
        return false;
    }
}
