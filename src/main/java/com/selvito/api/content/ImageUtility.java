/*
 * Declares turning a source string into a cached File, delivered through an Observable.
 */
package com.selvito.api.content;

import java.io.File;

import javax.annotation.Nonnull;

import rx.Observable;

public interface ImageUtility {
    @Nonnull
    Observable<File> convertFileToCache(@Nonnull String source);
}
