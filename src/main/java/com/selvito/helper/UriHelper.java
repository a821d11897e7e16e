/*
 * Returns the decoded path segment at a zero-based index, or absent when the URI has no such
 * segment.
 */
package com.selvito.helper;

import android.net.Uri;

import com.google.common.base.Optional;

import java.util.List;

import javax.annotation.Nonnull;

public class UriHelper {

    public static Optional<String> getPathSegment(@Nonnull Uri uri, int segmentIndex) {
        List<String> pathSegments = uri.getPathSegments();

        Optional<String> result = null;
        if (pathSegments == null) {
            result = Optional.absent();
        } else if (pathSegments.size() <= segmentIndex) {
            result = Optional.absent();
        } else {
            result = Optional.of(pathSegments.get(segmentIndex));
        }

        return result;
    }
}
