/*
 * Extends MoreData with a managed flag. The ViewKeeper, stream id and post id are stored by the
 * superclass constructor and read back through its accessors.
 */
package com.selvito.presenter;

import com.qualarel.rx.ViewKeeper;

import javax.annotation.Nonnull;

public class MoreDataWithManagedInfo extends MoreData {

    private final boolean isManaged;

    public MoreDataWithManagedInfo(@Nonnull ViewKeeper viewKeeper,
                                   @Nonnull String streamId,
                                   @Nonnull String postId,
                                   @Nonnull boolean isManaged) {
        super(viewKeeper, streamId, postId);
        this.isManaged = isManaged;

    }

    public boolean isManaged() {
        return isManaged;
    }
}
