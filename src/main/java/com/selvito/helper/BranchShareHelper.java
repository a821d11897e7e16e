/*
 * Shares the current user's profile as a Branch short link. shareViaBranch describes the profile
 * as a publicly indexed object and attaches app deep-link paths, then asks Branch for a short URL
 * asynchronously; the callback builds a plain-text send intent holding that URL and opens
 * ShareActivity with it. The injected activity-qualified Context supplies every string and starts
 * the activity.
 */
package com.selvito.helper;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.selvito.R;
import com.selvito.api.model.CurrentUserType;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.post.share.ShareActivity;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import javax.inject.Inject;

/**
 * Implement share logic using Branch SDK.
 */

public class BranchShareHelper {

    @NonNull
    private Context context;

    @Inject
    public BranchShareHelper(@ForActivity Context context) {
        this.context = context;
    }

    /**
     * Prepare Branch.io deep link.
     * @param user user from perform share
     */
    public void shareViaBranch(@NonNull CurrentUserType user) {
        // The description reuses the share message format with a fixed site address in place of
        // the link, and the profile guid is stored as user_profile_id metadata.
        BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                .setTitle(context.getString(R.string.share_branch_title))
                .setContentDescription(context.getString(R.string.my_follow_ing_ers_share_message_with_name, user.username(), "http://sample-app.example"))
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .addContentMetadata("user_profile_id", user.guid());

        // Both platforms get the same path; for guid abc it is user_profile/abc.
        LinkProperties linkProperties = new LinkProperties()
                .addControlParameter("$android_deeplink_path", "user_profile/" + user.guid())
                .addControlParameter("$ios_deeplink_path", "user_profile/" + user.guid());

        // The listener runs later, once the short link is created; nothing after this call waits
        // for it.
        branchUniversalObject.generateShortUrl(context, linkProperties, new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Same format string as the description, now filled with the generated short URL.
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, context.getString(R.string.my_follow_ing_ers_share_message_with_name, user.username(), url));

                String dialogTitle = context.getString(R.string.my_follow_ing_ers_share_title);

                context.startActivity(ShareActivity.newIntent(context, shareIntent, dialogTitle));
            }
        });
    }
}
