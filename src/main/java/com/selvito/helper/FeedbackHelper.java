/*
 * Builds and sends a feedback email from the current activity. Both public entry points make a
 * subject from a string resource, compose a body with OS, device, user and app version details,
 * and hand the two to sendFeedback, which opens an email chooser or shows a short toast when no
 * app can handle it.
 */
package com.selvito.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.model.ResponseCurrentUser;
import com.selvito.helper.presenter.Toaster;

import javax.inject.Inject;

public class FeedbackHelper {

    private Toaster mToaster;
    private AppCompatActivity mActivity;
    private PackageHelper mPackageHelper;
    private CurrentUserExecutorManager mCurrentUserExecutorManager;

    @Inject
    public FeedbackHelper(Toaster toaster,
                          AppCompatActivity activity,
                          PackageHelper packageHelper,
                          CurrentUserExecutorManager currentUserExecutorManager) {
        mToaster = toaster;
        mActivity = activity;
        mPackageHelper = packageHelper;
        mCurrentUserExecutorManager = currentUserExecutorManager;
    }

    private void sendFeedback(String subject, String body) {
        // ACTION_SENDTO with a mailto data URI limits the targets to email apps.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:feedback@sample-app.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);

        try {
            CharSequence chooserTitle = mActivity.getText(R.string.feedback_email_client_chooser_title);
            mActivity.startActivity(Intent.createChooser(emailIntent, chooserTitle));
        } catch (ActivityNotFoundException ex) {
            // Only a missing handler is caught; in that case the toast takes the place of the
            // chooser.
            mToaster.showToast(R.string.feedback_no_email_client, Toast.LENGTH_SHORT);
        }
    }

    private String prepareBody() {
        // For example release 8.0 with codename REL gives "8.0 REL", and the device part reads
        // "manufacturer, brand, model".
        final String androidVersion = Build.VERSION.RELEASE + " " + Build.VERSION.CODENAME;
        final String deviceName = Build.MANUFACTURER + ", " + Build.BRAND + ", " + Build.MODEL;

        final Optional<ResponseCurrentUser> userOptional = mCurrentUserExecutorManager.getCacheIfPresent();
        // Reads only the cached current user; with no cache, the user id slot in the body is an
        // empty string.
        final String userId = userOptional.isPresent() ? userOptional.get().user().guid() : "";

        final String applicationVersion = mPackageHelper.getPackageDescription();

        // The four values fill the feedback_body format in this order: OS version, device, user
        // id, app version.
        return mActivity.getString(R.string.feedback_body, androidVersion, deviceName, userId, applicationVersion);
    }

    public void sendFeedbackForSearch(String searchQuery) {
        // A null query throws NullPointerException before any string or intent is built.
        Preconditions.checkNotNull(searchQuery);

        final String subject = mActivity.getString(R.string.feedback_subject_for_search, searchQuery);
        sendFeedback(subject, prepareBody());
    }

    public void sendFeedbackFromInfo() {
        final String subject = mActivity.getString(R.string.feedback_subject_from_info);
        sendFeedback(subject, prepareBody());
    }
}
