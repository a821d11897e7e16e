/*
 * Formats a post time as relative date-and-time text, resolved to minutes, with abbreviated units
 * and an absolute date past one week, using the activity Context.
 */
package com.selvito.presenter.base.post;

import android.content.Context;
import android.text.format.DateUtils;

import com.selvito.dagger.annotation.ForActivity;

import javax.inject.Inject;

public class RelativeDateHelper {

    @Inject
    @ForActivity
    Context mContext;

    public CharSequence getFormattedDateTime(long postedAt) {
        return DateUtils.getRelativeDateTimeString(
                mContext,
                postedAt,
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.WEEK_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_ALL);
    }
}
