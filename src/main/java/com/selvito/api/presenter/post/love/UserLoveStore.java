/*
 * Reads and writes the last love per user id; getLove never returns null.
 */
package com.selvito.api.presenter.post.love;

import javax.annotation.Nonnull;

public interface UserLoveStore {

    @Nonnull
    UserLove getLove(@Nonnull String userId);

    void setLove(@Nonnull UserLove userLove);
}
