package com.selvito.helper.model;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.dagger.annotation.ForApplication;

import javax.inject.Inject;

/**
 * Helper class around Android's DownloadManager.
 *
 * For now we only provide a thin wrapper that does downloading of images to the
 * device's gallery.
 */
public class DownloadManagerHelper {
    private final Context mContext;

    @Inject
    public DownloadManagerHelper(@ForApplication Context context) {
        mContext = context;
    }

    /**
     * Downloads the image from the URI with a given title to the gallery.
     * Requires Ice Cream Sandwich (APIv14) or higher.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void downloadImageIcs(String title, String uri) {
        Preconditions.checkNotNull(title);
        Preconditions.checkNotNull(uri);
        Preconditions.checkState(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);

        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(uri));
        req.setTitle(mContext.getString(R.string.downloader_title, title));
        // The file is saved under the public Pictures directory, and media scanning lets the
        // gallery list it once the download completes.
        req.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, getFileName(title, uri));
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        req.allowScanningByMediaScanner();
        dm.enqueue(req);
    }

    private static String getFileName(String title, String uri) {
        String fileName = title.replace(' ', '-');
        int extensionIndex = uri.lastIndexOf('.');

        // Does the uri look like it has an extension?
        if (extensionIndex != -1 && extensionIndex >= uri.length() - 5) {
            fileName += "." + uri.substring(extensionIndex + 1);
        }

        return fileName;
    }
}
