package com.selvito.helper.model;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.api.client.util.Maps;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.model.VideoType;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Helps finding a video type with corresponding scrubber and server URI.
 */
public class VideoHelper {

    /**
     * This is the order in which stream ids are tried once no YouTube intent is found, and earlier
     * entries win. "html" and "unknown" are already tried for YouTube before this list is used.
     */
    public static final List<String> PRIORITY = ImmutableList.of(
            "hls",
            "mp4_high",
            "mp4_low",

            "hls_low",
            "hls_high",

            "html",
            "unknown");

    private final PackageManager mPackageManager;

    @Inject
    public VideoHelper(PackageManager packageManager) {
        mPackageManager = packageManager;
    }

    /**
     * Get the YouTube identifier for the YouTube URI.
     *
     * If a given URI doesn't have a YouTube identifier, will return
     * Optional.absent.
     *
     * @param uri a URI.
     * @return identifier for the YouTube video or Optional.absent
     */
    @Nonnull
    Optional<String> getYoutubeId(@Nonnull Uri uri) {
        Preconditions.checkNotNull(uri);

        String host = uri.getHost();
        if (host == null) {
            return Optional.absent();
        }

        if (host.endsWith("youtu.be")) {
            // http://youtu.be/(id)
            // http://youtu.be/?v=(id)
            String v = uri.getQueryParameter("v");
            if (!TextUtils.isEmpty(v)) {
                return Optional.of(v);
            }

            List<String> paths = uri.getPathSegments();
            if (paths.size() == 1) {
                return Optional.of(paths.get(0));
            } else {
                return Optional.absent();
            }
        } else if (host.endsWith("youtube.com") || host.endsWith("youtube.googleapis.com")) {
            // http://youtube.com/?v=(id)
            // http://youtube.com/embed/(id)
            // http://youtube.com/v/(id)
            // http://youtube.com/ytscreeningroom/(id)
            String v = uri.getQueryParameter("v");
            if (!TextUtils.isEmpty(v)) {
                return Optional.of(v);
            }

            List<String> paths = uri.getPathSegments();
            if (paths.size() != 2) {
                return Optional.absent();
            }

            String first = paths.get(0);
            if ("embed".equals(first) || "ytscreeningroom".equals(first) || "v".equals(first)) {
                return Optional.of(paths.get(1));
            } else {
                return Optional.absent();
            }
        }

        return Optional.absent();
    }

    /**
     * Get the YouTube intent for the YouTube URI.
     *
     * If a given URI doesn't have a YouTube intent, will return
     * Optional.absent.
     *
     * @param uri a URI.
     * @return intent for the YouTube video or Optional.absent
     */
    @Nonnull
    Optional<Intent> getYoutubeIntent(@Nonnull Uri uri) {
        Preconditions.checkNotNull(uri);

        Optional<String> id = getYoutubeId(uri);
        if (!id.isPresent()) {
            return Optional.absent();
        }

        // The id is rebuilt into a fixed /v/ URL. An intent is returned only when the
        // com.google.android.youtube package itself resolves it, and it is then pinned to that
        // package.
        Uri normalizedUri = Uri.parse("http://www.youtube.com/v/" + id.get());
        Intent intent = new Intent(Intent.ACTION_VIEW, normalizedUri)
                .addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> infos = mPackageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);

        if (infos == null || infos.size() == 0) {
            return Optional.absent();
        }

        for (ResolveInfo info : infos) {
            if ("com.google.android.youtube".equals(info.activityInfo.packageName)) {
                intent.setPackage(info.activityInfo.packageName);
                return Optional.of(intent);
            }
        }

        return Optional.absent();
    }

    /**
     * Get corresponding intent for VideoType.
     * If no intent can be found, Optional.absent will be returned.
     *
     * The following strategy is used to find the best intent:
     * - the HTML scrubber is always attempted first with YouTube if present,
     *   then the unknown scrubber.
     * - if neither leads to YouTube, then we go through the basic
     *   PRIORITY list iteratively.
     *
     * @param videoTypes list of VideoType objects.
     * @return intent that will display the best video player possible.
     */
    @Nonnull
    public Optional<Intent> getVideoIntent(@Nonnull List<VideoType> videoTypes) {
        Preconditions.checkNotNull(videoTypes);
        // An empty list throws IllegalArgumentException rather than returning absent.
        Preconditions.checkArgument(videoTypes.size() > 0);

        // Intent to return.
        Intent intent;
        // YouTube lookup intent.
        Optional<Intent> youtubeIntent;
        // Map id -> VideoType
        Map<String, VideoType> videoMap = getVideoMap(videoTypes);

        // First try to send the html uri to YouTube.
        VideoType type = videoMap.get("html");
        if (type != null) {
            youtubeIntent = getYoutubeIntent(Uri.parse(type.getUrl()));
            if (youtubeIntent.isPresent()) {
                return youtubeIntent;
            }
        }

        // Then try the same with the unknown uri.
        type = videoMap.get("unknown");
        if (type != null) {
            youtubeIntent = getYoutubeIntent(Uri.parse(type.getUrl()));
            if (youtubeIntent.isPresent()) {
                return youtubeIntent;
            }
        }

        // Finally at this point go through the list of best applicable
        // scrubbers.
        for (String scrubberId : PRIORITY) {
            type = videoMap.get(scrubberId);
            if (type != null) {
                Uri uri = Uri.parse(type.getUrl());
                // A content type of "unknown" is sent as text/html. A null content type makes
                // normalizeMime throw.
                intent = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, normalizeMime(fixUnknownMime(
                                type.getContentType())))
                        .addCategory(Intent.CATEGORY_DEFAULT);
                List<ResolveInfo> infos = mPackageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);

                // This scrubber is handleable, returns the intent.
                if (infos != null && !infos.isEmpty()) {
                    return Optional.of(intent);
                }
            }
        }

        return Optional.absent();
    }

    private String fixUnknownMime(String mime) {
        return "unknown".equals(mime)
                ? "text/html" : mime;
    }

    /**
     * Normalize a mime type to be passed to Android in an Intent.
     *
     * @param mime to normalize.
     * @return a normalized mime type.
     */
    @Nonnull
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    String normalizeMime(@Nonnull String mime) {
        Preconditions.checkNotNull(mime);

        // On Jelly Bean and later the platform also strips parameters such as "; charset=utf-8".
        // The older path only trims and lowercases, so parameters stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return Intent.normalizeMimeType(mime);
        } else {
            return mime.trim().toLowerCase(Locale.US);
        }
    }

    /**
     * When two entries share an id, the later one replaces the earlier.
     */
    @Nonnull
    protected Map<String, VideoType> getVideoMap(@Nonnull List<VideoType> videoTypes) {
        Map<String, VideoType> videoMap = Maps.newHashMap();
        for (VideoType videoType : videoTypes) {
            videoMap.put(videoType.getId(), videoType);
        }
        return videoMap;
    }

}
