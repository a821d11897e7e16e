package com.selvito.presenter.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.qualarel.helper.PulseAnimationHelper;
import com.qualarel.helper.nfc.NfcHelper;
import com.qualarel.helper.nfc.NfcHelperFake;
import com.qualarel.helper.nfc.NfcHelperImpl;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RobotoLight;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Services of one activity. Every activity module includes this one and provides the
 * {@link ForActivity} Context and the Activity it is built from.
 */
@Module(
        complete = false,
        library = true
)
public class ActivityModule {

    // Inflates with the activity's theme.
    @Provides
    LayoutInflater provideLayoutInflater(@ForActivity Context context) {
        return LayoutInflater.from(context);
    }

    @Provides
    Resources provideResources(@ForActivity Context context) {
        return context.getResources();
    }

    @Provides
    InputMethodManager provideInputMethodManager(@ForActivity Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Provides
    PackageManager providePackageManager(@ForActivity Context context) {
        return context.getPackageManager();
    }

    @Provides
    ActivityManager provideActivityManager(@ForActivity Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    // Android Beam needs Ice Cream Sandwich; older systems get a helper that does nothing.
    @Provides
    NfcHelper provideNfcHelper(@ForActivity Context context, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new NfcHelperImpl(context, activity);
        } else {
            return new NfcHelperFake();
        }
    }

    // Property animations need Honeycomb. Unscoped: each view gets its own pulse.
    @Provides
    PulseAnimationHelper providePulseAnimationHelper() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return new PulseAnimationHelper.PulseAnimationHelperHoneycombImpl();
        } else {
            return new PulseAnimationHelper.PulseAnimationHelperFake();
        }
    }

    // Loading a font from the assets is slow, so it is done once per activity.
    @Provides
    @Singleton
    @RobotoLight
    Typeface provideRobotoLight(@ForActivity Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
    }
}
