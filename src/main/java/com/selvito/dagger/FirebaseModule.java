/*
 * Provides a Firebase client after giving the Firebase library the application Context.
 */
package com.selvito.dagger;

import android.content.Context;

import com.firebase.client.Firebase;
import com.selvito.dagger.annotation.ForApplication;

import dagger.Provides;

import javax.annotation.Nonnull;

@dagger.Module(
        complete = false,
        library = true
)
public class FirebaseModule {

    @Provides
    @Nonnull
    Firebase provideFirebase(@ForApplication Context context) {
        // The Context is set before the client is constructed, and because the method is unscoped
        // this call repeats on every injection.
        Firebase.setAndroidContext(context);
        return new Firebase("https://your-firebase-app.firebaseio.com/");
    }
}
