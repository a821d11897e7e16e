package com.qualarel.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.functions.Action1;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Shows and hides views by fading their alpha.
 */
public class FadeAnimationHelper {
    private final int mShortAnimationDuration;
    private final int mLongAnimationDuration;

    @Inject
    public FadeAnimationHelper(@Nonnull Resources resources) {
        checkNotNull(resources);

        mShortAnimationDuration = resources
                .getInteger(android.R.integer.config_shortAnimTime);
        mLongAnimationDuration = resources
                .getInteger(android.R.integer.config_longAnimTime);
    }

    /**
     * Fades only when the view is already laid out; before that the visibility is set at once.
     */
    public void setVisibility(@Nonnull View view, int visibility) {
        checkNotNull(view);
        setVisibility(view, visibility, isAfterLayout(view));
    }

    public void setVisibility(@Nonnull View view, int visibility, boolean animate) {
        checkNotNull(view);
        setVisibility(view, visibility, animate, mShortAnimationDuration);
    }

    public void setLongVisibility(@Nonnull View view, int visibility, boolean animate) {
        checkNotNull(view);
        setVisibility(view, visibility, animate, mLongAnimationDuration);
    }

    /**
     * True shows the view, false sets hiddenVisibility (INVISIBLE or GONE).
     */
    @Nonnull
    public Action1<Boolean> visibilityAction(@Nonnull final View view, final int hiddenVisibility) {
        checkNotNull(view);
        return new Action1<Boolean>() {
            @Override
            public void call(Boolean visible) {
                setVisibility(view, visible ? View.VISIBLE : hiddenVisibility);
            }
        };
    }

    private boolean isAfterLayout(@Nonnull View view) {
        return view.getWidth() > 0 && view.getHeight() > 0;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private void setVisibility(@Nonnull final View view, final int visibility, boolean animate, int duration) {
        checkArgument(duration > 0, "Duration have to be grater than 0");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            view.setVisibility(visibility);
            return;
        }
        // A running fade would otherwise set its own visibility when it ends.
        view.animate().cancel();

        final boolean toVisible = visibility == View.VISIBLE;
        final boolean isVisible = view.getVisibility() == View.VISIBLE;
        if (!animate) {
            view.setAlpha(1f);
            view.setVisibility(visibility);
        } else if (toVisible) {
            if (!isVisible) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            // Continues from the current alpha, so a hide cut short fades back in.
            view.animate().alpha(1f).setDuration(duration).setListener(null);
        } else if (isVisible) {
            view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                private boolean mCanceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    mCanceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!mCanceled) {
                        // Alpha is restored so a later plain setVisibility shows the view.
                        view.setVisibility(visibility);
                        view.setAlpha(1f);
                    }
                }
            });
        } else {
            // Already hidden, only the kind of hiding changes.
            view.setAlpha(1f);
            view.setVisibility(visibility);
        }
    }
}
