/*
 * Marks a stream read by invalidating the MARK_STREAM_AS_READ command in the injected
 * SelvitoDescription with an IdType wrapping the stream guid.
 */
package com.selvito.api.async;

import com.selvito.api.model.IdType;

import javax.inject.Inject;

public class MarkStreamAsReadManager {

    @Inject
    SelvitoDescription mSelvitoDescription;

    public void markAsRead(String streamGuid) {
        mSelvitoDescription.invalidate(
                SelvitoDescription.MARK_STREAM_AS_READ,
                new IdType(streamGuid)
        );
    }
}
