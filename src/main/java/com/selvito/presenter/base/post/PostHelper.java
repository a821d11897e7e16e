/*
 * Turns a post's timestamp and source into subtitle and date-label text, and turns user actions on
 * a post into Android work: a plain-text share intent routed through ShareActivity, or a video
 * launch. All six collaborators arrive by field injection, so an instance made with a bare
 * constructor call has null fields until PostHelper$$InjectAdapter's injectMembers fills them. The
 * Context is the activity-qualified one, used both for string resources and for starting the video
 * activity.
 */
package com.selvito.presenter.base.post;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.format.DateUtils;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.selvito.R;
import com.selvito.api.model.ResponsePost;
import com.selvito.api.model.VideoType;
import com.selvito.content.task.base.MessageHelper;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.helper.analytics.Analytics;
import com.selvito.helper.model.VideoHelper;
import com.selvito.helper.presenter.ShareHelper;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.presenter.post.share.ShareActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class PostHelper {

    @Inject
    @ForActivity
    Context mContext;
    @Inject
    ShareHelper mShareHelper;
    @Inject
    RelativeDateHelper mRelativeDateHelper;
    @Inject
    FragmentManager mFragmentManager;
    @Inject
    VideoHelper mVideoHelper;
    @Inject
    Analytics mAnalytics;

    /**
     * Only path that uses RelativeDateHelper; the two-argument overload falls back here when there
     * is no source.
     */
    public CharSequence getSubtitle(long postedAt) {
        return mRelativeDateHelper.getFormattedDateTime(postedAt);
    }

    /**
     * Uses the same DateUtils arguments as RelativeDateHelper, so both subtitle forms format time
     * alike. The relative text and sourceName then fill R.string.post_subtitle_format in that
     * order. A post without a source (every fan post) gets the one-argument form.
     */
    public CharSequence getSubtitle(long postedAt, String sourceName) {
        if (sourceName == null) {
            return getSubtitle(postedAt);
        }
        final CharSequence relativeTime = DateUtils.getRelativeDateTimeString(mContext, postedAt, DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL);
        return mContext.getString(R.string.post_subtitle_format, relativeTime, sourceName);
    }

    /**
     * The post pagers' date label: "source, relative time", for example "Blog, 5 minutes ago". A
     * post without a source (a fan post) gets the fan label with its time.
     */
    public String getDateLabel(long postedAt, String sourceName) {
        // Span-only form relative to now, without the clock time that getRelativeDateTimeString
        // adds in getSubtitle, and it needs no Context.
        final CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(postedAt);
        return sourceName == null ? mContext.getString(R.string.post_fan_data_label, relativeTime)
                : String.format("%s, %s", sourceName, relativeTime);
    }

    /**
     * A null body becomes a single space, so callers always get a non-null string ending in a
     * space.
     */
    public String getHackedBody(String body) {
        return Strings.nullToEmpty(body) + " "; // appends a trailing space to the body
    }

    /**
     * Wraps a text/plain ACTION_SEND intent, carrying ShareHelper's message for this post and
     * optional stream, inside ShareActivity's intent with the localized chooser title.
     */
    public Intent getShareIntent(ResponsePost.PostType post, Optional<String> streamGuid) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, mShareHelper.getShareMessage(post, streamGuid));
        return ShareActivity.newIntent(mContext, shareIntent, mContext.getString(R.string.post_share_chooser_title));
    }

    /**
     * Two cases end in the same CouldNotPlayVideo dialog: a null or empty list, and a list for
     * which VideoHelper yields no intent. Analytics records the play only on the success path, and
     * before the activity starts.
     */
    public void openVideo(@Nullable List<VideoType> videos,
                          @Nonnull String postGuid,
                          @Nonnull Optional<String> streamGuid,
                          @Nonnull String source) {
        if (videos != null && !videos.isEmpty()) {
            final Optional<Intent> videoIntent = mVideoHelper.getVideoIntent(videos);
            if (videoIntent.isPresent()) {
                mAnalytics.actionPlayVideo(postGuid, streamGuid, source);
                mContext.startActivity(videoIntent.get());
            } else {
                MessageDialogFragment.newInstance(new MessageHelper.CouldNotPlayVideo())
                        .showAllowingStateLoss(mFragmentManager);
            }
        } else {
            MessageDialogFragment.newInstance(new MessageHelper.CouldNotPlayVideo())
                    .showAllowingStateLoss(mFragmentManager);
        }
    }
}
