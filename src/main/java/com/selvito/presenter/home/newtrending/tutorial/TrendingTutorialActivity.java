/*
 * Shows a full-screen trending tutorial with two images and a button that closes it. onCreate sets
 * up the window transition, inflates the layout, binds the views and then loads both images
 * through the injected request manager.
 */
package com.selvito.presenter.home.newtrending.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.animation.TransitionsHelper;
import com.selvito.presenter.base.BaseActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class TrendingTutorialActivity extends BaseActivity {

    @Nonnull
    public static Intent newIntent(@Nonnull Context packageContext) {
        Preconditions.checkNotNull(packageContext);
        return new Intent(packageContext, TrendingTutorialActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window transition is configured before the content view is set.
        TransitionsHelper.setupSlideBottomWithoutStatusBarsTransition(this.getWindow());
        setContentView(R.layout.trending_tutorial);
        // Must follow setContentView, because the bound views only exist after the layout is
        // inflated; loading into them earlier would hit null fields.
        ButterKnife.inject(this);

        // requestManagerProvider must already be injected when this runs, or this line throws
        // NullPointerException; each image is loaded as a bitmap straight into its view.
        requestManagerProvider.get().load(R.drawable.trending_tutorial_content).asBitmap().into(tutorialContent);
        requestManagerProvider.get().load(R.drawable.trending_tutorial_bg).asBitmap().into(tutorialBackground);
    }

    @InjectView(R.id.tutorial_content) ImageView tutorialContent;
    @InjectView(R.id.tutorial_background) ImageView tutorialBackground;

    /**
     * The ForActivity qualifier selects the activity-scoped provider, matching the key the inject
     * adapter requests.
     */
    @Inject @ForActivity RequestManagerProvider requestManagerProvider;

    @OnClick(R.id.tutorial_got_it)
    public void onGotItClicked(@Nonnull View view) {
        finish();
    }

    @Override
    protected List<Object> getModules() {
        // Adds this activity's module to the list from BaseActivity, so that list must accept
        // additions.
        List<Object> objects = super.getModules();
        objects.add(new TrendingTutorialActivityModule(this));
        return objects;
    }

    @Override
    protected boolean requireLoggedIn() {
        // Returns false, so this activity does not claim to need a logged-in user.
        return false;
    }
}
