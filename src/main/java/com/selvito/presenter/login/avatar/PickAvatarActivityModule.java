/*
 * Dagger module for the avatar screen that puts the activity into the graph, added onto
 * ApplicationModule's graph and pulling in ActivityModule. Both provider methods return the same
 * stored activity.
 */
package com.selvito.presenter.login.avatar;

import android.app.Activity;
import android.content.Context;

import com.google.common.base.Preconditions;
import com.selvito.dagger.ApplicationModule;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.ActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
    library = true,
    includes = {
            ActivityModule.class
    },
    injects = {
            PickAvatarActivity.class,
    },
    addsTo = ApplicationModule.class
)
public class PickAvatarActivityModule {

    @Nonnull
    private final PickAvatarActivity activity;

    public PickAvatarActivityModule(@Nonnull PickAvatarActivity activity) {
        // A null activity is rejected here, so the providers below never hand out null.
        this.activity = Preconditions.checkNotNull(activity);
    }

    // The @ForActivity qualifier keeps this activity Context apart from any unqualified or
    // application-level Context binding.
    @Provides @ForActivity @Nonnull
    Context provideContext() {
        return activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

}
