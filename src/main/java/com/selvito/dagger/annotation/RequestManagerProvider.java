/*
 * Single-method source of a Glide RequestManager, obtained through get.
 */
package com.selvito.dagger.annotation;

import com.bumptech.glide.RequestManager;

/**
 * Provide {@link RequestManager}.
 */

public interface RequestManagerProvider {
    RequestManager get();
}
