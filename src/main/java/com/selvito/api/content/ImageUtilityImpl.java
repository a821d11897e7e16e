/*
 * Implements ImageUtility by forwarding each request to ImageUtil.getFileObservable along with the
 * injected Context, so callers need no Context of their own.
 */
package com.selvito.api.content;

import android.content.Context;

import com.selvito.helper.ImageUtil;

import java.io.File;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;

public class ImageUtilityImpl implements ImageUtility {

    @Nonnull
    private final Context context;

    @Inject
    public ImageUtilityImpl(@Nonnull Context context) {
        this.context = context;
    }

    @Override
    @Nonnull
    public Observable<File> convertFileToCache(@Nonnull String source) {
        return ImageUtil.getFileObservable(context, source);
    }
}
