/*
 * Shows a full-screen posting tutorial that displays a stream's avatar and closes when the user
 * confirms. A caller builds the launch Intent with newIntent, which carries the avatar URL as an
 * extra; onCreate reads it back and loads it into the bound avatar view through the injected
 * requestManagerProvider. getModules extends the list from super.getModules() with this activity's
 * module, which supplies the Activity and ForActivity Context bindings.
 */
package com.selvito.presenter.newstream.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.animation.TransitionsHelper;
import com.selvito.presenter.base.BaseActivity;
import com.selvito.view.masked.OverlayImageView;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class NewPostTutorialActivity extends BaseActivity {

    /**
     * Key shared by newIntent and onCreate; if the two disagreed, onCreate would read null.
     */
    private static final String EXTRA_STREAM_AVATAR_URL = "extra_stream_avatar_url";

    @InjectView(R.id.post_tutorial_avatar)
    OverlayImageView postTutorialAvatar;

    @ForActivity
    @Inject
    RequestManagerProvider requestManagerProvider;

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // The module holds this activity instance, so it is built per activity rather than shared.
        modules.add(new NewPostTutorialActivityModule(this));
        return modules;
    }

    public static @Nonnull Intent newIntent(@Nonnull Context packageContext, @Nonnull String streamAvatarUrl) {
        // Only packageContext is null-checked here; streamAvatarUrl is put into the extra as
        // given.
        return new Intent(Preconditions.checkNotNull(packageContext), NewPostTutorialActivity.class)
                .putExtra(EXTRA_STREAM_AVATAR_URL, streamAvatarUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionsHelper.setupSlideBottomWithoutStatusBarsTransition(getWindow());
        setContentView(R.layout.post_item_tutorial);
        // Must follow setContentView, because inject looks up the avatar and button in the
        // inflated layout and throws if either is missing.
        ButterKnife.inject(this);

        Intent intent = getIntent();
        Preconditions.checkNotNull(intent);
        // Null when the activity was started with an Intent that lacks this extra.
        String streamAvatarUrl = intent.getStringExtra(EXTRA_STREAM_AVATAR_URL);

        // The same placeholder drawable is shown while the image loads and when loading fails.
        requestManagerProvider.get()
                .load(streamAvatarUrl)
                .error(R.drawable.img_placeholder)
                .placeholder(R.drawable.img_placeholder)
                .into(postTutorialAvatar);
    }

    @OnClick(R.id.post_item_tutorial_got_it)
    public void onGotItClicked(@Nonnull View view) {
        // Ends the tutorial without setting a result for the caller.
        finish();
    }

    @Override
    protected boolean requireLoggedIn() {
        // Tells BaseActivity this screen does not need a logged-in user.
        return false;
    }

}
