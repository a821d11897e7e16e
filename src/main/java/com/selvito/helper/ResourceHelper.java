/*
 * Answers whether the device is a tablet by reading the is_tablet boolean resource from the
 * Resources taken from the context at construction.
 */
package com.selvito.helper;

import android.content.Context;
import android.content.res.Resources;

import com.selvito.R;
import com.selvito.dagger.annotation.ForApplication;

import javax.inject.Inject;

public class ResourceHelper {

    private Resources mResources;

    @Inject
    public ResourceHelper(@ForApplication Context context) {
        mResources = context.getResources();
    }

    public boolean isTablet() {
        return mResources.getBoolean(R.bool.is_tablet);
    }
}
