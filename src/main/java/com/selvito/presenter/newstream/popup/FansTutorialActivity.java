/*
 * Shows the fans tutorial screen, which needs no login, slides in from the bottom and closes when
 * its confirm button is tapped. newIntent builds the launching intent, onCreate sets up the
 * transition, the layout and the view bindings in that order, and getModules adds this activity's
 * Dagger module to the base list.
 */
package com.selvito.presenter.newstream.popup;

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

/**
 * For showing tutorial views for the stream.
 */
public class FansTutorialActivity extends BaseActivity {

    @Nonnull
    public static Intent newIntent(@Nonnull Context packageContext) {
        return new Intent(Preconditions.checkNotNull(packageContext), FansTutorialActivity.class);
    }

    @Override
    protected boolean requireLoggedIn() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionsHelper.setupSlideBottomWithoutStatusBarsTransition(getWindow());
        setContentView(R.layout.activity_fans_tutorial);
        // Binding must follow setContentView, because it looks up the button in the inflated
        // layout and throws if the button is absent.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.fans_tutorial_got_it_button)
    public void onGotItClicked(@Nonnull View view) {
        finish();
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new FansTutorialActivityModule(this));
        return modules;
    }
}
