/*
 * Applies start, top, end and bottom compound drawables to a TextView on any API level. On API 17
 * and above, each method delegates to the platform's relative setters. Below that, resource ids
 * are resolved to drawables, the drawables are sized to their intrinsic bounds, and they are set
 * through the absolute setCompoundDrawables. The resource-id method feeds the Drawable method,
 * which in turn feeds setCompoundDrawablesRelative.
 */
package com.selvito.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.widget.TextView;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TextViewCompat {

    @TargetApi(17)
    public static void setCompoundDrawablesRelativeWithIntrinsicBounds(@Nonnull TextView textView,
                                                                       @DrawableRes int start,
                                                                       @DrawableRes int top,
                                                                       @DrawableRes int end,
                                                                       @DrawableRes int bottom) {
        Preconditions.checkNotNull(textView);

        if (Build.VERSION.SDK_INT >= 17) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start,top,end,bottom);
        } else {
            Context context = textView.getContext();
            Resources resources = context.getResources();

            // A resource id of 0 stands for no drawable on that side and becomes null instead of
            // being looked up.
            Drawable startD = (start != 0)?resources.getDrawable(start):null;
            Drawable topD = (top != 0) ?resources.getDrawable(top):null;
            Drawable endD = (end != 0) ?resources.getDrawable(end):null;
            Drawable bottomD = (bottom != 0) ?resources.getDrawable(bottom):null;
            setCompoundDrawablesRelativeWithIntrinsicBounds(textView,startD,topD,endD,bottomD);
        }
    }

    @TargetApi(17)
    public static void setCompoundDrawablesRelativeWithIntrinsicBounds(@Nonnull TextView textView,
                                                                       @Nullable Drawable start,
                                                                       @Nullable Drawable top,
                                                                       @Nullable Drawable end,
                                                                       @Nullable Drawable bottom) {
        Preconditions.checkNotNull(textView);

        if (Build.VERSION.SDK_INT >= 17) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start,top,end,bottom);
        } else {

            // setCompoundDrawables draws each drawable within the bounds it already has, so the
            // bounds must be set first or the drawable has zero size. The order among the four
            // sides does not matter.
            setDrawableIntrinsic(start);
            setDrawableIntrinsic(end);
            setDrawableIntrinsic(top);
            setDrawableIntrinsic(bottom);

            setCompoundDrawablesRelative(textView,start,top,end,bottom);
        }
    }

    private static void setDrawableIntrinsic(@Nullable Drawable drawable){
        if(drawable!=null){
            // Example: a drawable with an intrinsic size of 24x32 gets bounds (0, 0, 24, 32). A
            // drawable with no intrinsic size reports -1 for that dimension.
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        }
    }

    @TargetApi(17)
    public static void setCompoundDrawablesRelative(@Nonnull TextView textView,
                                                    @Nullable Drawable start,
                                                    @Nullable Drawable top, @Nullable Drawable end,
                                                    @Nullable Drawable bottom) {
        Preconditions.checkNotNull(textView);

        if (Build.VERSION.SDK_INT >= 17) {
            textView.setCompoundDrawablesRelative(start,top,end,bottom);
        } else {
            // Below API 17, start goes to the left slot and end goes to the right, whatever the
            // layout direction.
            textView.setCompoundDrawables(start,top,end,bottom);
        }
    }
}
