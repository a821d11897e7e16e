/*
 * Turns intents into a label-sorted list of launch targets, each with an icon, a label and an
 * intent pinned to one activity. getDisplayResolveInfos queries the PackageManager for every
 * intent. For each match it calls loadIconForResolveInfo, which tries explicit icon resources
 * through getIcon before the package manager's default. getIcon caches the launcher icon density
 * in mIconDpi, so later icons reuse that value.
 */
package com.selvito.helper.model;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.google.api.client.util.Lists;
import com.google.common.base.Preconditions;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * A helper to deal with PackageManager.
 */
public class PackageResolverHelper {
    private PackageManager mPackageManager;
    private ActivityManager mActivityManager;
    /**
     * -1 means the density has not yet been fetched; any value of zero or below makes getIcon
     * fetch it again.
     */
    private int mIconDpi = -1;

    @Inject
    public PackageResolverHelper(PackageManager packageManager,
                                 ActivityManager activityManager) {
        mPackageManager = Preconditions.checkNotNull(packageManager);
        mActivityManager = Preconditions.checkNotNull(activityManager);
    }

    /**
     * Wraps the single intent in a one-element list and returns the same sorted result.
     */
    public List<DisplayResolveInfo> getDisplayResolveInfos(Intent intent) {
        return getDisplayResolveInfos(ImmutableList.of(intent));
    }

    public List<DisplayResolveInfo> getDisplayResolveInfos(List<Intent> intents) {
        List<DisplayResolveInfo> displayResolveInfos = Lists.newArrayList();
        for (Intent intent : intents) {
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT;
            // GET_RESOLVED_FILTER asks for the matching filter to be filled in.
            List<ResolveInfo> intentResolveInfos = mPackageManager
                    .queryIntentActivities(intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                                    | PackageManager.GET_RESOLVED_FILTER);

            Iterator<ResolveInfo> it = intentResolveInfos.iterator();
            ResolveInfo resolveInfo;
            while (it.hasNext()) {
                resolveInfo = it.next();

                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Entries with no activityInfo cannot be launched by class name, so they are
                // skipped.
                if (activityInfo == null) {
                    continue;
                }

                Drawable icon = loadIconForResolveInfo(resolveInfo);
                CharSequence label = activityInfo.loadLabel(mPackageManager);

                // Copies the source intent and sets an explicit component, so starting subIntent
                // opens this one activity without a chooser.
                Intent subIntent = new Intent(intent);
                subIntent.setClassName(activityInfo.packageName,
                        activityInfo.name);
                displayResolveInfos.add(new DisplayResolveInfo(icon, label,
                        subIntent));
            }
        }

        // Sorts all intents' results together, so an activity matched by two intents appears
        // twice.
        Collections.sort(displayResolveInfos);
        return displayResolveInfos;
    }

    @SuppressWarnings("deprecation")
    private Drawable loadIconForResolveInfo(ResolveInfo resolveInfo) {
        Drawable icon;Resources res;
        try {
            // Look for the icon explicitly specified for the component
            // and return that.
            if (resolveInfo.resolvePackageName != null && resolveInfo.icon != 0) {
                res = mPackageManager
                        .getResourcesForApplication(resolveInfo.resolvePackageName);
                icon = getIcon(res, resolveInfo.icon);
                if (icon != null) {
                    return icon;
                }
            }

            // Look for default icon for the application declared under application
            int iconResource = resolveInfo.getIconResource();
            if (resolveInfo.activityInfo != null && iconResource != 0) {
                res = mPackageManager
                        .getResourcesForApplication(resolveInfo.activityInfo.packageName);
                icon = getIcon(res, iconResource);

                if (icon != null) {
                    return icon;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // We'll default later on.
        }

        // Fallback to built-in defaults
        icon = resolveInfo.loadIcon(mPackageManager);

        return icon;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    private Drawable getIcon(Resources res, int iconId) {
        Drawable icon = null;
        try {
            // Use requested density for getting icons on ICE_CREAM_SANDWICH_MR1
            // and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // Asks the ActivityManager once, and later calls reuse the cached density.
                if (mIconDpi <= 0) {
                    mIconDpi = mActivityManager.getLauncherLargeIconDensity();
                }
                // Loads the icon at the launcher's large-icon density instead of the screen
                // density.
                icon = res.getDrawableForDensity(iconId, mIconDpi);
            } else {
                icon = res.getDrawable(iconId);
            }
        } catch (Resources.NotFoundException e) {
        }
        return icon;
    }

    /**
     * Holds one display entry. It is an inner class, so it can only be created through a
     * PackageResolverHelper instance.
     */
    public final class DisplayResolveInfo implements Comparable<DisplayResolveInfo> {
        private final Drawable mIcon;
        private final CharSequence mLabel;
        private final String mLabelString;
        private final Intent mSubIntent;

        public DisplayResolveInfo(Drawable icon, CharSequence label,
                                  Intent subIntent) {
            mIcon = icon;
            mLabel = label;
            // Converts the label to a String once so that compareTo does not convert it again on
            // each comparison.
            mLabelString = String.valueOf(mLabel);
            mSubIntent = subIntent;
        }

        public CharSequence getLabel() {
            return mLabel;
        }

        public String getLabelString() {
            return mLabelString;
        }

        public Intent getSubIntent() {
            return mSubIntent;
        }

        public Drawable getIcon() {
            return mIcon;
        }

        @Override
        public int compareTo(DisplayResolveInfo another) {
            // Uses natural String order, which is case-sensitive: "Gallery" sorts before "browser"
            // because uppercase letters come before lowercase.
            return ComparisonChain.start()
                    .compare(mLabelString, another.mLabelString,
                            Ordering.natural().nullsLast()).result();
        }
    }

}
