package com.selvito.presenter.helper;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.post.share.ShareActivity;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Invites friends to the app with a plain text share of the app link. Used where no current user
 * is known, so no personal Branch link can be built (see BranchShareHelper).
 */
public class InviteFriendsHelper {

    @Nonnull
    private final Context mContext;

    /**
     * Needs an activity context, because the share screen is started from it without a new-task
     * flag.
     */
    @Inject
    public InviteFriendsHelper(@ForActivity Context context) {
        mContext = Preconditions.checkNotNull(context);
    }

    public void inviteFriends() {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                mContext.getString(R.string.my_follow_ing_ers_share_message, "http://sample-app.example"));

        final String dialogTitle = mContext.getString(R.string.my_follow_ing_ers_share_title);
        mContext.startActivity(ShareActivity.newIntent(mContext, shareIntent, dialogTitle));
    }
}
