/*
 * Callback that opens the post tutorial for the stream with the given non-null id.
 */
package com.selvito.presenter.newstream;

import javax.annotation.Nonnull;

public interface OpenPostTutorialListener {

    void openPostTutorial(@Nonnull String streamId);
}
