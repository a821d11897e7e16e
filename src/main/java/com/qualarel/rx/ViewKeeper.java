package com.qualarel.rx;

import android.view.View;

import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Carries a view inside Rx values without keeping it alive.
 */
public class ViewKeeper {

    @Nonnull
    private final WeakReference<View> mView;

    public ViewKeeper(@Nonnull View view) {
        mView = new WeakReference<>(Preconditions.checkNotNull(view));
    }

    /**
     * @return the view cast to the given type, or null when it has been collected
     */
    @Nullable
    public <T extends View> T getView(@Nonnull Class<T> clazz) {
        return clazz.cast(mView.get());
    }
}
