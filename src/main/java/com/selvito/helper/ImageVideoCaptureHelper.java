/*
 * Builds intents that pick or capture images and videos, and turns the activity result back into a
 * content Uri. Capture intents first insert an empty MediaStore row, pass its Uri to the camera as
 * EXTRA_OUTPUT and keep it in mLastImageOrVideoUri. onResult then returns that Uri, or swaps in a
 * gallery pick's Uri and deletes the unused row, or deletes the row on cancel. The host must call
 * onCreate and onSaveInstanceState so the pending Uri survives activity recreation while the
 * camera runs. Every intent that can capture returns absent, after showing a dialog, when external
 * storage is not mounted.
 */
package com.selvito.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class ImageVideoCaptureHelper {

    /**
     * Saved state key for the last image or video uri
     */
    private final static String STATE_IMAGE = "state_image";
    private static final String STATE_MEDIA_COLLECTION = "STATE_MEDIA_COLLECTION";

    private final Context mContext;
    /**
     * The Uri of the MediaStore row made for the pending capture, replaced by the picked Uri once
     * a gallery result arrives. It is null whenever no request is pending, and onResult always
     * clears it.
     */
    private Uri mLastImageOrVideoUri;

    @Inject
    public ImageVideoCaptureHelper(@ForActivity Context context) {
        mContext = context;
    }

    /**
     * Inserts a placeholder image row into external MediaStore, titled with the current time in
     * milliseconds, so the camera has a target Uri to write into; createVideoUri does the same in
     * the video table.
     */
    private Uri createImageUri() {
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.Media.TITLE, System.currentTimeMillis());
        ContentResolver contentResolver = mContext.getContentResolver();
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
    }

    private Uri createVideoUri() {
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Video.Media.TITLE, System.currentTimeMillis());
        ContentResolver contentResolver = mContext.getContentResolver();
        return contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv);
    }

    /**
     * Create capture Intent
     */
    private Intent makeImageIntent() {
        // Each call inserts a fresh row and overwrites the stored Uri, so onResult only knows
        // about the most recent capture request.
        mLastImageOrVideoUri = createImageUri();
        return new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, mLastImageOrVideoUri);
    }

    private Intent makeVideoIntent() {
        mLastImageOrVideoUri = createVideoUri();
        return new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, mLastImageOrVideoUri);
    }

    /**
     * Pure gallery pick that leaves mLastImageOrVideoUri untouched; when it is still null,
     * onResult on success simply returns the Uri carried in the result intent.
     */
    public Optional<Intent> createSelectImageIntent() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*");
        return Optional.of(galleryIntent);
    }

    public Optional<Intent> createSelectVideoIntent() {
        Intent galleryVideoIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                .setType("video/*");
        return Optional.of(galleryVideoIntent);
    }

    public Optional<Intent> createCaptureImageIntent() {
        // Returns absent when the storage check fails, after that check has already shown the user
        // a dialog, so callers should only skip starting an activity.
        if (displayErrorIfExternalSotrageNotMounted()) {
            return Optional.absent();
        } else {
            Intent captureIntent = makeImageIntent();
            return Optional.of(captureIntent);
        }
    }

    public Optional<Intent> createCaptureVideoIntent() {
        if (displayErrorIfExternalSotrageNotMounted()) {
            return Optional.absent();
        } else {
            Intent captureIntent = makeVideoIntent();
            return Optional.of(captureIntent);
        }
    }

    /**
     * Opens a chooser whose main entry is a gallery pick, with one explicit copy of the capture
     * intent per camera app added as extra entries. The capture row is inserted before the user
     * chooses; if they pick from the gallery instead, onResult deletes it.
     */
    public Optional<Intent> createSelectOrCaptureImageIntent() {
        if (displayErrorIfExternalSotrageNotMounted()) {
            return Optional.absent();
        } else {
            Intent captureIntent = makeImageIntent();
            List<Intent> additionalIntents = getIntents(captureIntent);
            Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI)
                    .setType("image/*");
            String title = mContext.getString(R.string.image_video_capture_helper_select_image_source);
            Intent chooserIntent = Intent.createChooser(galleryIntent, title);
            // EXTRA_INITIAL_INTENTS expects a Parcelable array, so the list is converted. With no
            // camera apps the array is empty and the chooser lists only gallery handlers.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, additionalIntents.toArray(new Parcelable[additionalIntents.size()]));
            return Optional.of(chooserIntent);
        }
    }

    public Optional<Intent> createSelectOrCaptureVideoIntent() {
        if (displayErrorIfExternalSotrageNotMounted()) {
            return Optional.absent();
        }
        Intent captureIntent = makeVideoIntent();
        List<Intent> cameraIntents = getIntents(captureIntent);

        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.INTERNAL_CONTENT_URI).setType("video/*");
        String title = mContext.getString(R.string.image_video_capture_helper_select_video_source);
        Intent chooserIntent = Intent.createChooser(galleryIntent, title);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

        return Optional.of(chooserIntent);
    }

    /**
     * Returns true, after showing an alert with a single OK button, for every storage state other
     * than MEDIA_MOUNTED, including read-only mounts. Showing the dialog needs the activity
     * Context this helper is injected with.
     */
    private boolean displayErrorIfExternalSotrageNotMounted() {
        boolean error;
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
            alert.setMessage(R.string.image_video_capture_helper_sd_unmounted);
            alert.setTitle(R.string.image_video_capture_helper_sd_unmounted_title);
            alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.show();

            error = true;
        } else {
            error = false;
        }
        return error;
    }

    /**
     * On RESULT_OK a Uri in the result intent wins, for example from a gallery pick; if it differs
     * from the pending row, that row is deleted so no empty entry stays in MediaStore. Without
     * data, the camera is taken to have written into the pending row, and that Uri is returned.
     * For example, with row 42 pending and the gallery returning item 7, row 42 is deleted and
     * item 7 is returned. Any other result code deletes the pending row and yields absent.
     */
    public Optional<Uri> onResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null && intent.getData() != null) {
                if (mLastImageOrVideoUri != null && !mLastImageOrVideoUri.equals(intent.getData())) {
                    mContext.getContentResolver().delete(mLastImageOrVideoUri, null, null);
                }
                mLastImageOrVideoUri = intent.getData();
            }
            Uri result = mLastImageOrVideoUri;
            mLastImageOrVideoUri = null;
            // Optional.of throws NullPointerException on null, which happens on an OK result that
            // has no intent data while no Uri is pending.
            return Optional.of(result);
        }
        if (mLastImageOrVideoUri != null) {
            mContext.getContentResolver().delete(mLastImageOrVideoUri, null, null);
        }

        mLastImageOrVideoUri = null;
        return Optional.absent();
    }

    /**
     * Builds one explicit copy of the intent for every activity that can handle it.
     */
    @Nonnull
    private ImmutableList<Intent> getIntents(@Nonnull Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category that implicit
        // startActivity calls need. checkNotNull throws if the context returns no package manager.
        List<ResolveInfo> infos = Preconditions.checkNotNull(mContext.getPackageManager())
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        List<Intent> intents = new ArrayList<>();
        for (ResolveInfo info : infos) {
            ActivityInfo activityInfo = info.activityInfo;
            if (activityInfo != null) {
                // The Intent copy constructor keeps the EXTRA_OUTPUT extra, so whichever camera
                // app the user picks writes into the same pending row.
                intents.add(new Intent(intent)
                        .setClassName(activityInfo.packageName, activityInfo.name));
            }
        }
        return ImmutableList.copyOf(intents);
    }


    /**
     * Restores the pending Uri after recreation. A null bundle means a fresh start, which clears
     * it.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mLastImageOrVideoUri = savedInstanceState.getParcelable(STATE_IMAGE);
        } else {
            mLastImageOrVideoUri = null;
        }
    }

    /**
     * Stores the pending Uri, possibly null, under STATE_IMAGE; onCreate reads it back under the
     * same key.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(STATE_IMAGE, mLastImageOrVideoUri);
    }
}
