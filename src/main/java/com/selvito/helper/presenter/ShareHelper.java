/*
 * Builds the text used to share a post. It picks the post's web URL that matches the given stream
 * guid, or the first URL when there is no guid or no match. Depending on a preference read at
 * construction, it either wraps that URL in a formatted string resource or returns the bare URL.
 */
package com.selvito.helper.presenter;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.selvito.R;
import com.selvito.api.model.ResponsePost;
import com.selvito.content.AppPreferences;
import com.selvito.dagger.annotation.ForApplication;

import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;

public class ShareHelper {

    private final Context mContext;
    /**
     * Read once in the constructor, so later changes to the preference are not seen by this
     * instance.
     */
    private final boolean mIsAutoIncludeShareText;

    @Inject
    public ShareHelper(@ForApplication Context context, AppPreferences appPreferences) {
        mContext = context;
        mIsAutoIncludeShareText = appPreferences.isAutoIncludedShareText();
    }

    public ResponsePost.PostType.WebUrlType getWebUrl(
            ResponsePost.PostType post, Optional<String> streamGuid) {

        checkNotNull(post);
        checkNotNull(streamGuid);

        // The URL list must not be empty, because the first entry is read even when a stream match
        // is found.
        final ResponsePost.PostType.WebUrlType firstWebUrl = post.getWebUrls().get(0);
        return streamGuid.isPresent() ?
                Iterables.tryFind(post.getWebUrls(), ResponsePost.PostType.WebUrlType.withStreamGuid(streamGuid.get())).or(firstWebUrl) :
                firstWebUrl;
    }

    public String getShareMessage(ResponsePost.PostType post, Optional<String> streamGuid) {

        checkNotNull(post);
        checkNotNull(streamGuid);

        // With the flag off, the share message is just the URL string.
        return mIsAutoIncludeShareText
                ? mContext.getString(R.string.share_message_fmt, getWebUrl(post, streamGuid).getUrl())
                : getWebUrl(post, streamGuid).getUrl();

    }
}
