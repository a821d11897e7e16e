/*
 * Declares one callback with no arguments or result, for an implementer to be told that five
 * streams were selected.
 */
package com.selvito.presenter.stream.suggested;

public interface SuggestedStreamSuccessListener {
    void onSuccessfullySelectedFiveStreams();
}
