package com.selvito.dagger;

import android.content.Context;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.internal.SessionTracker;
import com.selvito.dagger.annotation.ForApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Facebook SDK objects shared by the whole application.
 */
@Module(
        complete = false,
        library = true
)
public class FacebookModule {

    // Follows the active session, so logout can close whichever session is open. The screens
    // that log in watch the session themselves, so the tracker's callback has nothing to do.
    @Provides
    @Singleton
    SessionTracker provideSessionTracker(@ForApplication Context context) {
        return new SessionTracker(context, new Session.StatusCallback() {
            @Override
            public void call(Session session, SessionState state, Exception exception) {
            }
        });
    }
}
